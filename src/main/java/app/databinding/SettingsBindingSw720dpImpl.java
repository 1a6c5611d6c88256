/*
 * Attaches click handling from a Settings object to a settings layout. Construction maps the views
 * into 31 slots, gives most to SettingsBinding, keeps three buttons, and raises dirty bit 0x2
 * before requesting a pass. Each setSettings call stores the object, raises bit 0x1 under the
 * lock, and requests a pass. executeBindings takes and clears the mask; if bit 0x1 or 0x2 was set,
 * it aims eight reusable listeners at the current Settings and sets them on five check boxes and
 * three buttons, each forwarding the click to one Settings method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.R;
import com.ixnevel.r3tutor.Settings;


/**
 * Binds the settings layout with the same slot table, casts and listener wiring as
 * SettingsBindingImpl. A change to the layout has to be made in each of these classes.
 */
public class SettingsBindingSw720dpImpl extends SettingsBinding {


    /**
     * Id-to-slot table for views located by id, using slots 9 to 30. Slots 0 to 8 belong to the
     * views the constructor untags. It is static, so one table serves every instance.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Pending bits guarded by the instance lock. The constructor contributes 0x2 and setSettings
     * contributes 0x1, and a pass does its work when either is set. The -1 start value is replaced
     * with 2 during construction.
     */
    public long dirtyFlags = -1L;
    /**
     * Button views from slots 8, 6 and 7, kept in this class because the super call does not
     * receive them.
     */
    public final Button closeButton;
    public final Button restoreButton;
    public final Button saveButton;

