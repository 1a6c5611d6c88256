/*
 * Drives the multiple-choice Game screen under Robolectric as a player would. Each test stores a
 * name, speed and addition switch, presses Play on the front screen, and answers by clicking
 * option buttons. The option and tap helpers pick a button by comparing its text with game.answer,
 * so every test reads the expected answer straight from the activity before it clicks. Assertions
 * cover the status texts, the score, the top-ten entries stored under the MC keys, the sounds
 * played and the dialogs that end a table or a game.
 */
package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MainActivity main;

    /** Opens Game from the front screen's Play button, after the given stored settings. */
    private Game start(String name, int speed, boolean addition) {
        main = Ui.front();
        // The values are committed before Play is pressed, so the Game that opens starts with
        // them; later tests rely on the name showing as "Ann's game" and the speed as given.
        Ui.prefs().edit().putString("UserName", name).putInt("Speed", speed)
                .putBoolean("DoingAddition", addition).commit();
        main.findViewById(R.id.btnPlay).performClick();
        return Ui.open(main, Game.class);
    }

    /**
     * Returns the first of the three buttons whose text does (right) or does not (wrong) equal the
     * current answer. Because the options are distinct, asking for a wrong one always finds one,
     * and asking for the right one fails with an AssertionError only if the answer is missing.
     */
    private static Button option(Game game, boolean right) {
        for (Button button : new Button[] {game.choice1Button, game.choice2Button, game.choice3Button}) {
            if (button.getText().toString().equals(String.valueOf(game.answer)) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static void tap(Game game, boolean right) {
        option(game, right).performClick();
        Ui.idle();
    }

    private static String question(Game game) {
        // Joins the two operands and the operator as shown, so a question can be compared before
        // and after a tap.
        return Ui.text(game, R.id.txtPartA) + Ui.text(game, R.id.txtOperator) + Ui.text(game, R.id.txtPartB);
    }

    @Test
    public void startShowsTheStatusAndRotatesTheEnabledOperations() {
        // Addition is switched off here, so the first operator shown is subtraction and each right
        // answer moves to the next enabled operation, wrapping from division back to subtraction.
        Game game = start("Ann", 7, false);
        assertEquals("Ann's game", Ui.text(game, R.id.txtHeading));
        assertEquals("12", Ui.text(game, R.id.txtQleft));
        assertEquals("1", Ui.text(game, R.id.txtLevel));
        assertEquals("7", Ui.text(game, R.id.txtSpeed));
        assertEquals("0", Ui.text(game, R.id.txtScore));
        for (String operator : new String[] {"-", "x", "÷", "-"}) {
            assertEquals(operator, Ui.text(game, R.id.txtOperator));
            int a = game.operandA;
            int b = game.operandB;
            // The expected answer is worked out from the operands for the shown operator; for
            // division the operands must divide exactly, checked below.
            int answer = operator.equals("-") ? a - b : operator.equals("x") ? a * b : a / b;
            assertEquals(answer, game.answer);
            if (operator.equals("÷")) {
                assertEquals(0, a % b);
            } else {
                // stored difficulty 3 is 4 in play: operands 1 to 8
                assertTrue(a >= 1 && a <= 8 && b >= 1 && b <= 8);
            }
            // The three button texts go into a set, so a size of 3 proves they are all different
            // and one of them is the answer.
            Set<String> options = new HashSet<>();
            options.add(game.choice1Button.getText().toString());
            options.add(game.choice2Button.getText().toString());
            options.add(game.choice3Button.getText().toString());
            assertEquals(3, options.size());
            assertTrue(options.contains(String.valueOf(answer)));
            tap(game, true);
        }
    }

    @Test
    public void aRightAnswerScoresAndMovesOnAWrongOneTurnsRedAndCosts() {
        Game game = start("Ann", 7, true);
        // Taken before the tap because a right answer replaces the question; with an answer of 5
        // the score becomes 20.
        int points = game.answer * 4;
        tap(game, true);
        assertEquals(String.valueOf(points), Ui.text(game, R.id.txtScore));
        assertEquals("11", Ui.text(game, R.id.txtQleft));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.right_answer_1));

        String question = question(game);
        Button wrong = option(game, false);
        // A wrong tap keeps the question, so this answer is the one the cost is based on; the
        // score never drops below zero, so 20 minus a cost of 36 leaves 0.
        int cost = game.answer * 4;
        tap(game, false);
        assertEquals(Math.max(0, points - cost), game.score);
        assertEquals(ContextCompat.getColor(game, R.color.colorButtonBackgroundIncorrect),
                ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals(question, question(game));
        assertEquals("11", Ui.text(game, R.id.txtQleft));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.wrong_answer_1));
    }

    @Test
    public void theTwelfthRightAnswerEndsTheTable() {
        Game game = start("Ann", 7, true);
        // Twelve right answers use up the questions left, which ends the table.
        for (int i = 0; i < 12; i++) {
            tap(game, true);
        }
        assertEquals("End of table 1", Ui.title());
        assertTrue(game.stopped);
        assertEquals("2", Ui.text(game, R.id.txtLevel));
        assertEquals("8", Ui.text(game, R.id.txtSpeed));
        assertEquals("12", Ui.text(game, R.id.txtQleft));
        // At the new speed of 8 the delay is 50 + 300 × 4 = 1250.
        assertEquals(50 + 300 * (12 - 8), game.delay);
        // the next table is worth tableCount 2 times table 2
        int before = game.score;
        // Worth tableCount 2 times table 2 times the answer times 4, so an answer of 3 adds 48.
        int points = 2 * 2 * game.answer * 4;
        tap(game, true);
        assertEquals(before + points, game.score);

        // Twelve more right answers from speed 22 push the speed to 23, where 50 + 300 × (12 − 23)
        // would go below zero; the expected delay there is 5.
        game.speed = 22;
        for (int i = 0; i < 12; i++) {
            tap(game, true);
        }
        assertEquals(5, game.delay);
    }

    @Test
    public void resumingKeepsAMissingDifficultyAndLeavingEndsTheTimer() throws InterruptedException {
        Ui.assertResumeAndDestroy(Game.class, "app.ui.GameProgressLoop", game -> game.difficulty);
    }

    @Test
    public void theBarDrainsWhileRunningAndRightAnswersRefillIt() throws InterruptedException {
        Game game = start("Ann", 20, true);
        // Any tap, even a wrong one, sets the game running, which the bar test needs before it can
        // drain.
        tap(game, false);
        assertFalse(game.stopped);
        game.timeLeft = 50;
        Ui.waitFor(() -> game.timeLeft < 50);
        // Copied into a local so the lambda below can compare against a fixed value.
        int before = game.timeLeft;
        tap(game, true);
        Ui.waitFor(() -> game.timeLeft > before);
    }

    @Test
    public void aTapAfterTheTimeRunsOutEndsTheGameAndRecordsTheScore() {
        Game game = start("Ann", 7, true);
        tap(game, true);
        // Read before the last tap, which comes after time has run out and so must add nothing to
        // the score.
        int score = game.score;
        game.timeLeft = 0;
        tap(game, true);
        assertEquals("Game over", Ui.title());
        assertEquals(score, Ui.prefs().getInt("MCscore0", 0));
        assertEquals("Ann", Ui.prefs().getString("MCname0", ""));
        // Only the first slot takes the new entry; the second still holds the seeded default.
        assertEquals("nobody", Ui.prefs().getString("MCname1", ""));
        assertEquals(0, game.score);
        assertEquals("1", Ui.text(game, R.id.txtLevel));
        assertEquals("12", Ui.text(game, R.id.txtQleft));
    }

    @Test
    public void aScoreNotAboveTheTenthIsNotRecorded() {
        Game game = start("Ann", 7, true);
        // The tenth stored score is raised after the Game has loaded its preferences, so
        // loadPreferences must be called again for the game to see it.
        Ui.prefs().edit().putInt("MCscore9", 1000000).commit();
        game.loadPreferences();
        tap(game, true);
        game.timeLeft = 0;
        tap(game, true);
        assertEquals("nobody", Ui.prefs().getString("MCname0", ""));
    }

    @Test
    public void menuSwitchesClockAndSoundAndOpensTheOtherScreens() {
        Game game = start("Ann", 7, true);
        // The go item toggles the clock, first starting it and then stopping it.
        shadowOf(game).clickMenuItem(R.id.action_go);
        assertFalse(game.stopped);
        shadowOf(game).clickMenuItem(R.id.action_go);
        assertTrue(game.stopped);
        shadowOf(game).clickMenuItem(R.id.action_sound);
        // With sound turned off, the right answer that follows must play nothing.
        assertFalse(Ui.prefs().getBoolean("Sound", true));
        tap(game, true);
        assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.right_answer_1));

        shadowOf(game).clickMenuItem(R.id.action_help);
        Ui.assertInfo(game, "Multi Choice Help", "game1_help.txt");
        shadowOf(game).clickMenuItem(R.id.action_settings);
        assertEquals(Settings.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        shadowOf(game).clickMenuItem(R.id.action_scores);
        Intent scores = shadowOf(game).getNextStartedActivity();
        assertEquals(Scores.class.getName(), scores.getComponent().getClassName());
        assertEquals("MC", scores.getStringExtra("TYPE"));
        shadowOf(game).clickMenuItem(R.id.action_about);
        Ui.assertInfo(game, "About R3Tutor", "about.txt");
        shadowOf(game).clickMenuItem(R.id.action_rate);
        assertEquals("Please Rate This App", Ui.title());
    }

    @Test
    public void backQuitsAtOnceWhenNothingIsLostElseAsksAndRecordsTheScore() {
        Game game = start("Ann", 7, true);
        // A game with no answers yet loses nothing, so Back closes it at once without asking.
        game.onBackPressed();
        assertTrue(game.isFinishing());

        game = start("Bea", 7, true);
        tap(game, true);
        shadowOf(game).clickMenuItem(android.R.id.home);
        assertEquals("Game in progress", Ui.title());
        assertFalse(game.isFinishing());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertEquals("Bea", Ui.prefs().getString("MCname0", ""));
        assertNotEquals(0, Ui.prefs().getInt("MCscore0", 0));
    }
}
