/*
 * Wraps the inflated tables layout in a binding: the public constructor collects nine views by
 * slot through mapBindings, and the private one passes them to the base class and tags the root
 * with this binding. setTables stores its value without marking anything dirty, and the binding
 * always reports no pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.R;
import com.ixnevel.r3tutor.Tables;
import com.google.android.gms.ads.AdView;

/**
 * Binds the tables screen. Tables is the only variable and no view is bound to it: the equation
 * table and the keypad are built in code into the two layouts.
 */
public class ActivityTablesBinding extends TablesBindingBase {

    /**
     * Slot 0 is the root layout and has no entry here; ids map to slots 1 to 8, which is why
     * mapBindings is given nine slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llEquations, 1);
        sViewsWithIds.put(R.id.llKeypad, 2);
        sViewsWithIds.put(R.id.llStatus, 3);
        sViewsWithIds.put(R.id.adView, 4);
        sViewsWithIds.put(R.id.txtLevel, 5);
        sViewsWithIds.put(R.id.txtScore, 6);
        sViewsWithIds.put(R.id.txtSpeed, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    public Tables mTables;

    public ActivityTablesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityTablesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the root layout from slot 0
        // goes second to last, after the three text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (AdView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[8]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setTables(Tables tables) {
        // The value is only kept: no dirty bit is set and no rebind is requested, so it never
        // reaches the views.
        this.mTables = tables;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
