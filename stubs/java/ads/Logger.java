// Stand-in for the caller-id SDK's logger: writes to logcat.
package ads;

import android.util.Log;

public final class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
