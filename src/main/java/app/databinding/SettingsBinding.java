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

/**
 * Base for the settings layout binding; subclasses provide setSettings. Only the checkboxes, seek
 * bars, edit text and container are kept in fields.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final EditText editText;
    public final CheckBox fifthCheckBox;
    public final CheckBox firstCheckBox;
    public final CheckBox fourthCheckBox;
    public final RelativeLayout container;
    public final SeekBar seekBar;
    public final SeekBar secondSeekBar;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public Settings mSettings;
    /**
     * The twelve TextViews and seven LinearLayouts are accepted so the parameter list matches the
     * layout, but none of them is stored.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox
        ,CheckBox fifthCheckBox, TextView textView1, TextView textView2, TextView textView3
        ,TextView textView4, TextView textView5, TextView textView6, TextView textView7
        ,TextView textView8, TextView textView9, TextView textView10, TextView textView11
        ,TextView textView12, LinearLayout linearLayout1, LinearLayout linearLayout2
        ,LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5
        ,LinearLayout linearLayout6, LinearLayout linearLayout7, RelativeLayout container
        ,SeekBar seekBar, SeekBar secondSeekBar, EditText editText) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.container = container;
        this.seekBar = seekBar;
        this.secondSeekBar = secondSeekBar;
        this.editText = editText;
    }
    public abstract void setSettings(Settings settings);

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
