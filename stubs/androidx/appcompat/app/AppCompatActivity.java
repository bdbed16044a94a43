// Stand-in for androidx, which is served only as AARs that need the Android Gradle build:
// it hands on to the platform.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
