// Stand-in for the Android support library's ContextCompat (served only as an AAR): the called member only.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    /**
     * This lacks the support library's IllegalArgumentException for a null permission; otherwise
     * it makes the same pid and uid check.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
