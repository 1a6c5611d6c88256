package w2;

/**
 * Unsupported-operation error that names the missing item.
 */
public final class j_2 extends UnsupportedOperationException {

    public final v2.d_2 i;

    public j_2(v2.d_2 feature) {
        this.i = feature;
    }

    @Override
    public String getMessage() {
        // String.valueOf turns a null feature into "Missing null" instead of throwing.
        return "Missing ".concat(String.valueOf(this.i));
    }
}
