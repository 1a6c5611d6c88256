// Stand-in for the ads library's crash reporter: it logs what it is given.
package app.internal;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    public static CrashReporter get(Context context, String versionInfo) {
        return new CrashReporter();
    }

    public void report(Throwable error, String where) {
        Log.w("CrashReporter", where, error);
    }
}
