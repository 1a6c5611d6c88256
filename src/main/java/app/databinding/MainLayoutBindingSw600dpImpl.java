package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.MainActivity;
import com.ixnevel.r3tutor.R;
import com.google.android.gms.common.SignInButton;

/**
 * Binds the main screen. No variable is bound, so executeBindings() only clears the dirty flags.
 */
public class MainLayoutBindingSw600dpImpl extends MainLayoutBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lblHeading, 1);
    sViewsWithIds.put(R.id.ivLogo, 2);
    sViewsWithIds.put(R.id.btnSettings, 3);
    sViewsWithIds.put(R.id.btnPlay, 4);
    sViewsWithIds.put(R.id.btnGame2, 5);
    sViewsWithIds.put(R.id.txtGoogleSignIn, 6);
    sViewsWithIds.put(R.id.sign_in_button, 7);
  }

  public MainLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root layout at 0, and ids mapped to slots 1 to 7 above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  // receives the views found by index so they can be passed on to the base constructor
  private MainLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, so btnGame2 (slot 5) comes first.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (SignInButton) bindings[7]
        , (TextView) bindings[6]
        );
    this.relativeLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
          // Bit 0x2 keeps hasPendingBindings() reporting pending work until executeBindings() has run once.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The body is empty: no dirty bit is set and the activity is not kept.
   */
  @Override
  public void setActivity(MainActivity Activity) {
  }

  /**
   * Nothing to rebind; this pass only clears the flags so hasPendingBindings() returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
