/*
 * An activity where the user edits a name, difficulty, speed, sound and four arithmetic
 * operations. onCreate copies stored preference values into fields and widgets. The seek bar
 * listeners and checkbox handlers then update the fields and clear settingsSaved. saveSettings
 * writes the values back and sets settingsSaved again. Leaving with unsaved edits shows a
 * confirmation dialog first, and a save is refused while every operation is disabled.
 */
package com.ixnevel.r3tutor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.compat.BaseActivity;

import app.ui.DismissDialogListener;
import app.ui.NoOpDialogListener;
import app.ui.RatingDialogHelper;
import app.ui.SettingsActionListener;
import app.ui.SettingsExitListener;

import app.databinding.SettingsBinding;

@SuppressWarnings("PointlessBooleanExpression")
public class Settings extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * onCreate reads and saveSettings writes this same preferences file, the one that MainActivity
     * seeds and both games read.
     */
    public String prefsName = "EdLR3TutorData";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public EditText userNameField;
    public SeekBar difficultySeekBar;
    public SeekBar speedSeekBar;
    public CheckBox soundCheckBox;
    public CheckBox additionCheckBox;
    public CheckBox subtractionCheckBox;
    public CheckBox multiplicationCheckBox;
    public CheckBox divisionCheckBox;
    public String defaultUserName;
    public String userName;
    /**
     * These defaults also serve as the getInt fallbacks in onCreate, and restoreDefaults sets the
     * same 3 and 7.
     */
    public int difficulty = 3;
    public int speed = 7;
    public boolean soundEnabled = true;
    public boolean additionEnabled = true;
    public boolean subtractionEnabled = true;
    public boolean multiplicationEnabled = true;
    public boolean divisionEnabled = true;
    /**
     * Starts true, so an unedited screen closes at once. Any edit clears it, and closeWindow and
     * onBackPressed read it to decide whether to ask first.
     */
    public boolean settingsSaved = true;
    public SettingsBinding binding;

    /**
     * Show a dialog with a title and a message.
     *
     * @param title   The title for the dialog.
     * @param message The message for the dialog.
     */
    public void showMessageDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setMessage(message);

        CharSequence text = getString(R.string.close);
        // A shared listener instance, so no new object is made per dialog.
        DismissDialogListener listener = DismissDialogListener.INSTANCE;
        // Pressing the neutral button only dismisses the dialog.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, text, listener);

        dialog.show();
    }

    /**
     * Shows the exit dialog.
     */
    public void showExitDialog() {
        /* Create the Builder
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        /* Set the title and icon.
         */
        builder.setTitle("Exit Pressed");
        builder.setIcon(R.mipmap.ic_launcher);

        /* Set the message to display.
         */
        builder.setMessage("You haven't saved your changes. Do you really"
                + " want to exit and lose your changes?");

        /* Add the action buttons.
         */
        builder.setPositiveButton("Yes", new SettingsExitListener(this));
        builder.setNegativeButton("No", NoOpDialogListener.INSTANCE);

        /* Display the dialog.
         */
        builder.show();
    }

    /**
     * Called when the Close Window button is pressed.
     */
    public void closeWindow(View view) {
        if (settingsSaved) {
            // Reached when nothing is unsaved: normal back handling runs without a prompt.
            backPressedDispatcher.onBackPressed();
        } else {
            // Only this path hides the keyboard before the dialog; onBackPressed does not.
            hideKeyboard();
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        if (settingsSaved) {
            backPressedDispatcher.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    /**
     * Initialize the activity contents.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Hands this activity to the binding so the layout can reach its members.
        binding.setSettings(this);

        /* Get the contents of the saved values.
         */
        defaultUserName = getString(R.string.nobody);
        // In private mode only this app reads the file.
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // A missing key falls back to the nobody string, 3, 7 or true, so a first launch shows the
        // same values that restoreDefaults sets.
        userName = prefs.getString("UserName", defaultUserName);
        difficulty = prefs.getInt("Difficulty", difficulty);
        speed = prefs.getInt("Speed", speed);
        soundEnabled = prefs.getBoolean("Sound", true);
        additionEnabled = prefs.getBoolean("DoingAddition", true);
        subtractionEnabled = prefs.getBoolean("DoingSubtraction", true);
        multiplicationEnabled = prefs.getBoolean("DoingMultiplication", true);
        divisionEnabled = prefs.getBoolean("DoingDivision", true);

        /* Apply the contents to the fields, seek bar and check boxes.
         */
        userNameField = binding.txtUserName;
        userNameField.setText(userName);

        difficultySeekBar = binding.seekbarDifficulty;
        // Progress is set before the listener is attached, so loading does not mark the settings
        // unsaved.
        difficultySeekBar.setProgress(difficulty);
        difficultySeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        // Fires on any change, including setProgress calls from restoreDefaults,
                        // so those calls also clear settingsSaved.
                        difficulty = difficultySeekBar.getProgress();
                        settingsSaved = false;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        speedSeekBar = binding.seekbarSpeed;
        speedSeekBar.setProgress(speed);
        speedSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        speed = speedSeekBar.getProgress();
                        settingsSaved = false;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        soundCheckBox = binding.chkSound;
        soundCheckBox.setChecked(soundEnabled);

        additionCheckBox = binding.chkAddition;
        additionCheckBox.setChecked(additionEnabled);

        subtractionCheckBox = binding.chkSubtraction;
        subtractionCheckBox.setChecked(subtractionEnabled);

        multiplicationCheckBox = binding.chkMultiplication;
        multiplicationCheckBox.setChecked(multiplicationEnabled);

        divisionCheckBox = binding.chkDivision;
        divisionCheckBox.setChecked(divisionEnabled);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.basic_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        Intent intent = null; // Intent to explicitly start a new activity.
        String heading = null; // Header for the screen.
        String fileName = null; // Name of file to read text from.
        int id = item.getItemId();

        // Help and About open Info with a heading and a text file name as extras. Rate shows a
        // dialog in place. Any other id goes to the superclass.
        if (id == R.id.action_help) {
            intent = new Intent(this, Info.class);
            heading = "Settings Help";
            fileName = "settings_help.txt";
        } else if (id == R.id.action_about) {
            intent = new Intent(this, Info.class);
            heading = "About This App";
            fileName = "about.txt";
        } else if (id == R.id.action_rate) {
            RatingDialogHelper helper = new RatingDialogHelper();
            helper.showRateDialog(this, binding.container);
            return true;
        }

        // Start the new activity.
        if (intent != null) {
            intent.putExtra("mHeading", heading);
            intent.putExtra("mFile", fileName);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Save the settings into the saved preferences.
     */
    public void saveSettings(View view) {
        // The check is repeated here because the checkbox handlers only warn and still let all
        // four boxes be cleared.
        if (additionEnabled == false && subtractionEnabled == false
                && multiplicationEnabled == false && divisionEnabled == false) {
            showMessageDialog(getString(R.string.settings_error),
                    getString(R.string.you_must));
        } else {
            userName = userNameField.getText().toString();
            prefsEditor = prefs.edit();
            prefsEditor.putString("UserName", userName);
            // The seek bars are read directly; the listeners keep the fields equal to the same
            // values.
            prefsEditor.putInt("Difficulty", difficultySeekBar.getProgress());
            prefsEditor.putInt("Speed", speedSeekBar.getProgress());
            prefsEditor.putBoolean("Sound", soundEnabled);
            prefsEditor.putBoolean("DoingAddition", additionEnabled);
            prefsEditor.putBoolean("DoingSubtraction", subtractionEnabled);
            prefsEditor.putBoolean("DoingMultiplication", multiplicationEnabled);
            prefsEditor.putBoolean("DoingDivision", divisionEnabled);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefsEditor.apply();

            /* Create the Builder
             */
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            /* Set the title and icon.
             */
            builder.setTitle("Save Settings Pressed");
            builder.setIcon(R.mipmap.ic_launcher);

            /* Set the message to display.
             */
            builder.setMessage("Your settings have been saved." +
                    " Press Close Window if you are finished.");

            /* Add the action button.
             */
            builder.setPositiveButton("OK", new SettingsActionListener(this));

            /* Display the dialog.
             */
            builder.show();
            // Set only on the success path, so a refused save leaves unsaved edits flagged.
            settingsSaved = true;
        }


    }

    /**
     * Validate that they have picked at least one operation.
     */
    public void validateOperations() {
        // Only warns: the cleared box stays cleared until the user changes it.
        if (additionEnabled == false && subtractionEnabled == false
                && multiplicationEnabled == false && divisionEnabled == false) {
            showMessageDialog(getString(R.string.settings_error),
                    getString(R.string.you_must));
        }
    }

    /**
     * Hides the virtual keyboard.
     */
    public void hideKeyboard() {
        // Check if no view has focus.
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is guarded.
        if (inputManager != null) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                // When no view has focus, the method does nothing.
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Called when the Sound option is changed.
     */
    public void onCheckboxSoundClicked(View view) {
        // Sound is not an operation, so it needs no validation.
        soundEnabled = soundCheckBox.isChecked();
        settingsSaved = false;
    }

    /**
     * Called when the Addition option is changed.
     */
    public void onChkAdditionClicked(View view) {
        // Each operation handler stores the box state, marks the settings unsaved, then warns if
        // no operation is left.
        additionEnabled = additionCheckBox.isChecked();
        settingsSaved = false;
        validateOperations();
    }

    /**
     * Called when the Division option is changed.
     */
    public void onChkDivisionClicked(View view) {
        divisionEnabled = divisionCheckBox.isChecked();
        settingsSaved = false;
        validateOperations();
    }

    /**
     * Called when the Multiplication option is changed.
     */
    public void onChkMultiplicationClicked(View view) {
        multiplicationEnabled = multiplicationCheckBox.isChecked();
        settingsSaved = false;
        validateOperations();
    }

    /**
     * Called when the Subtraction option is changed.
     */
    public void onChkSubtractionClicked(View view) {
        subtractionEnabled = subtractionCheckBox.isChecked();
        settingsSaved = false;
        validateOperations();
    }

    /**
     * Restore the defaults to the screen.
     */
    public void restoreDefaults(View view) {
        // Only an empty name is replaced; a typed name is kept. settingsSaved is cleared only for
        // values that actually change.
        if (userNameField.getText().toString().length() == ZERO) {
            userNameField.setText(R.string.nobody);
            settingsSaved = false;
        }

        if (difficultySeekBar.getProgress() != 3) {
            difficultySeekBar.setProgress(3);
            settingsSaved = false;
        }

        if (speedSeekBar.getProgress() != 7) {
            speedSeekBar.setProgress(7);
            settingsSaved = false;
        }

        if (soundEnabled == false) {
            // setChecked does not run the click handlers, so each field is updated here by hand.
            soundEnabled = true;
            soundCheckBox.setChecked(true);
            settingsSaved = false;
        }

        if (additionEnabled == false) {
            additionEnabled = true;
            additionCheckBox.setChecked(true);
            settingsSaved = false;
        }

        if (subtractionEnabled == false) {
            subtractionEnabled = true;
            subtractionCheckBox.setChecked(true);
            settingsSaved = false;
        }

        if (multiplicationEnabled == false) {
            multiplicationEnabled = true;
            multiplicationCheckBox.setChecked(true);
            settingsSaved = false;
        }

        if (divisionEnabled == false) {
            divisionEnabled = true;
            divisionCheckBox.setChecked(true);
            settingsSaved = false;
        }
        // The message is shown whether or not anything changed, and nothing is saved until Save
        // Settings is pressed.
        RatingDialogHelper helper = new RatingDialogHelper();
        helper.showMessageDialog(this, "Restore Defaults Pressed",
                "Defaults have been restored on the screen. Press Save Setting to save them.");
    }
}
