/*
 * Checks the Settings screen, opened from the front screen's button after chosen values are
 * stored. The box helper finds each check box through the label beside it, so the tests act on the
 * row as the user sees it. The tests cover showing the stored values, saving and then reading them
 * back in both Game and Tables, refusing a save with no operation chosen, restoring defaults, and
 * asking before closing when there are unsaved changes.
 */
package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The four operation labels, which one test switches off together to reach the error case.
     */
    private static final int[] OPERATIONS = {R.id.lblAddition, R.id.lblSubtraction, R.id.lblMultiplication, R.id.lblDivision};

    /** Opens Settings from the front screen's button, after the given stored values. */
    private static Settings open(SharedPreferences.Editor stored) {
        MainActivity main = Ui.front();
        // Committed after the front screen is up and before Settings opens, so the screen shows
        // these values.
        stored.commit();
        main.findViewById(R.id.btnSettings).performClick();
        return Ui.open(main, Settings.class);
    }

    private static Settings open() {
        return open(Ui.prefs().edit());
    }

    /** The check box beside a label, as the user sees it. */
    private static CheckBox box(Settings settings, int labelId) {
        TextView label = settings.findViewById(labelId);
        // The box must be the very next child of the label's parent; if the row layout puts
        // anything else there, the cast fails or the wrong box is used.
        ViewGroup row = (ViewGroup) label.getParent();
        return (CheckBox) row.getChildAt(row.indexOfChild(label) + 1);
    }

    private static void click(Settings settings, int id) {
        settings.findViewById(id).performClick();
        Ui.idle();
    }

    private static SeekBar bar(Settings settings, int id) {
        return settings.findViewById(id);
    }

    @Test
    public void showsTheStoredSettings() {
        Settings settings = open(Ui.prefs().edit().putString("UserName", "Ann").putInt("Difficulty", 1)
                .putInt("Speed", 10).putBoolean("Sound", false).putBoolean("DoingSubtraction", false));
        assertEquals("Ann", ((EditText) settings.findViewById(R.id.txtUserName)).getText().toString());
        // The difficulty bar shows the stored value as it is, while Game plays at one more.
        assertEquals(1, bar(settings, R.id.seekbarDifficulty).getProgress());
        assertEquals(10, bar(settings, R.id.seekbarSpeed).getProgress());
        assertFalse(box(settings, R.id.lblSound).isChecked());
        assertTrue(box(settings, R.id.lblAddition).isChecked());
        assertFalse(box(settings, R.id.lblSubtraction).isChecked());
        assertTrue(box(settings, R.id.lblMultiplication).isChecked());
        assertTrue(box(settings, R.id.lblDivision).isChecked());
    }

    @Test
    public void saveWritesWhatBothGamesRead() {
        Settings settings = open();
        ((EditText) settings.findViewById(R.id.txtUserName)).setText("Zed");
        bar(settings, R.id.seekbarDifficulty).setProgress(1);
        bar(settings, R.id.seekbarSpeed).setProgress(9);
        box(settings, R.id.lblSound).performClick();
        // Turning addition off makes subtraction the first operation both games show.
        box(settings, R.id.lblAddition).performClick();
        click(settings, R.id.btnSaveSettings);
        assertEquals("Save Settings Pressed", Ui.title());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.settingsSaved);

        MainActivity main = Ui.front();
        main.findViewById(R.id.btnPlay).performClick();
        Game game = Ui.open(main, Game.class);
        assertEquals("Zed's game", Ui.text(game, R.id.txtHeading));
        // The saved bar value 1 is played as difficulty 2.
        assertEquals(2, game.difficulty);
        assertEquals("9", Ui.text(game, R.id.txtSpeed));
        assertFalse(game.soundOn);
        assertEquals("-", Ui.text(game, R.id.txtOperator));
        main.findViewById(R.id.btnGame2).performClick();
        Tables tables = Ui.open(main, Tables.class);
        assertEquals("Speed 9", Ui.text(tables, R.id.txtSpeed));
        // Tables shows the same first operation, in its first operator view.
        assertEquals("-", Ui.text(tables, tables.operatorIds[0]));
    }

    @Test
    public void saveWithEveryOperationOffIsRefused() {
        Settings settings = open();
        // Every operation box is unticked, so the save below must be refused.
        for (int label : OPERATIONS) {
            box(settings, label).performClick();
        }
        click(settings, R.id.btnSaveSettings);
        assertEquals("Settings Error", Ui.title());
        assertEquals("You must pick at least one operation.", Ui.message());
        // The refused save leaves the stored values as they were, and the screen stays unsaved.
        assertTrue(Ui.prefs().getBoolean("DoingAddition", false));
        assertFalse(settings.settingsSaved);
    }

    @Test
    public void eachBoxAndBarChangesItsOwnValueAndMarksTheScreenUnsaved() {
        Settings settings = open();
        box(settings, R.id.lblSound).performClick();
        assertFalse(settings.soundEnabled);
        assertFalse(settings.settingsSaved);
        box(settings, R.id.lblAddition).performClick();
        assertFalse(settings.additionEnabled);
        box(settings, R.id.lblSubtraction).performClick();
        assertFalse(settings.subtractionEnabled);
        box(settings, R.id.lblMultiplication).performClick();
        assertFalse(settings.multiplicationEnabled);
        assertTrue(settings.divisionEnabled);
        // Unticking the last operation raises the error dialog at once, even though the field is
        // still set false.
        box(settings, R.id.lblDivision).performClick();
        assertFalse(settings.divisionEnabled);
        assertEquals("Settings Error", Ui.title());

        settings = open();
        // A bar change is copied into its field straight away and marks the screen unsaved.
        bar(settings, R.id.seekbarDifficulty).setProgress(4);
        assertEquals(4, settings.difficulty);
        assertFalse(settings.settingsSaved);
        bar(settings, R.id.seekbarSpeed).setProgress(2);
        assertEquals(2, settings.speed);
    }

    @Test
    public void restoreDefaultsPutsTheScreenBack() {
        Settings settings = open(Ui.prefs().edit().putInt("Difficulty", 0).putInt("Speed", 1)
                .putBoolean("Sound", false).putBoolean("DoingDivision", false));
        ((EditText) settings.findViewById(R.id.txtUserName)).setText("");
        // Restoring defaults resets the screen but stores nothing, so the screen stays unsaved
        // until Save is pressed.
        click(settings, R.id.btnRestoreDefaults);
        assertEquals("Restore Defaults Pressed", Ui.title());
        assertEquals("nobody", ((EditText) settings.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals(3, bar(settings, R.id.seekbarDifficulty).getProgress());
        assertEquals(7, bar(settings, R.id.seekbarSpeed).getProgress());
        assertTrue(box(settings, R.id.lblSound).isChecked() && settings.soundEnabled);
        assertTrue(box(settings, R.id.lblDivision).isChecked() && settings.divisionEnabled);
        assertFalse(settings.settingsSaved);
    }

    @Test
    public void closeLeavesASavedScreenAndAsksOnAnUnsavedOne() {
        Settings settings = open();
        // A freshly opened screen has no changes, so close leaves at once.
        click(settings, R.id.btnCloseWindow);
        assertTrue(settings.isFinishing());

        settings = open();
        box(settings, R.id.lblSound).performClick();
        click(settings, R.id.btnCloseWindow);
        assertEquals("Exit Pressed", Ui.title());
        // No keeps the screen open; Back then asks the same question, and yes closes it.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.isFinishing());
        settings.onBackPressed();
        assertEquals("Exit Pressed", Ui.title());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void menuOpensHelpAboutAndRating() {
        Settings settings = open();
        // Each item opens its own screen or dialog, checked in the order clicked.
        shadowOf(settings).clickMenuItem(R.id.action_help);
        Ui.assertInfo(settings, "Settings Help", "settings_help.txt");
        shadowOf(settings).clickMenuItem(R.id.action_about);
        Ui.assertInfo(settings, "About This App", "about.txt");
        shadowOf(settings).clickMenuItem(R.id.action_rate);
        assertEquals("Please Rate This App", Ui.title());
    }
}
