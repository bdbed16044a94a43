// Stand-in for androidx, which is served only as AARs that need the Android Gradle build:
// it hands on to the platform.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
