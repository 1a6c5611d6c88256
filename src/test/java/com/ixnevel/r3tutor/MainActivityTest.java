/*
 * Checks the front screen's launch behaviour and its controls under Robolectric. A fresh launch
 * must seed every preference the other screens read, including the MC and TT top-ten tables; an
 * older stored version must be upgraded without losing data; and a use count over the limit must
 * bring up the rating prompt. The stored helper writes the version, use count, review flag and
 * user name before a launch, so each test can start from a chosen state. Later tests check the
 * Play, Tables and Settings buttons, the help, about and rate menu items, the sign-in button and
 * the answers to the rating dialog.
 */
package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.RatingDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup takes the activity through create, start and resume, which the use-count assertions
     * depend on: each launch adds one use for the create and one for the resume.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void stored(int version, int uses, boolean reviewed, String name) {
        Ui.prefs().edit().putInt("Version", version).putInt("NumUses", uses)
                .putBoolean("UserHasReviewed", reviewed).putString("UserName", name).commit();
    }

    private static String next(MainActivity main) {
        // Each call takes the next started activity off the queue, so several buttons can be
        // checked one after another in the order they were clicked.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchSeedsThePreferencesAndShowsFirstUse() {
        MainActivity main = launch();
        SharedPreferences prefs = Ui.prefs();
        assertEquals(103, prefs.getInt("Version", 0));
        assertEquals("nobody", prefs.getString("UserName", ""));
        assertEquals(3, prefs.getInt("Difficulty", 0));
        assertEquals(7, prefs.getInt("Speed", 0));
        for (String key : new String[] {"Sound", "DoingAddition", "DoingSubtraction", "DoingMultiplication", "DoingDivision"}) {
            assertTrue(key, prefs.getBoolean(key, false));
        }
        for (String table : new String[] {"MC", "TT"}) {
            // Each table holds ten slots, with rank i + 1 in slot i, a zero score and the default
            // name.
            for (int i = 0; i < 10; i++) {
                assertEquals(i + 1, prefs.getInt(table + "rank" + i, 0));
                assertEquals(0, prefs.getInt(table + "score" + i, -1));
                assertEquals("nobody", prefs.getString(table + "name" + i, ""));
                assertEquals("01-Jan-20", prefs.getString(table + "date" + i, ""));
            }
        }
        // usesLimit - 13, then the create and the resume count
        assertEquals(29, prefs.getInt("NumUses", 0));
        Ui.assertInfo(main, "First Time Use", "first_use.txt");
    }

    @Test
    public void upgradeKeepsTheDataAndShowsWhatsNew() {
        // Version 102 is below the current 103, so the launch is treated as an upgrade.
        stored(102, 5, true, "Ann");
        Ui.prefs().edit().putInt("Difficulty", 1).putInt("TTscore0", 500).commit();
        MainActivity main = launch();
        SharedPreferences prefs = Ui.prefs();
        assertEquals(103, prefs.getInt("Version", 0));
        assertFalse(prefs.getBoolean("UserHasReviewed", true));
        // The stored 5 uses plus the create and the resume give 7, showing that an upgrade keeps
        // the count while it clears the review flag.
        assertEquals(7, prefs.getInt("NumUses", 0));
        assertEquals(1, prefs.getInt("Difficulty", 0));
        assertEquals(500, prefs.getInt("TTscore0", 0));
        assertEquals("Ann", prefs.getString("UserName", ""));
        Ui.assertInfo(main, "What's New", "whats_new.txt");
    }

    @Test
    public void headingShowsTheVersion() {
        assertEquals("R3Tutor version 103", Ui.text(launch(), R.id.lblHeading));
    }

    @Test
    public void passingTheUseLimitRestartsTheCountAndAsksForARating() {
        // 40 uses plus this launch pass the limit, so the count starts again at 1 and the rating
        // prompt opens.
        stored(103, 40, false, "Ann");
        launch();
        assertEquals("Please Rate This App", Ui.title());
        assertEquals(1, Ui.prefs().getInt("NumUses", -1));
    }

    @Test
    public void aUserWhoHasReviewedIsNotAsked() {
        // The same count with the review flag set brings up no dialog at all.
        stored(103, 40, true, "Ann");
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonsOpenTheGamesAndSettings() {
        MainActivity main = Ui.front();
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(Game.class.getName(), next(main));
        main.findViewById(R.id.btnGame2).performClick();
        assertEquals(Tables.class.getName(), next(main));
        main.findViewById(R.id.btnSettings).performClick();
        assertEquals(Settings.class.getName(), next(main));
    }

    @Test
    public void menuOpensHelpAboutAndRating() {
        MainActivity main = Ui.front();
        shadowOf(main).clickMenuItem(R.id.action_help);
        Ui.assertInfo(main, "General Help", "main_info.txt");
        shadowOf(main).clickMenuItem(R.id.action_about);
        Ui.assertInfo(main, "About This App", "about.txt");
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("Please Rate This App", Ui.title());
    }

    @Test
    public void signInIsHiddenAndDisabledButForTheNamedUser() {
        MainActivity main = Ui.front();
        View button = main.findViewById(R.id.sign_in_button);
        assertEquals(View.GONE, button.getVisibility());
        // The button is GONE but performClick still runs its handler, which for the default name
        // only reports that sign-in is off.
        button.performClick();
        assertEquals("Signing in is temporarily disabled!", Ui.snackbar(main));

        // With this stored name the click gets as far as the Play services check, which fails
        // under Robolectric.
        stored(103, 0, false, "mxyzptlk");
        main = launch();
        main.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Google Play services needs to be installed on this device!", Ui.snackbar(main));
    }

    @Test
    public void rateItOpensTheStorePageAndEndsThePrompts() {
        MainActivity main = Ui.front();
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes opens the app's store details page, and a new launch then reads the review flag as
        // set.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertTrue(launch().userHasReviewed);
    }

    @Test
    public void aStorePageThatCannotOpenSaysOops() {
        MainActivity main = Ui.front();
        // With activity checking on, Robolectric refuses to start an intent that no activity
        // resolves, so the store intent fails and the screen must show its fallback message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Oops! The store page could not be opened.", Ui.snackbar(main));
    }

    @Test
    public void notNowSaysMaybeNextTime() {
        MainActivity main = Ui.front();
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Maybe next time.", Ui.snackbar(main));
        // Not now leaves the review flag false, so the prompt can come back.
        assertFalse(Ui.prefs().getBoolean("UserHasReviewed", true));
    }

    @Test
    public void messageDialogShowsItsTextAndCloses() {
        MainActivity main = Ui.front();
        new RatingDialogHelper().showMessageDialog(main, "End of table 1", "Take a rest.");
        assertEquals("End of table 1", Ui.title());
        assertEquals("Take a rest.", Ui.message());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Ui.dialog().isShowing());
    }
}
