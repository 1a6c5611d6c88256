// Stand-in for Google Play services' pending call result, the base of w2.k_2.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R> {
    public BasePendingResult(w2.d_2 client) {
    }

    /** The result to give when the call ends with this status. */
    public abstract R b(Status status);
}
