/*
 * Connects the game screen's views to a Game object so the three option buttons forward their
 * clicks to it. The public constructor maps the inflated views into a 21-slot array, and the
 * private one passes them to the base class and schedules a first pass. setGame stores the game,
 * raises dirty bit 0x1 and schedules another pass. executeBindings takes and clears the flags
 * under the lock and, if bit 0x1 or 0x2 was set, installs a single shared GameClickListener on all
 * three buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Game;
import com.ixnevel.r3tutor.R;
import com.google.android.gms.ads.AdView;

public class GameLayoutBindingSw720dpImpl extends GameLayoutBinding  {

  /**
   * Slots 4 to 20 are filled by layout id. Slots 0 to 3, which hold the root and the three
   * buttons, are not listed here, so mapBindings locates them without an id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtHeading, 4);
    sViewsWithIds.put(R.id.txtOperator, 5);
    sViewsWithIds.put(R.id.txtPartA, 6);
    sViewsWithIds.put(R.id.txtPartB, 7);
    sViewsWithIds.put(R.id.txtEquals, 8);
    sViewsWithIds.put(R.id.LL2, 9);
    sViewsWithIds.put(R.id.lblQleft, 10);
    sViewsWithIds.put(R.id.lblLevel, 11);
    sViewsWithIds.put(R.id.lblSpeed, 12);
    sViewsWithIds.put(R.id.lblScore, 13);
    sViewsWithIds.put(R.id.LL3, 14);
    sViewsWithIds.put(R.id.txtQleft, 15);
    sViewsWithIds.put(R.id.txtLevel, 16);
    sViewsWithIds.put(R.id.txtSpeed, 17);
    sViewsWithIds.put(R.id.txtScore, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
    sViewsWithIds.put(R.id.adView, 20);
  }
  /**
   * Made on the first pass that has a game and kept afterwards; later passes only replace its
   * value.
   */
  public GameClickListener mGameOnClickAndroidViewViewOnClickListener;

  public GameLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }
  // receives the views found by index so they can be passed on to the base constructor
  private GameLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[14]
        , (AdView) bindings[20]
        , (Button) bindings[2]
        , (Button) bindings[1]
        , (Button) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[0]
        , (ProgressBar) bindings[19]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[16]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        );
    this.btnOption1.setTag(null);
    this.btnOption2.setTag(null);
    this.btnOption3.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
          // Bit 0x2 marks the first bind, so executeBindings() sets the button listeners even if no game has
          // been set.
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
  public void setGame(Game Game) {
    this.mGame = Game;
    synchronized(this) {
      // Bit 0x1 marks the game as changed. Either bit (mask 0x3) triggers rebinding in executeBindings().
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setGame called during this pass
      // sets bit 0x1 again and is handled by the next pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Game game = mGame;
    GameClickListener gameOnClickAndroidViewViewOnClickListener = null;

    // Example: after construction the flags are 0x2 and mGame is null, so this block is skipped
    // and the buttons receive a null listener. After setGame(g) the flags are 0x1, so the shared
    // listener is created if needed and its value becomes g.
    if ((dirtyFlags & 0x3L) != 0 && game != null) {
        if (mGameOnClickAndroidViewViewOnClickListener == null) {
            mGameOnClickAndroidViewViewOnClickListener = new GameClickListener();
        }
        gameOnClickAndroidViewViewOnClickListener = mGameOnClickAndroidViewViewOnClickListener;
        gameOnClickAndroidViewViewOnClickListener.value = game;
    }
    // This runs even when game is null, so clearing the game removes the click listener from all
    // three buttons.
    if ((dirtyFlags & 0x3L) != 0) {
            this.btnOption1.setOnClickListener(gameOnClickAndroidViewViewOnClickListener);
            this.btnOption2.setOnClickListener(gameOnClickAndroidViewViewOnClickListener);
            this.btnOption3.setOnClickListener(gameOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class GameClickListener implements android.view.View.OnClickListener{
      public Game value;
        @Override
        public void onClick(android.view.View arg0) {
                    // All three buttons reach this one Game method, with the clicked view passed
                    // in.
                    value.onClick(arg0);
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
