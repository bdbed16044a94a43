/*
 * Unit checks for two helpers outside the screen flow. One is splash_app_adpter, bound to a real
 * list and row layout. The other is Edit_Screen's ExifUtils.rotateBitmap, fed JPEG files whose
 * orientation tag is written with ExifInterface.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import evmedex.crazyfacemaker.photowrapfunnycartoon.adpter.splash_app_adpter;
import evmedex.crazyfacemaker.photowrapfunnycartoon.module.splash_app_module;

public class PartsTest extends AppTest {

    @Test
    public void adapterBindsRowsAndShufflesTheCallersList() {
        Context context = RuntimeEnvironment.getApplication();
        splash_app_module cartoon = new splash_app_module(R.drawable.smudge, Glob.cartoonapp, Glob.cartoon);
        splash_app_module nature = new splash_app_module(R.drawable.default_image, Glob.natureapp, Glob.nature);
        ArrayList<splash_app_module> apps = new ArrayList<>(Arrays.asList(cartoon, nature));
        // The adapter is given the caller's list, which shuffle then works on.
        splash_app_adpter adapter = new splash_app_adpter(context, R.layout.splash_app, apps);

        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter inflate a fresh row; the LinearLayout serves
            // only as its parent.
            View row = adapter.getView(i, null, new LinearLayout(context));
            TextView name = row.findViewById(R.id.splshtxtname);
            assertEquals(apps.get(i).getSplsh_app_name(), name.getText().toString());
            assertEquals(TextUtils.TruncateAt.MARQUEE, name.getEllipsize());
            // Marquee text scrolls only while its TextView is selected, so the row sets both.
            assertTrue(name.isSelected());
            Bitmap logo = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.splshimglogo)).getDrawable()).getBitmap();
            Bitmap drawable = BitmapFactory.decodeResource(context.getResources(), apps.get(i).getSplsh_app_img());
            // The logo and the resource, decoded the same way, have equal size, so the row shows
            // that module's image.
            assertEquals(drawable.getWidth(), logo.getWidth());
            assertEquals(drawable.getHeight(), logo.getHeight());
        }

        adapter.shuffle();
        assertEquals(2, apps.size());
        // Shuffle may reorder the list, but both items stay in the caller's list.
        assertTrue(apps.contains(cartoon) && apps.contains(nature));
    }

    @Test
    public void rotateBitmapTurnsByTheExifOrientation() throws Exception {
        // ExifUtils is an inner class, so it needs an Edit_Screen instance, which is never
        // started.
        Edit_Screen.ExifUtils exif = new Edit_Screen().new ExifUtils();
        File turned = jpeg("turned");
        ExifInterface tags = new ExifInterface(turned.getPath());
        // Orientation 6 is the EXIF value for a 90 degree clockwise turn, so a 40 by 20 bitmap
        // comes back 20 by 40.
        tags.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        tags.saveAttributes();
        Bitmap upright = exif.rotateBitmap(turned.getPath(), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());

        Bitmap plain = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // For a file with no orientation tag, the very same bitmap object is returned.
        assertSame(plain, exif.rotateBitmap(jpeg("plain").getPath(), plain));
    }

    static File jpeg(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file's pixels do not matter: only its tags are read, and the bitmap to rotate is
            // passed in separately.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
