package app.ui;

import android.content.DialogInterface;

import com.ixnevel.r3tutor.Settings;

/**
 * Listener que cierra la actividad de ajustes.
 */
public final class SettingsExitListener implements DialogInterface.OnClickListener {
    public final Settings settings;

    public SettingsExitListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Closes the settings activity whichever button was pressed; the dialog and which are not
     * used.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cerrar la actividad de ajustes
        settings.finish();
    }
}
