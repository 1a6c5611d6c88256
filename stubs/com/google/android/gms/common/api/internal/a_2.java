// Stand-in for a Google Play services API call that w2.d_2 hands on.
package com.google.android.gms.common.api.internal;

public abstract class a_2<R, A> {
}
