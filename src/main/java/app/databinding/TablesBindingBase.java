package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Tables;
import com.google.android.gms.ads.AdView;

/**
 * Holds the views shared by its subclasses and leaves setTables to them.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout additionLayout;

    public final LinearLayout divisionLayout;

    public final AdView adView;

    public final TextView soundLayout;

    public final TextView subtractionLayout;

    public final TextView labelView;

    public final RelativeLayout rootLayout;

    public final ProgressBar progressBar;


    /**
     * localFieldCount goes straight to ViewDataBinding. The views are stored as given, with no
     * null checks, so callers must pass them in this exact parameter order.
     */
    public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout additionLayout
        , LinearLayout divisionLayout
        , LinearLayout divisionLayout2
        , AdView adView
        , TextView soundLayout
        , TextView subtractionLayout
        , TextView labelView
        , RelativeLayout rootLayout
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.additionLayout = additionLayout;

        this.divisionLayout = divisionLayout;

        this.adView = adView;

        this.soundLayout = soundLayout;

        this.subtractionLayout = subtractionLayout;

        this.labelView = labelView;

        this.rootLayout = rootLayout;

        this.progressBar = progressBar;

    }
    public abstract void setTables(Tables Tables);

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
