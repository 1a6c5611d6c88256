package app.ui;

/**
 * Callback vacio.
 */
public final class EmptyGameCallback implements f2.b_2 {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final EmptyGameCallback INSTANCE = new EmptyGameCallback();

    @Override
    public void a(f2.a_2 result) {
        // Sin accion adicional
    }
}
