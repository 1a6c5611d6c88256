// Stand-in for a signed-in Google account; no one signs in here.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
}
