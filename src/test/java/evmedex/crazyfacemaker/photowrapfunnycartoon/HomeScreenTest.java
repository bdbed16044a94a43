/*
 * Follows the app from its launcher entry. It covers the home screen's buttons, banner and
 * permission request, and the interstitial that sits in front of My_Creation and the photo pick.
 * It also covers the route from a picked image through ImageSet into Edit_Screen, the editor's own
 * pick, and cancelled picks. Picked images are real PNG files decoded through ShadowReadingMedia,
 * and assertShows checks the result by drawing the editor's holder.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class HomeScreenTest extends AppTest {

    evmedex_MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent through the package manager, so the test fails if another
        // activity becomes the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(evmedex_MainActivity.class.getName(), launcher.getComponent().getClassName());
        return start(evmedex_MainActivity.class, launcher);
    }

    @Test
    public void launcherOpensHomeScreen() {
        evmedex_MainActivity home = launch();

        assertTrue(home.findViewById(R.id.gallery).isShown());
        assertTrue(home.findViewById(R.id.mycreation).isShown());
        LinearLayout banner = home.findViewById(R.id.banner_layout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // One request, with code 10, for these six permissions in this order.
        assertEquals(10, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(asked.requestedPermissions));

        // With the interstitial loaded, My_Creation opens from its dismissal, which loads the next ad.
        InterstitialAd shown = home.Admob_mInterstitialAd;
        // A loaded ad is present right after launch.
        assertNotNull(shown);
        home.findViewById(R.id.mycreation).performClick();
        assertNotSame(shown, home.Admob_mInterstitialAd);
        assertEquals(My_Creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An ad shows once: shown again it fails, is dropped, and My_Creation still opens.
        home.Admob_mInterstitialAd = shown;
        home.findViewById(R.id.mycreation).performClick();
        assertNotSame(shown, home.Admob_mInterstitialAd);
        assertEquals(My_Creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With no ad the field stays null, and the click opens My_Creation directly.
        home.Admob_mInterstitialAd = null;
        home.findViewById(R.id.mycreation).performClick();
        assertNull(home.Admob_mInterstitialAd);
        assertEquals(My_Creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCreationWithNothingSavedIsEmpty() {
        evmedex_MainActivity home = launch();
        // Clearing the ad makes the click start My_Creation at once, so follow finds it.
        home.Admob_mInterstitialAd = null;
        home.findViewById(R.id.mycreation).performClick();

        My_Creation creations = follow(home, My_Creation.class);
        assertEquals(0, ((LinearLayout) creations.findViewById(R.id.creationList)).getChildCount());
    }

    @Test
    @Config(shadows = ShadowReadingMedia.class)
    public void pickedPhotoReachesEditor() throws Exception {
        int green = 0xFF00AA00;
        // Runs the whole route once with the interstitial loaded and once without it.
        for (boolean adLoaded : new boolean[] {true, false}) {
            evmedex_MainActivity home = launch();
            if (!adLoaded) {
                home.Admob_mInterstitialAd = null;
            }
            InterstitialAd ad = home.Admob_mInterstitialAd;
            home.findViewById(R.id.gallery).performClick();
            // Request code 11 is the home screen's gallery pick; the answer is a portrait 200 by
            // 300 green PNG.
            shadowOf(home).receiveResult(picker(home, 11), Activity.RESULT_OK, picked(green, 200, 300));

            // startBmp keeps the picked height of 300, so the photo is decoded at full size.
            assertEquals(300, Glob.startBmp.getHeight());
            if (adLoaded) {
                // With an ad loaded, the pick goes through that ad, which is then replaced.
                assertNotSame(ad, home.Admob_mInterstitialAd);
            }
            ImageSet set = follow(home, ImageSet.class);
            set.findViewById(R.id.imageSetDone).performClick();
            // Done finishes ImageSet as it starts the editor.
            assertTrue(set.isFinishing());
            Edit_Screen editor = follow(set, Edit_Screen.class);
            assertShows(editor, green);
        }
    }

    @Test
    @Config(shadows = ShadowReadingMedia.class)
    public void editorPickReplacesThePhoto() throws Exception {
        int blue = 0xFF0000FF;
        Edit_Screen editor = start(Edit_Screen.class, null);
        editor.findViewById(R.id.pick_gallery).performClick();
        // The editor's own pick uses request code 101 and a landscape 300 by 200 photo, the other
        // shape from the home pick.
        shadowOf(editor).receiveResult(picker(editor, 101), Activity.RESULT_OK, picked(blue, 300, 200));

        ImageSet set = follow(editor, ImageSet.class);
        set.findViewById(R.id.imageSetDone).performClick();
        assertShows(follow(set, Edit_Screen.class), blue);
    }

    @Test
    public void cancelledPicks() {
        evmedex_MainActivity home = launch();
        home.findViewById(R.id.gallery).performClick();
        // Cancelled from home, nothing opens.
        shadowOf(home).receiveResult(picker(home, 11), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        Edit_Screen editor = start(Edit_Screen.class, null);
        editor.findViewById(R.id.pick_gallery).performClick();
        // Cancelled in the editor, a toast appears and no ImageSet is started.
        shadowOf(editor).receiveResult(picker(editor, 101), Activity.RESULT_CANCELED, null);
        assertEquals("Image could not be loaded..", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    static void assertShows(Edit_Screen editor, int color) {
        FrameLayout holder = editor.findViewById(R.id.mainImageHolder);
        // Renders the holder as drawn, so the colour checked is what the mesh view shows, not only
        // the bitmap held in Glob.
        android.graphics.Bitmap shown = render(holder);
        // ImageSet's frame has the holder's size, so the photo fills the touch area as it was framed.
        assertEquals(holder.getWidth() + "x" + holder.getHeight(), Glob.endBmp.getWidth() + "x" + Glob.endBmp.getHeight());
        // Comparing hex strings makes a failure show both colours readably.
        assertEquals(Integer.toHexString(color),
                Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }
}
