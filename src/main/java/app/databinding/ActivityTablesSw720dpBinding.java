package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the tables layout of the layout-sw720dp folder, which holds the same views.
 */
public class ActivityTablesSw720dpBinding extends ActivityTablesBinding {

    public ActivityTablesSw720dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
