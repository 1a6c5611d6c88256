// Stand-in for Google Play services' client base, with the two callbacks that w2.a_2 names.
package com.google.android.gms.common.internal;

public class BaseGmsClient {
    public interface ConnectionProgressReportCallbacks {
    }

    public interface SignOutCallbacks {
    }
}
