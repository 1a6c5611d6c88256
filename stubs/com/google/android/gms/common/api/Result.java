// Stand-in for the result of a Google Play services call (see w2.k_2).
package com.google.android.gms.common.api;

public interface Result {
}
