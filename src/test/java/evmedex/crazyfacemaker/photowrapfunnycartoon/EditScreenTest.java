/*
 * Exercises Edit_Screen's warp mesh, its tool and radius buttons, saving, and transparent-edge
 * cropping. drag feeds a straight touch gesture to the view inside mainImageHolder. moved measures
 * how far mesh vertices in a ring around a point have shifted, comparing the static mVerts with
 * mOrig. Tests read and reset those static arrays, MODE and radius directly, so each test relies
 * on start having set up a fresh editor.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class EditScreenTest extends AppTest {

    /**
     * TOOLS and TOOL_ON are parallel arrays, as are RADII and RADIUS_ON: entry i of the second is
     * the highlight background expected on button i of the first.
     */
    static final int[] TOOLS = {R.id.move, R.id.twirl, R.id.twirlcw, R.id.grow, R.id.shrink, R.id.remove};
    static final int[] TOOL_ON = {R.drawable.smudge_onclick, R.drawable.leftswril_onclick,
            R.drawable.rightswril_onclick, R.drawable.bloat_onclick, R.drawable.plucker_onclick,
            R.drawable.eraser_onclick};
    static final int[] RADII = {R.id.radius_extra_small, R.id.radius_small, R.id.radius_medium,
            R.id.radius_large, R.id.radius_extra_large};
    static final int[] RADIUS_ON = {R.drawable.extrasmall_onclick, R.drawable.small_onclick,
            R.drawable.medium_onclick, R.drawable.large_onclick, R.drawable.extralarge_onclick};

    /** A finger put down at (x, y), moved straight right by dx, and lifted. */
    static void drag(Edit_Screen editor, float x, float y, float dx) {
        // Events go to the holder's first child, the mesh view, rather than to the holder.
        View mesh = ((FrameLayout) editor.findViewById(R.id.mainImageHolder)).getChildAt(0);
        // Every event shares one down time and event time, so the gesture has no elapsed time
        // between steps.
        long t = SystemClock.uptimeMillis();
        mesh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of dx/4 each. With dx 20 from x 150 the finger passes 155, 160, 165 and 170,
        // and UP lands at 170.
        for (int step = 1; step <= 4; step++) {
            mesh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        }
        mesh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The largest distance a vertex has moved from mOrig, among those from near to far of (x, y). */
    static float moved(float x, float y, float near, float far) {
        float most = 0;
        // mOrig holds x, y pairs, so i steps by two and i + 1 is the y.
        for (int i = 0; i < Edit_Screen.mOrig.length; i += 2) {
            float d = (float) Math.hypot(Edit_Screen.mOrig[i] - x, Edit_Screen.mOrig[i + 1] - y);
            // The ring includes near and excludes far; with no vertex inside it the result stays
            // 0.
            if (d >= near && d < far) {
                most = Math.max(most, (float) Math.hypot(Edit_Screen.mVerts[i] - Edit_Screen.mOrig[i],
                        Edit_Screen.mVerts[i + 1] - Edit_Screen.mOrig[i + 1]));
            }
        }
        return most;
    }

    @Test
    public void defaultImageCoversTheHolderCentred() {
        // freshProcess left Glob.selectedId at 0, so the editor uses its default image.
        start(Edit_Screen.class, null);

        Bitmap shown = Glob.endBmp;
        int width = shown.getWidth(), height = shown.getHeight();
        // The warped bitmap has exactly the holder's size.
        assertEquals(Glob.holderWidth, width);
        assertEquals(Glob.holderHeight, height);
        // default_image is a red disc centred on light blue, taller than the holder is wide: the
        // disc stays centred and the corners are covered in blue.
        assertEquals(0xFFD32F2F, shown.getPixel(width / 2, height / 2));
        assertEquals(0xFFBBDEFB, shown.getPixel(0, 0));
        assertEquals(0xFFBBDEFB, shown.getPixel(width - 1, height - 1));
    }

    @Test
    public void eachToolWarpsOnlyNearTheTouch() throws Exception {
        Edit_Screen editor = start(Edit_Screen.class, null);
        // The radius as set at start; the ring checks below are measured in units of it.
        float r = Edit_Screen.radius;
        for (int tool : TOOLS) {
            // Resets the mesh so each tool is judged alone, not on top of the previous tool's
            // warp.
            System.arraycopy(Edit_Screen.mOrig, 0, Edit_Screen.mVerts, 0, Edit_Screen.mOrig.length);
            if (tool == R.id.remove) {
                // Remove needs a warp to undo, so grow first makes one at the same spot.
                editor.findViewById(R.id.grow).performClick();
                drag(editor, 150, 200, 20);
            }
            // For most tools before is 0 after the reset; for remove it is the grow displacement.
            float before = moved(150, 200, 0, r);
            editor.findViewById(tool).performClick();
            drag(editor, 150, 200, 20);

            float after = moved(150, 200, 0, r);
            if (tool == R.id.remove) {
                // Remove must take back more than half of the largest shift within the radius.
                assertTrue("remove restores", after < before / 2);
            } else {
                // Every other tool must move some vertex within the radius by more than half a
                // pixel.
                assertTrue(editor.getResources().getResourceEntryName(tool) + " warps", after > 0.5f);
            }
            // Nothing at four radii or further may move, so each warp stays local.
            assertEquals(0, moved(150, 200, 4 * r, Float.MAX_VALUE), 0.001f);
        }

        // The thread that warps while a tool is held ends with the screen.
        Field field = editor.img.getClass().getDeclaredField("warpThread");
        field.setAccessible(true);
        Thread warpThread = (Thread) field.get(editor.img);
        // The controller runs the same pause, stop and destroy steps as leaving the screen; the
        // thread then gets 2 s to end.
        controller.pause().stop().destroy();
        warpThread.join(2000);
        assertFalse(warpThread.isAlive());
    }

    @Test
    public void sideEdgesStayPutDownToTheBottomRow() {
        Edit_Screen editor = start(Edit_Screen.class, null);
        // These dimensions come from the holder-sized default image.
        int width = Glob.endBmp.getWidth(), height = Glob.endBmp.getHeight();
        // Move mode drags the mesh near the touch, but the outline stays where it was.
        drag(editor, 3, height - 20, 20);
        drag(editor, width - 3, height - 20, -20);
        // The test treats each row as 91 vertices, that is 182 floats, with 121 rows. Row 2 starts
        // at float 364, and its last vertex's x is at 364 + 180 = 544. Only x is compared.
        for (int row = 0; row <= 120; row++) {
            int left = row * 91 * 2, right = left + 90 * 2;
            assertEquals("row " + row, Edit_Screen.mOrig[left], Edit_Screen.mVerts[left], 0);
            assertEquals("row " + row, Edit_Screen.mOrig[right], Edit_Screen.mVerts[right], 0);
        }
    }

    @Test
    public void toolAndRadiusButtonsSelectAndHighlightThemselves() {
        Edit_Screen editor = start(Edit_Screen.class, null);
        // Radii are in dp: button i sets (66 + 33 i) times density, truncated. So radius_medium at
        // density 2 gives 264.
        float density = editor.getResources().getDisplayMetrics().density;
        for (int i = 0; i < TOOLS.length; i++) {
            editor.findViewById(TOOLS[i]).performClick();
            // MODE stores the id of the tool button pressed last.
            assertEquals(TOOLS[i], Edit_Screen.MODE);
            assertOnlyHighlighted(editor, TOOLS, TOOL_ON, i);
        }
        for (int i = 0; i < RADII.length; i++) {
            editor.findViewById(RADII[i]).performClick();
            assertEquals((int) ((66 + 33 * i) * density), Edit_Screen.radius);
            assertOnlyHighlighted(editor, RADII, RADIUS_ON, i);
        }
    }

    /**
     * Reads which drawable resource each button's background was created from; only the chosen
     * button may show its highlight.
     */
    static void assertOnlyHighlighted(Edit_Screen editor, int[] buttons, int[] highlights, int chosen) {
        for (int i = 0; i < buttons.length; i++) {
            int shown = shadowOf(((ImageView) editor.findViewById(buttons[i])).getBackground()).getCreatedFromResId();
            if (i == chosen) {
                assertEquals(highlights[i], shown);
            } else {
                assertNotEquals(highlights[i], shown);
            }
        }
    }

    @Test
    public void saveWritesTheWarpedImageAndShowsItInMyCreation() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2060C0);
        // A plain 200 by 150 photo, set up in Glob as ImageSet would leave it.
        Glob.endBmp = photo;
        Glob.selectedId = 1;
        Edit_Screen editor = start(Edit_Screen.class, null);
        editor.findViewById(R.id.grow).performClick();
        // A grow at the centre of a uniform photo moves pixels but keeps their colour.
        drag(editor, 100, 75, 10);

        editor.findViewById(R.id.save_image).performClick();
        File[] saved = folder.listFiles();
        // The folder must hold just the one new file.
        assertEquals(1, saved.length);
        // Eight digits, an underscore, six digits, then .jpeg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap read = BitmapFactory.decodeFile(saved[0].getPath());
        // Saved at the photo's own size rather than the holder's, because the transparent margin
        // around the photo is cropped.
        assertEquals(200, read.getWidth());
        assertEquals(150, read.getHeight());
        int centre = read.getPixel(100, 75);
        // Each channel must be within 8 of the source, allowing for JPEG loss.
        assertEquals(0x20, (centre >> 16) & 255, 8);
        assertEquals(0x60, (centre >> 8) & 255, 8);
        assertEquals(0xC0, centre & 255, 8);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());

        // After saving, the editor opens My_Creation, which lists the one file at its decoded
        // width.
        My_Creation creations = follow(editor, My_Creation.class);
        LinearLayout list = creations.findViewById(R.id.creationList);
        assertEquals(1, list.getChildCount());
        assertEquals(200, ((ImageView) list.getChildAt(0)).getDrawable().getIntrinsicWidth());

        // A second file, named in the same pattern, is written directly; a freshly started
        // My_Creation lists both.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "20260101_000000.jpeg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        creations = start(My_Creation.class, null);
        assertEquals(2, ((LinearLayout) creations.findViewById(R.id.creationList)).getChildCount());
    }

    @Test
    public void cropKeepsOnlyTheVisiblePixels() {
        // The editor is constructed but never started, since CropBitmapTransparency is called as a
        // plain method.
        Edit_Screen editor = new Edit_Screen();
        Bitmap clear = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // An all-transparent bitmap has nothing to keep and gives null.
        assertNull(editor.CropBitmapTransparency(clear));

        clear.setPixel(5, 4, 0xFF000000);
        // Alpha 0x80 counts as visible. The kept box runs x 5 to 12 and y 4 to 9, giving width 12
        // - 5 + 1 = 8 and height 9 - 4 + 1 = 6. The black pixel ends up at (0, 0).
        clear.setPixel(12, 9, 0x80FFFFFF);
        Bitmap cropped = editor.CropBitmapTransparency(clear);
        assertEquals(8, cropped.getWidth());
        assertEquals(6, cropped.getHeight());
        assertEquals(0xFF000000, cropped.getPixel(0, 0));
    }
}
