// Stand-in for the Google sign-in client: it keeps its context and options and has no sign-in
// mode of its own.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignInClient {
    public final Context a;
    public final GoogleSignInOptions d;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    /** The sign-in mode plus one: 1, no implementation. */
    public int d() {
        return 1;
    }
}
