/*
 * Connects the info screen's close button to an Info object. The public constructor maps the
 * inflated views into a 4-slot array, and the private one passes them to the base class and
 * schedules a first pass with flag 0x2. setInfo stores the object, raises bit 0x1 and schedules
 * another pass. executeBindings takes and clears the flags under the lock and, when either bit was
 * set, gives btnCloseWindow an InfoClickListener pointing at mInfo, or a null listener when mInfo
 * is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Info;
import com.ixnevel.r3tutor.R;

public class InfoLayoutBindingSw720dpImpl extends InfoLayoutBinding  {

  /**
   * Only the heading and body are found by id, in slots 2 and 3; slot 0 is the root and slot 1 is
   * the close button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtHeading, 2);
    sViewsWithIds.put(R.id.txtBody, 3);
  }
  /**
   * Created on the first pass that has an Info and reused from then on; later passes only replace
   * its value.
   */
  public InfoClickListener mInfoCloseWindowAndroidViewViewOnClickListener;

  public InfoLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  // receives the views found by index so they can be passed on to the base constructor
  private InfoLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.btnCloseWindow.setTag(null);
    this.infoRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
          // Bit 0x2 marks the first bind, so executeBindings() sets the close listener even without an Info.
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

  @Override
  public void setInfo(Info Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock keeps a setInfo made during this pass
      // for the following one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Info info = mInfo;
    InfoClickListener infoCloseWindowAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0 && info != null) {
        if (mInfoCloseWindowAndroidViewViewOnClickListener == null) {
            mInfoCloseWindowAndroidViewViewOnClickListener = new InfoClickListener();
        }
        infoCloseWindowAndroidViewViewOnClickListener = mInfoCloseWindowAndroidViewViewOnClickListener;
        infoCloseWindowAndroidViewViewOnClickListener.value = info;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.btnCloseWindow.setOnClickListener(infoCloseWindowAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class InfoClickListener implements android.view.View.OnClickListener{
      public Info value;
        @Override
        public void onClick(android.view.View arg0) {
                    // A click on the close button calls closeWindow on the stored Info, with that
                    // button passed in.
                    value.closeWindow(arg0);
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
