// Stand-in for Google sign-in options: the values MainActivity copies into its own options.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {
    public static final Scope v = new Scope("v");
    public static final Scope w = new Scope("w");
    public static final Scope x = new Scope("x");
    public static final Scope y = new Scope("y");
    /** The default options: no scopes, no account and every flag off. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(), null,
            false, false, false, null, null, new ArrayList<>(), null);

    public final ArrayList<Scope> j;
    public final Account k;
    public final boolean l, m, n;
    public final String o, p;
    public final List<String> q;
    public final String r;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean l,
            boolean m, boolean n, String o, String p, List<String> extras, String r) {
        this.j = scopes;
        this.k = account;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = extras;
        this.r = r;
    }

    /** A copy of the extras, so new options don't share them. */
    public static List<String> p(List<String> extras) {
        return new ArrayList<>(extras);
    }
}
