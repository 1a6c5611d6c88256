/*
 * Pending result built already holding its result: b returns that stored value for any Status
 * passed in, including null.
 */
package w2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class k_2<R extends Result> extends BasePendingResult<R> {
    public final R l;

    public k_2(d_2 googleApiClient, R result) {
        super(googleApiClient);
        this.l = result;
    }

    @Override
    public final R b(Status status) {
        return this.l;
    }
}
