/*
 * Exercises the arithmetic-table game screen in Robolectric, reaching it through the front
 * screen's second game button after storing a user name, a speed and whether addition is on.
 * Helpers press keypad buttons by index, type numbers digit by digit, and answer the current row
 * correctly using the activity's own answers array. Tests then read game fields such as answers,
 * currentRow, score, level and progress directly. Each key press idles the main looper, so dialogs
 * and view updates are in place before the asserts run.
 */
package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    /**
     * These are keypad indices. Indices 0 to 8 are digits 1 to 9, index 9 is digit 0, and Enter
     * and Delete follow, in the label order checked by the first test.
     */
    private static final int ENTER = 10;
    private static final int DELETE = 11;

    /** Opens Tables from the front screen's second game button, after the given stored settings. */
    private static Tables start(String name, int speed, boolean addition) {
        MainActivity main = Ui.front();
        Ui.prefs().edit().putString("UserName", name).putInt("Speed", speed)
                .putBoolean("DoingAddition", addition).commit();
        main.findViewById(R.id.btnGame2).performClick();
        return Ui.open(main, Tables.class);
    }

    private static void key(Tables tables, int index) {
        tables.findViewById(tables.keypadButtonIds[index]).performClick();
        Ui.idle();
    }

    private static void type(Tables tables, int value) {
        for (char digit : String.valueOf(value).toCharArray()) {
            // Maps '1'..'9' to indices 0..8 and '0' to 9, so typing 40 presses index 3 and then
            // index 9. Only non-negative values can be typed, since every character must be a
            // digit.
            key(tables, digit == '0' ? 9 : digit - '1');
        }
    }

    private static void answerRight(Tables tables) {
        // Types the activity's own expected answer for the row it is waiting on, so the row always
        // counts as right.
        type(tables, tables.answers[tables.currentRow]);
        key(tables, ENTER);
    }

    private static int rowColor(Tables tables, int row) {
        // The cast throws unless the row's background is a plain ColorDrawable.
        return ((ColorDrawable) tables.findViewById(tables.rowIds[row]).getBackground()).getColor();
    }

    private static int color(Tables tables, int id) {
        return ContextCompat.getColor(tables, id);
    }

    private static String cell(Tables tables, int[] ids, int row) {
        return Ui.text(tables, ids[row]);
    }

    @Test
    public void startBuildsTheTableAndKeypadAndWaitsOnRowOne() {
        Tables tables = start("Ann", 7, false);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Enter", "Delete"};
        for (int i = 0; i < 12; i++) {
            assertEquals(labels[i], ((Button) tables.findViewById(tables.keypadButtonIds[i])).getText().toString());
        }
        String[] operators = {"-", "x", "÷"};
        // With addition off, the rows cycle through subtract, multiply and divide by row % 3, so
        // row 4 is a multiplication. The check uses integer division to match the stored answer.
        for (int row = 0; row < 12; row++) {
            int a = Integer.parseInt(cell(tables, tables.partAIds, row));
            int b = Integer.parseInt(cell(tables, tables.partBIds, row));
            String operator = cell(tables, tables.operatorIds, row);
            assertEquals(operators[row % 3], operator);
            int answer = operator.equals("-") ? a - b : operator.equals("x") ? a * b : a / b;
            assertEquals(answer, tables.answers[row]);
            assertEquals("?", cell(tables, tables.answerIds, row));
        }
        assertEquals(color(tables, R.color.colorRowAsk), rowColor(tables, 0));
        assertEquals(color(tables, R.color.colorScreenBackground), rowColor(tables, 1));
        assertEquals("Level 1", Ui.text(tables, R.id.txtLevel));
        assertEquals("Speed 7", Ui.text(tables, R.id.txtSpeed));
        assertEquals("Score 0", Ui.text(tables, R.id.txtScore));
        // The clock stays stopped until the first key is pressed.
        assertTrue(tables.stopped);
    }

    @Test
    public void keysTypeDeleteClearsAndEnterChecksTheRow() {
        Tables tables = start("Ann", 7, true);
        // Typing starts the clock. A single Delete then clears the whole entry back to "?", not
        // just the last digit.
        type(tables, 98);
        assertFalse(tables.stopped);
        assertEquals("98", cell(tables, tables.answerIds, 0));
        key(tables, DELETE);
        assertEquals("?", cell(tables, tables.answerIds, 0));

        // The expected points are the answer times 1, 4 and 2, so an answer of 12 gives 96.
        int points = tables.answers[0] * 1 * 4 * 2;
        answerRight(tables);
        assertEquals("Score " + points, Ui.text(tables, R.id.txtScore));
        assertEquals(color(tables, R.color.colorRowCorrect), rowColor(tables, 0));
        assertEquals(color(tables, R.color.colorRowAsk), rowColor(tables, 1));

        // Enter on an empty row counts as wrong. The score drops by that row's answer times 8 but
        // not below zero, the row takes the incorrect colour, and play stays on row 1.
        key(tables, ENTER);
        assertEquals(Math.max(0, points - tables.answers[1] * 8), tables.score);
        assertEquals(color(tables, R.color.colorRowIncorrect), rowColor(tables, 1));
        assertEquals(1, tables.currentRow);
    }

    @Test
    public void afterRowTwelveTheLevelAndSpeedRiseAndNewQuestionsWait() {
        Tables tables = start("Ann", 7, true);
        for (int row = 0; row < 12; row++) {
            answerRight(tables);
        }
        assertEquals("End of table 1", Ui.title());
        assertTrue(tables.stopped);
        assertEquals(2, tables.level);
        assertEquals("Level 2", Ui.text(tables, R.id.txtLevel));
        assertEquals("Speed 8", Ui.text(tables, R.id.txtSpeed));
        // At speed 8 the delay is 50 + 300 × (12 − 8) = 1250 ms.
        assertEquals(50 + 300 * (12 - 8), tables.delayMillis);
        assertEquals(0, tables.currentRow);
        assertEquals(color(tables, R.color.colorRowAsk), rowColor(tables, 0));
        assertEquals("?", cell(tables, tables.answerIds, 11));

        // Once speed passes 12 the same formula turns negative, yet after another full table the
        // test expects the delay to settle at 5 ms.
        tables.speed = 22;
        for (int row = 0; row < 12; row++) {
            answerRight(tables);
        }
        assertEquals(5, tables.delayMillis);
    }

    @Test
    public void resumingKeepsAMissingDifficultyAndLeavingEndsTheTimer() throws InterruptedException {
        // The timer thread is found by stack frames whose class name starts with "Tables$", that
        // is, nested or anonymous classes of Tables.
        Ui.assertResumeAndDestroy(Tables.class, Tables.class.getName() + "$", tables -> tables.difficulty);
    }

    @Test
    public void theBarDrainsWhileNotStoppedAndRightAnswersRefillIt() throws InterruptedException {
        Tables tables = start("Ann", 20, true);
        // Delete on an empty row only starts the clock, without entering any digits.
        key(tables, DELETE);
        tables.progress = 50;
        // These checks poll a real timer thread, not the looper, for up to two seconds.
        Ui.waitFor(() -> tables.progress < 50);
        int before = tables.progress;
        answerRight(tables);
        Ui.waitFor(() -> tables.progress > before);
    }

    @Test
    public void aKeyAfterTheTimeRunsOutRecordsTheScoreAndStartsAgain() {
        Tables tables = start("Ann", 7, true);
        answerRight(tables);
        int score = tables.score;
        // The new game reads speed from the stored settings, which is why "Speed 9" shows after
        // game over.
        Ui.prefs().edit().putInt("Speed", 9).commit();
        tables.progress = 0;
        // With progress at zero, any key ends the game instead of typing a digit.
        key(tables, 0);
        // Two dialogs open, and the high-score notice comes just before the game-over dialog.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("High Score Recorded", Ui.title(shown.get(shown.size() - 2)));
        assertEquals("Game over", Ui.title());
        assertEquals(score, Ui.prefs().getInt("TTscore0", 0));
        assertEquals("Ann", Ui.prefs().getString("TTname0", ""));
        // The default of -1 would show if the key were absent, so the MC slot is expected to hold
        // a stored 0.
        assertEquals(0, Ui.prefs().getInt("MCscore0", -1));
        assertEquals("Level 1", Ui.text(tables, R.id.txtLevel));
        assertEquals("Speed 9", Ui.text(tables, R.id.txtSpeed));
        assertEquals("Score 0", Ui.text(tables, R.id.txtScore));
        assertTrue(tables.stopped);
    }

    @Test
    public void menuSwitchesClockAndSoundAndOpensTheOtherScreens() {
        Tables tables = start("Ann", 7, true);
        // Go toggles the clock: the first press starts it and the second stops it.
        shadowOf(tables).clickMenuItem(R.id.action_go);
        assertFalse(tables.stopped);
        shadowOf(tables).clickMenuItem(R.id.action_go);
        assertTrue(tables.stopped);
        shadowOf(tables).clickMenuItem(R.id.action_sound);
        assertFalse(Ui.prefs().getBoolean("Sound", true));

        shadowOf(tables).clickMenuItem(R.id.action_help);
        Ui.assertInfo(tables, "Arithmetic Tables Help", "game2_help.txt");
        shadowOf(tables).clickMenuItem(R.id.action_settings);
        assertEquals(Settings.class.getName(), shadowOf(tables).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tables).clickMenuItem(R.id.action_scores);
        Intent scores = shadowOf(tables).getNextStartedActivity();
        assertEquals(Scores.class.getName(), scores.getComponent().getClassName());
        assertEquals("TT", scores.getStringExtra("TYPE"));
        shadowOf(tables).clickMenuItem(R.id.action_about);
        Ui.assertInfo(tables, "About R3Tutor", "about.txt");
        shadowOf(tables).clickMenuItem(R.id.action_rate);
        assertEquals("Please Rate This App", Ui.title());
    }

    @Test
    public void backExitsAnUntouchedGameElseAsksAndRecordsTheScore() {
        Tables tables = start("Ann", 7, true);
        // With no key pressed yet, back finishes the screen at once without asking.
        tables.onBackPressed();
        assertTrue(tables.isFinishing());

        tables = start("Bea", 7, true);
        answerRight(tables);
        shadowOf(tables).clickMenuItem(android.R.id.home);
        assertEquals("Game in progress", Ui.title());
        assertFalse(tables.isFinishing());
        // Confirming the dialog records Bea's score in the first slot and then leaves the game.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(tables.isFinishing());
        assertEquals("Bea", Ui.prefs().getString("TTname0", ""));
    }
}
