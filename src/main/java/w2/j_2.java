/*
 * Carries a Feature and builds its message on each call as "Missing " plus String.valueOf of it,
 * which gives "null" for a null feature.
 */
package w2;

import com.google.android.gms.common.Feature;

/**
 * Unsupported-operation error that names the missing item.
 */
public final class j_2 extends UnsupportedOperationException {

    public final Feature i;

    public j_2(Feature feature) {
        this.i = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.i));
    }
}
