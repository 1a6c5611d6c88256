/*
 * Holds references to the main screen's play button, heading, root layout, sign-in button and
 * sign-in text, and declares setActivity for subclasses to implement. The constructor receives
 * eight views but stores only those five; btnGame2, btnSettings and ivLogo are dropped. The
 * overrides at the end report that no variable id and no observable field is handled, and
 * setVariable returns false for any id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.MainActivity;
import com.google.android.gms.common.SignInButton;

public abstract class MainLayoutBinding extends ViewDataBinding {
public final Button btnPlay;
public final TextView lblHeading;
public final RelativeLayout relativeLayout;
public final SignInButton sign_in_button;
public final TextView txtGoogleSignIn;
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGame2, Button btnPlay, Button btnSettings, ImageView ivLogo, TextView lblHeading,
      RelativeLayout relativeLayout, SignInButton sign_in_button, TextView txtGoogleSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.lblHeading = lblHeading;
    this.relativeLayout = relativeLayout;
    this.sign_in_button = sign_in_button;
    this.txtGoogleSignIn = txtGoogleSignIn;
  }
  public abstract void setActivity(MainActivity activity);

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
