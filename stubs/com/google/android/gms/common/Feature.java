// Stand-in for a Google Play services feature that a client may lack (see w2.j_2).
package com.google.android.gms.common;

public final class Feature {
}
