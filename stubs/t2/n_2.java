// Stand-in for Google sign-in's stored state: one per process, which MainActivity locks on.
package t2;

import android.content.Context;

public final class n_2 {
    private static final n_2 instance = new n_2();

    public static n_2 a(Context context) {
        return instance;
    }
}
