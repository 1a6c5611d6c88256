// Stand-in for the Google Mobile Ads start-up: there is no ad service, so it reports at once that
// it is done.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, f2.b_2 listener) {
        listener.a(new f2.a_2());
    }
}
