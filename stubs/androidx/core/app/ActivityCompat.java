// Stand-in for androidx, which is served only as AARs that need the Android Gradle build:
// it hands on to the platform.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
