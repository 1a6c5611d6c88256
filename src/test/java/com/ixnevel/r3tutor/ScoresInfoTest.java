/*
 * Checks the Scores and Info screens, each reached the way a user would: from the front screen
 * into a game and then through that game's menu. The fromGame helper seeds the first slot of both
 * the MC and TT score tables before the game opens, so each screen has known values to show. The
 * tests check that Scores shows only the table of the game it was opened from, that reset asks
 * first and clears only that table, and that Info shows the chosen heading and file and closes on
 * its button or Back.
 */
package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresInfoTest {
    /** Opens a game from the front screen and then its menu item. */
    private static <T extends Activity> T fromGame(int button, Class<? extends Activity> game, int item, Class<T> cls) {
        MainActivity main = Ui.front();
        // Both tables are seeded on every call, so a test can tell by its values which one a
        // Scores screen is showing.
        Ui.prefs().edit().putInt("MCscore0", 900).putString("MCname0", "Ann").putString("MCdate0", "01-Dec-26")
                .putInt("TTscore0", 700).putString("TTname0", "Bea").commit();
        main.findViewById(button).performClick();
        Activity opened = Ui.open(main, game);
        shadowOf(opened).clickMenuItem(item);
        return Ui.open(opened, cls);
    }

    private static Scores scores(String type) {
        // MC scores are reached from the multiple-choice Game and any other type from the Tables
        // game.
        return type.equals("MC") ? fromGame(R.id.btnPlay, Game.class, R.id.action_scores, Scores.class)
                : fromGame(R.id.btnGame2, Tables.class, R.id.action_scores, Scores.class);
    }

    @Test
    public void scoresShowTheTopTenOfTheirType() {
        Scores scores = scores("MC");
        assertEquals("Multiple Choice Scores", Ui.text(scores, R.id.lblMainHeading));
        assertEquals("1", Ui.text(scores, R.id.txtRank1));
        assertEquals("900", Ui.text(scores, R.id.txtScore1));
        assertEquals("Ann", Ui.text(scores, R.id.txtName1));
        assertEquals("01-Dec-26", Ui.text(scores, R.id.txtDate1));
        assertEquals("10", Ui.text(scores, R.id.txtRank10));
        // Slot 10 was not seeded, so it still shows the default name.
        assertEquals("nobody", Ui.text(scores, R.id.txtName10));

        scores = scores("TT");
        assertEquals("Arithmetic Tables Scores", Ui.text(scores, R.id.lblMainHeading));
        assertEquals("700", Ui.text(scores, R.id.txtScore1));
        assertEquals("Bea", Ui.text(scores, R.id.txtName1));
    }

    @Test
    public void resetAsksThenClearsThisTableOnly() {
        Scores scores = scores("MC");
        scores.findViewById(R.id.btnResetScores).performClick();
        assertEquals("Are you sure?", Ui.message());
        // Answering no must leave both the screen and the stored first slot as they were.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ann", Ui.text(scores, R.id.txtName1));
        assertEquals(900, Ui.prefs().getInt("MCscore0", 0));

        scores.findViewById(R.id.btnResetScores).performClick();
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", Ui.text(scores, R.id.txtRank1));
        assertEquals("0", Ui.text(scores, R.id.txtScore1));
        assertEquals("nobody", Ui.text(scores, R.id.txtName1));
        assertEquals("01-Jan-20", Ui.text(scores, R.id.txtDate1));
        assertEquals(0, Ui.prefs().getInt("MCscore0", -1));
        assertEquals("nobody", Ui.prefs().getString("MCname0", ""));
        assertEquals(1, Ui.prefs().getInt("MCrank0", 0));
        // Resetting the MC table leaves the TT entry seeded above untouched.
        assertEquals(700, Ui.prefs().getInt("TTscore0", 0));
    }

    @Test
    public void closeWindowClosesScores() {
        Scores scores = scores("MC");
        scores.findViewById(R.id.btnCloseWindow).performClick();
        assertTrue(scores.isFinishing());
    }

    @Test
    public void infoShowsTheHeadingAndTheNamedFile() {
        Info info = fromGame(R.id.btnPlay, Game.class, R.id.action_help, Info.class);
        assertEquals("Multi Choice Help", Ui.text(info, R.id.txtHeading));
        // Only the start of the body is compared, so the file can grow without breaking the test.
        assertTrue(Ui.text(info, R.id.txtBody).startsWith("Multiple Choice Help\n\nA question shows"));
    }

    @Test
    public void closeWindowAndBackCloseInfo() {
        Info info = fromGame(R.id.btnGame2, Tables.class, R.id.action_about, Info.class);
        assertFalse(info.isFinishing());
        info.findViewById(R.id.btnCloseWindow).performClick();
        assertTrue(info.isFinishing());

        info = fromGame(R.id.btnGame2, Tables.class, R.id.action_help, Info.class);
        // Back closes Info just as its close button does.
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }
}