    /**
     * Cached listeners: each is made on the first pass that has a Settings object, and later
     * passes only update its value and attach it again.
     */
    public DivisionClickListener divisionListener;
    public CloseClickListener closeListener;
    public RestoreClickListener restoreListener;
    public MultiplicationClickListener multiplicationListener;
    public SaveClickListener saveListener;
    public SubtractionClickListener subtractionListener;
    public AdditionClickListener additionListener;
    public SoundClickListener soundListener;
    static
    {
        // Slots must remain below 31, the length of the array mapBindings builds.
        VIEW_INDEXES.put(R.id.ll1, 9);
        VIEW_INDEXES.put(R.id.txtUserName, 10);
        VIEW_INDEXES.put(R.id.ll2, 11);
        VIEW_INDEXES.put(R.id.lblDifficulty, 12);
        VIEW_INDEXES.put(R.id.lblEasy, 13);
        VIEW_INDEXES.put(R.id.seekbarDifficulty, 14);
        VIEW_INDEXES.put(R.id.lblHard, 15);
        VIEW_INDEXES.put(R.id.ll4, 16);
        VIEW_INDEXES.put(R.id.lblSpeed, 17);
        VIEW_INDEXES.put(R.id.lblSlow, 18);
        VIEW_INDEXES.put(R.id.seekbarSpeed, 19);
        VIEW_INDEXES.put(R.id.lblFast, 20);
        VIEW_INDEXES.put(R.id.ll5, 21);
        VIEW_INDEXES.put(R.id.lblSound, 22);
        VIEW_INDEXES.put(R.id.ll9, 23);
        VIEW_INDEXES.put(R.id.lblHeading3, 24);
        VIEW_INDEXES.put(R.id.ll9a, 25);
        VIEW_INDEXES.put(R.id.lblAddition, 26);
        VIEW_INDEXES.put(R.id.lblSubtraction, 27);
        VIEW_INDEXES.put(R.id.ll9b, 28);
        VIEW_INDEXES.put(R.id.lblMultiplication, 29);
        VIEW_INDEXES.put(R.id.lblDivision, 30);

    }
    public SettingsBindingSw720dpImpl(DataBindingComponent bindingComponent, View root)
    {
        // The 31 requested from mapBindings is the highest slot, 30, plus one; the null argument
        // means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_INDEXES));
    }
    // The layout's views are mapped once and handed on to the superclass
    private SettingsBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // With 0 local fields, no field of Settings is watched, so only a change to the dirty bits
        // leads to a new pass. Each cast depends on the view type the layout places at that slot
        // and throws ClassCastException if it differs.
        super(bindingComponent, root, 0
                ,(CheckBox) bindings[2]
                ,(CheckBox) bindings[5]
                ,(CheckBox) bindings[4]
                ,(CheckBox) bindings[1]
                ,(CheckBox) bindings[3]
                ,(TextView) bindings[26]
                ,(TextView) bindings[12]
                ,(TextView) bindings[30]
                ,(TextView) bindings[13]
                ,(TextView) bindings[20]
                ,(TextView) bindings[15]
                ,(TextView) bindings[24]
                ,(TextView) bindings[29]
                ,(TextView) bindings[18]
                ,(TextView) bindings[22]
                ,(TextView) bindings[17]
                ,(TextView) bindings[27]
                ,(LinearLayout) bindings[9]
                ,(LinearLayout) bindings[11]
                ,(LinearLayout) bindings[16]
                ,(LinearLayout) bindings[21]
                ,(LinearLayout) bindings[23]
                ,(LinearLayout) bindings[25]
                ,(LinearLayout) bindings[28]
                ,(RelativeLayout) bindings[0]
                ,(SeekBar) bindings[14]
                ,(SeekBar) bindings[19]
                ,(EditText) bindings[10]
        );
        // After the views are found, their binding tags are removed.
        this.chkAddition.setTag(null);
        this.chkDivision.setTag(null);
        this.chkMultiplication.setTag(null);
        this.chkSound.setTag(null);
        this.chkSubtraction.setTag(null);
        // Slots 6 to 8 give the three buttons, which are cast here rather than passed to the
        // superclass.
        this.restoreButton = (Button) bindings[6];
        this.restoreButton.setTag(null);
        this.saveButton = (Button) bindings[7];
        this.saveButton.setTag(null);
        this.closeButton = (Button) bindings[8];
        this.closeButton.setTag(null);
        this.container.setTag(null);
        // Putting this binding on the root under R.id.dataBinding lets the library look it up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // The value 2 makes the first pass do work, since 2 & 0x3 is 2. If no Settings exists yet,
        // that pass sets every view's listener to null.
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    /**
     * Runs one binding pass. The flags are copied and cleared under the lock before this.mSettings
     * is read. A setSettings that lands mid-pass leaves its bit set and causes another pass
     * instead of being lost.
     */
    @Override
    public void executeBindings()
    {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // All eight listeners take their target from this one read, so a concurrent setSettings
        // cannot split them across two objects.
        final Settings settings = this.mSettings;
        // These remain null when there is no Settings, and null is what the views then receive as
        // listeners.
        DivisionClickListener settingsOnChkDivisionClickedAndroidViewViewOnClickListener = null;
        RestoreClickListener settingsRestoreDefaultsAndroidViewViewOnClickListener = null;
        MultiplicationClickListener settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener = null;
        SaveClickListener settingsSaveSettingsAndroidViewViewOnClickListener = null;
        CloseClickListener settingsCloseWindowAndroidViewViewOnClickListener = null;
        SubtractionClickListener settingsOnChkSubtractionClickedAndroidViewViewOnClickListener = null;
        AdditionClickListener settingsOnChkAdditionClickedAndroidViewViewOnClickListener = null;
        SoundClickListener settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener = null;

        // Example: flags 2 and a null Settings skip this block; flags 1 with a Settings object
        // create any missing listener and point all eight at it.
        if ((flags & 0x3L) != 0 &&settings != null) {
            // Assign DivisionClickListener //
            settingsOnChkDivisionClickedAndroidViewViewOnClickListener = this.divisionListener;
            if (settingsOnChkDivisionClickedAndroidViewViewOnClickListener == null) {
                settingsOnChkDivisionClickedAndroidViewViewOnClickListener = new DivisionClickListener();
                this.divisionListener = settingsOnChkDivisionClickedAndroidViewViewOnClickListener;
            }
            // Each pass overwrites value, so a cached listener follows the current Settings.
            settingsOnChkDivisionClickedAndroidViewViewOnClickListener.value = settings;

            settingsCloseWindowAndroidViewViewOnClickListener = this.closeListener;
            if (settingsCloseWindowAndroidViewViewOnClickListener == null) {
                settingsCloseWindowAndroidViewViewOnClickListener = new CloseClickListener();
                this.closeListener = settingsCloseWindowAndroidViewViewOnClickListener;
            }
            settingsCloseWindowAndroidViewViewOnClickListener.value = settings;

            settingsRestoreDefaultsAndroidViewViewOnClickListener = this.restoreListener;
            if (settingsRestoreDefaultsAndroidViewViewOnClickListener == null) {
                settingsRestoreDefaultsAndroidViewViewOnClickListener = new RestoreClickListener();
                this.restoreListener = settingsRestoreDefaultsAndroidViewViewOnClickListener;
            }
            settingsRestoreDefaultsAndroidViewViewOnClickListener.value = settings;

            settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener = this.multiplicationListener;
            if (settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener == null) {
                settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener = new MultiplicationClickListener();
                this.multiplicationListener = settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener;
            }
            settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener.value = settings;

            settingsSaveSettingsAndroidViewViewOnClickListener = this.saveListener;
            if (settingsSaveSettingsAndroidViewViewOnClickListener == null) {
                settingsSaveSettingsAndroidViewViewOnClickListener = new SaveClickListener();
                this.saveListener = settingsSaveSettingsAndroidViewViewOnClickListener;
            }
            settingsSaveSettingsAndroidViewViewOnClickListener.value = settings;

            settingsOnChkSubtractionClickedAndroidViewViewOnClickListener = this.subtractionListener;
            if (settingsOnChkSubtractionClickedAndroidViewViewOnClickListener == null) {
                settingsOnChkSubtractionClickedAndroidViewViewOnClickListener = new SubtractionClickListener();
                this.subtractionListener = settingsOnChkSubtractionClickedAndroidViewViewOnClickListener;
            }
            settingsOnChkSubtractionClickedAndroidViewViewOnClickListener.value = settings;

            settingsOnChkAdditionClickedAndroidViewViewOnClickListener = this.additionListener;
            if (settingsOnChkAdditionClickedAndroidViewViewOnClickListener == null) {
                settingsOnChkAdditionClickedAndroidViewViewOnClickListener = new AdditionClickListener();
                this.additionListener = settingsOnChkAdditionClickedAndroidViewViewOnClickListener;
            }
            settingsOnChkAdditionClickedAndroidViewViewOnClickListener.value = settings;


            settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener = this.soundListener;
            if (settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener == null) {
                settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener = new SoundClickListener();
                this.soundListener = settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener;
            }
            settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener.value = settings;
        }
        // This test runs whether or not a Settings exists. With none, each view's listener becomes
        // null and its clicks go unhandled, and the cached listeners stay detached with their
        // previous value.
        if ((flags & 0x3L) != 0){
            this.chkAddition.setOnClickListener(settingsOnChkAdditionClickedAndroidViewViewOnClickListener);
            this.chkDivision.setOnClickListener(settingsOnChkDivisionClickedAndroidViewViewOnClickListener);
            this.chkMultiplication.setOnClickListener(settingsOnChkMultiplicationClickedAndroidViewViewOnClickListener);
            this.chkSound.setOnClickListener(settingsOnCheckboxSoundClickedAndroidViewViewOnClickListener);

            this.chkSubtraction.setOnClickListener(settingsOnChkSubtractionClickedAndroidViewViewOnClickListener);
            this.restoreButton.setOnClickListener(settingsRestoreDefaultsAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(settingsSaveSettingsAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(settingsCloseWindowAndroidViewViewOnClickListener);

        }
    }


    /**
     * True from construction until a pass clears the mask, and again after each setSettings until
     * the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(Settings settings) {
        // The object is stored before the bit is set, so a pass that sees the bit reads it.
        // Passing null leads to a pass that clears all listeners.
        this.mSettings = settings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notify observers of the settings variable
        notifyPropertyChanged(1);
        // Only requests the pass; the views are updated when executeBindings runs.
        requestRebind();
    }
    /**
     * Passes the tapped view to onChkAdditionClicked on the stored Settings. This class attaches
     * it only after value holds a non-null Settings.
     */
    public static class AdditionClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.onChkAdditionClicked(view);
        }
    }
    /**
     * Sends a tap on restoreButton to restoreDefaults.
     */
    public static class RestoreClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.restoreDefaults(view);
        }
    }
    /**
     * Sends a tap on chkMultiplication to onChkMultiplicationClicked.
     */
    public static class MultiplicationClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.onChkMultiplicationClicked(view);
        }
    }
    /**
     * Sends a tap on chkSound to onCheckboxSoundClicked.
     */
    public static class SoundClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.onCheckboxSoundClicked(view);
        }
    }
    /**
     * Sends a tap on closeButton to closeWindow.
     */
    public static class CloseClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.closeWindow(view);
        }
    }
    /**
     * Sends a tap on saveButton to saveSettings.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.saveSettings(view);
        }
    }
    /**
     * Sends a tap on chkSubtraction to onChkSubtractionClicked.
     */
    public static class SubtractionClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.onChkSubtractionClicked(view);
        }
    }
    /**
     * Sends a tap on chkDivision to onChkDivisionClicked.
     */
    public static class DivisionClickListener implements View.OnClickListener {
        public Settings value;



        @Override
        public void onClick(View view) {
            this.value.onChkDivisionClicked(view);
        }
    }
}
