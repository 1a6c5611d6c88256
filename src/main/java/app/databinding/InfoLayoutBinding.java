/*
 * Holds the info screen's close button, root layout, heading and body views plus the Info
 * variable, and leaves setInfo and the binding pass to subclasses. The constructor stores all four
 * views it receives. The overrides at the end report no handled variable id and no observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Info;

public abstract class InfoLayoutBinding extends ViewDataBinding {
public final Button btnCloseWindow;
public final RelativeLayout infoRoot;
public final TextView txtBody;
public final TextView txtHeading;
  /**
   * Set by setInfo in the subclasses and read in executeBindings.
   */
  public Info mInfo;
  public InfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseWindow, RelativeLayout infoRoot, TextView txtBody, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseWindow = btnCloseWindow;
    this.infoRoot = infoRoot;
    this.txtBody = txtBody;
    this.txtHeading = txtHeading;
  }
  public abstract void setInfo(Info info);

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
