package app.ui;

import com.ixnevel.r3tutor.Game;

/**
 * Runnable que actualiza la barra de progreso en el hilo principal.
 */
public final class ProgressUpdater implements Runnable {
    public final Game game;

    public ProgressUpdater(Game game) {
        this.game = game;
    }

    /**
     * timeLeft is read when the handler runs this, not when it was posted, so the bar shows the
     * latest value.
     */
    @Override
    public void run() {
        // Reflejar el valor actual en la UI
        game.progressBar.setProgress(game.timeLeft);
    }
}
