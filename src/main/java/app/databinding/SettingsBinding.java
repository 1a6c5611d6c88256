/*
 * Declares the abstract binding for a settings layout, keeping its checkboxes, two seek bars,
 * user-name field and container as public fields and leaving setSettings to subclasses; the three
 * ViewDataBinding hooks are overridden to do nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Settings;

public abstract class SettingsBinding extends ViewDataBinding {
    public final EditText txtUserName;
    public final CheckBox chkSubtraction;
    public final CheckBox chkAddition;
    public final CheckBox chkSound;
    public final RelativeLayout container;
    public final SeekBar seekbarDifficulty;
    public final SeekBar seekbarSpeed;
    public final CheckBox chkDivision;
    public final CheckBox chkMultiplication;
    public Settings mSettings;
    /**
     * Only the nine views named in the fields are stored; the TextView and LinearLayout arguments
     * are not kept by this class.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,CheckBox chkAddition, CheckBox chkDivision, CheckBox chkMultiplication, CheckBox chkSound
        ,CheckBox chkSubtraction, TextView lblAddition, TextView lblDifficulty, TextView lblDivision
        ,TextView lblEasy, TextView lblFast, TextView lblHard, TextView lblHeading3
        ,TextView lblMultiplication, TextView lblSlow, TextView lblSound, TextView lblSpeed
        ,TextView lblSubtraction, LinearLayout ll1, LinearLayout ll2
        ,LinearLayout ll4, LinearLayout ll5, LinearLayout ll9
        ,LinearLayout ll9a, LinearLayout ll9b, RelativeLayout container
        ,SeekBar seekbarDifficulty, SeekBar seekbarSpeed, EditText txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkAddition = chkAddition;
        this.chkDivision = chkDivision;
        this.chkMultiplication = chkMultiplication;
        this.chkSound = chkSound;
        this.chkSubtraction = chkSubtraction;
        this.container = container;
        this.seekbarDifficulty = seekbarDifficulty;
        this.seekbarSpeed = seekbarSpeed;
        this.txtUserName = txtUserName;
    }
    public abstract void setSettings(Settings settings);

    /**
     * Empty at this level, so calling invalidateAll marks nothing dirty and schedules no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, so a Settings passed through this generic entry is not applied;
     * setSettings is the way to bind one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no observed field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
