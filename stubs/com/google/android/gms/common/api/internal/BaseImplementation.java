// Stand-in for Google Play services' API call implementations, of which w2.d_2 hands on one.
package com.google.android.gms.common.api.internal;

public class BaseImplementation {
    public abstract static class ApiMethodImpl<R, A> {
    }
}
