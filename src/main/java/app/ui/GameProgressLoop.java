package app.ui;

import com.ixnevel.r3tutor.Game;

/**
 * Runnable de fondo que mantiene el temporizador de progreso del juego.
 */
public final class GameProgressLoop implements Runnable {

    public final Game game;

    public GameProgressLoop(Game game) {
        this.game = game;
    }

    @Override
    public void run() {
        // ciclo para actualizar el valor de progreso en hilo secundario
        while (game.timeLeft >= -1000 && !game.isDestroyed()) {
            // CheckAnswer sets the increment under the same lock, so none is lost between the
            // read and the clear.
            synchronized (game) {
                if (!game.paused) {
                    if (game.stopped) {
                        game.timeLeft = 100;
                    } else {
                        // For example, 90 - 5 + 20 = 105, which is capped to 100.
                        game.timeLeft -= game.progressDecrement;
                        game.timeLeft += game.pendingIncrement;
                        if (game.timeLeft > 100) {
                            game.timeLeft = 100;
                        }
                    }
                }
                // This is cleared every tick, even when paused, so increments added while paused
                // are dropped.
                game.pendingIncrement = 0;
            }
            // actualizar el progreso
            game.handler.post(new ProgressUpdater(game));
            try {
                Thread.sleep(game.delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
