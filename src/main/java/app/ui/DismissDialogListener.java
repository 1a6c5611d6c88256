package app.ui;

import android.content.DialogInterface;

/**
 * Listener que garantiza el cierre explícito del diálogo al hacer clic.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses whichever button was clicked; the one shared instance serves every dialog.
        dialog.dismiss();
    }
}
