package app.ui;

import android.content.DialogInterface;

import com.ixnevel.r3tutor.Settings;

/**
 * Listener que oculta el teclado en la actividad de ajustes.
 */
public final class SettingsActionListener implements DialogInterface.OnClickListener {
    public final Settings settings;

    public SettingsActionListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Only hides the keyboard; the clicked button and the dialog are ignored, and nothing else
     * changes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.hideKeyboard();
    }
}
