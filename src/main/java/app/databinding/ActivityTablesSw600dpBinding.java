package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the tables layout of the layout-sw600dp folder, which holds the same views.
 */
public class ActivityTablesSw600dpBinding extends ActivityTablesBinding {

    public ActivityTablesSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
