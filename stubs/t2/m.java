// Stand-in for Google sign-in's intent helper: it logs the calls named to it and gives a plain
// intent that MainActivity then sets the action of.
package t2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m {
    public static final m a = new m();

    public void a(String call) {
        Log.d("SignIn", call);
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent();
    }
}
