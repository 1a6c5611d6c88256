/*
 * Abstract binding base that exposes views of a tables screen, among them an AdView, a ProgressBar
 * and three TextViews, as final fields set once by the constructor. It leaves setTables to
 * subclasses and gives the library's generic hooks no effect.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Tables;
import com.google.android.gms.ads.AdView;

public abstract class TablesBindingBase extends ViewDataBinding {
    public final LinearLayout llEquations;

    public final LinearLayout llKeypad;

    public final AdView adView;

    public final TextView txtLevel;

    public final TextView txtScore;

    public final TextView txtSpeed;

    public final RelativeLayout rootLayout;

    public final ProgressBar progressBar;


    public TablesBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout llEquations
        , LinearLayout llKeypad
        , LinearLayout llStatus
        , AdView adView
        , TextView txtLevel
        , TextView txtScore
        , TextView txtSpeed
        , RelativeLayout rootLayout
        , ProgressBar progressBar
    ) {
        // The local field count goes to ViewDataBinding unchanged; the final fields below cannot
        // be reassigned after this constructor.
        super(bindingComponent, root, localFieldCount);
        this.llEquations = llEquations;

        this.llKeypad = llKeypad;

        this.adView = adView;

        this.txtLevel = txtLevel;

        this.txtScore = txtScore;

        this.txtSpeed = txtSpeed;

        this.rootLayout = rootLayout;

        this.progressBar = progressBar;

    }
    public abstract void setTables(Tables Tables);

    @Override
    public void invalidateAll() {
    }

    /**
     * Returning false for every id tells the library that no variable was set through this generic
     * path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
