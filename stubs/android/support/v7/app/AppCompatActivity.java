// Stand-in for the Android support library's AppCompatActivity (served only as an AAR): the platform's Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * A plain Activity here, while the library's class extends FragmentActivity and adds an action
 * bar.
 */
public class AppCompatActivity extends Activity {
}
