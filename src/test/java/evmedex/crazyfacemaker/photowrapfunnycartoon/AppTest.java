package evmedex.crazyfacemaker.photowrapfunnycartoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Runs the app's screens as Android would join them, one after another. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Runs Edit_Screen's CheckNullValues when the test says so. */
    final PausedExecutorService background = new PausedExecutorService();

    /** Drives the screen started last. */
    ActivityController<? extends Activity> controller;

    @Before
    public void freshProcess() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Glob.selectedId = 0;
        Glob.holderWidth = 0;
        Glob.holderHeight = 0;
        Glob.startBmp = null;
        Glob.endBmp = null;
    }

    /** Background work begun in onCreate starts at once, as on a device, before the window shows. */
    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).create();
        controller = started;
        background.runAll();
        started.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return started.get();
    }

    /** Starts the screen that {@code from} asked for last. */
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** The picker that {@code from} opened; it stays out of the screens started after it. */
    static Intent picker(Activity from, int requestCode) {
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(requestCode, picker.requestCode);
        shadowOf(from).clearNextStartedActivities();
        return picker.intent;
    }

    /** A picker's answer: an image file of one colour. */
    static Intent picked(int color, int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        File file = File.createTempFile("picked", ".png",
                RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** What the view shows, drawn as the screen would draw it. */
    static Bitmap render(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /** Robolectric's own getBitmap ignores the uri; Android reads and decodes it. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowReadingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
