package app.ui;

import android.content.DialogInterface;

import com.ixnevel.r3tutor.Game;

/**
 * Callback para salir del juego tras registrar el score.
 */
public final class GameExitListener implements DialogInterface.OnClickListener {
    public final Game game;

    public GameExitListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Registrar score y cerrar la actividad
        game.recordScore();
        // The score is recorded before finish() so it is saved before the activity closes.
        game.finish();
    }
}
