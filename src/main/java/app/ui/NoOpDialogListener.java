/*
 * Stateless dialog listener that ignores clicks, so one shared INSTANCE can serve every caller.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Listener vacio.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sin accion
    }
}
