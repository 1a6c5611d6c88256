/*
 * Declares the view references and the game variable shared by the game-screen bindings, and
 * leaves setGame and the binding pass to subclasses. A subclass constructor locates the views and
 * passes them to this constructor. After that, setGame stores the game in mGame and schedules
 * executeBindings, which reads mGame to wire the three option buttons. The three overrides at the
 * end report that this class handles no variable id and no observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Game;
import com.google.android.gms.ads.AdView;

public abstract class GameLayoutBinding extends ViewDataBinding {
public final AdView adView;
public final Button btnOption1;
public final Button btnOption2;
public final Button btnOption3;
public final ProgressBar progressBar;
public final RelativeLayout rootLayout;
public final TextView txtHeading;
public final TextView txtLevel;
public final TextView txtOperator;
public final TextView txtPartA;
public final TextView txtPartB;
public final TextView txtQleft;
public final TextView txtScore;
public final TextView txtSpeed;
  /**
   * Written by setGame in the subclasses before the rebind is requested, so executeBindings reads
   * the new value; it is null until then.
   */
  public Game mGame;
  /**
   * Only fourteen views are stored. The two LinearLayouts, the four label TextViews and txtEquals
   * are accepted but dropped. Subclasses must pass arguments in exactly this parameter order.
   */
  public GameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LL2, LinearLayout LL3, AdView adView, Button btnOption1,
      Button btnOption2, Button btnOption3, TextView lblLevel, TextView lblQleft, TextView lblScore,
      TextView lblSpeed, RelativeLayout rootLayout, ProgressBar progressBar, TextView txtEquals,
      TextView txtHeading, TextView txtLevel, TextView txtOperator, TextView txtPartA,
      TextView txtPartB, TextView txtQleft, TextView txtScore, TextView txtSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnOption3 = btnOption3;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.txtHeading = txtHeading;
    this.txtLevel = txtLevel;
    this.txtOperator = txtOperator;
    this.txtPartA = txtPartA;
    this.txtPartB = txtPartB;
    this.txtQleft = txtQleft;
    this.txtScore = txtScore;
    this.txtSpeed = txtSpeed;
  }
  /**
   * Implementations in this package store the game in mGame, set dirty bit 0x1 and request a
   * rebind.
   */
  public abstract void setGame(Game game);

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller the variable id was not consumed by this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
