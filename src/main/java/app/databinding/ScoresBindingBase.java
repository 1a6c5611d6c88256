/*
 * Gives the scores-screen bindings one set of final view references: a subclass passes the views
 * it found, and the constructor copies the close button, the heading and four groups of ten row
 * views into fields. The scores value lives here, but storing it is left to the abstract
 * setScores. The three ViewDataBinding hooks are stubbed, so nothing is bound by variable id or by
 * observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Scores;

/**
 * Holds the scores screen's views for the three layout bindings. The score label and the six row
 * layouts are accepted in the parameter order of the layout's ids but not stored.
 */
public abstract class ScoresBindingBase extends ViewDataBinding {
    /**
     * Each group of ten below is numbered 1 to 10, and the same number across the rank, score,
     * name and date groups refers to the same row.
     */
    public final Button closeButton;
    public final TextView heading;
    public final TextView rankLabel1;
    public final TextView rankLabel2;
    public final TextView rankLabel3;
    public final TextView rankLabel4;
    public final TextView rankLabel5;
    public final TextView rankLabel6;
    public final TextView rankLabel7;
    public final TextView rankLabel8;
    public final TextView rankLabel9;
    public final TextView rankLabel10;
    public final TextView scoreView1;
    public final TextView scoreView2;
    public final TextView scoreView3;
    public final TextView scoreView4;
    public final TextView scoreView5;
    public final TextView scoreView6;
    public final TextView scoreView7;
    public final TextView scoreView8;
    public final TextView scoreView9;
    public final TextView scoreView10;
    public final TextView nameView1;
    public final TextView nameView2;
    public final TextView nameView3;
    public final TextView nameView4;
    public final TextView nameView5;
    public final TextView nameView6;
    public final TextView nameView7;
    public final TextView nameView8;
    public final TextView nameView9;
    public final TextView nameView10;
    public final TextView dateView1;
    public final TextView dateView2;
    public final TextView dateView3;
    public final TextView dateView4;
    public final TextView dateView5;
    public final TextView dateView6;
    public final TextView dateView7;
    public final TextView dateView8;
    public final TextView dateView9;
    public final TextView dateView10;
    /**
     * This class never assigns it, so it stays null unless setScores in a subclass or other code
     * stores a value.
     */
    public Scores scores;

    /**
     * Within each group the parameters come in name-sorted order (1, 10, 2, ..., 9), so a caller
     * passing views in plain numeric order would misplace them; for example, dateView10 is the
     * argument right after dateView1. The six row layouts are named 1 to 5 and 8.
     */
    public ScoresBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button closeButton, TextView heading, TextView scoreLabel
            , LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll8
            , TextView dateView1, TextView dateView10, TextView dateView2, TextView dateView3, TextView dateView4
            , TextView dateView5, TextView dateView6, TextView dateView7, TextView dateView8, TextView dateView9
            , TextView nameView1, TextView nameView10, TextView nameView2, TextView nameView3, TextView nameView4
            , TextView nameView5, TextView nameView6, TextView nameView7, TextView nameView8, TextView nameView9
            , TextView rankLabel1, TextView rankLabel10, TextView rankLabel2, TextView rankLabel3, TextView rankLabel4
            , TextView rankLabel5, TextView rankLabel6, TextView rankLabel7, TextView rankLabel8, TextView rankLabel9
            , TextView scoreView1, TextView scoreView10, TextView scoreView2, TextView scoreView3, TextView scoreView4
            , TextView scoreView5, TextView scoreView6, TextView scoreView7, TextView scoreView8, TextView scoreView9) {
        super(bindingComponent, root, localFieldCount);
        // Fields are matched to parameters by name, so the fields end up in numeric order even
        // though the arguments arrive name-sorted.
        this.closeButton = closeButton;
        this.heading = heading;
        this.rankLabel1 = rankLabel1;
        this.rankLabel2 = rankLabel2;
        this.rankLabel3 = rankLabel3;
        this.rankLabel4 = rankLabel4;
        this.rankLabel5 = rankLabel5;
        this.rankLabel6 = rankLabel6;
        this.rankLabel7 = rankLabel7;
        this.rankLabel8 = rankLabel8;
        this.rankLabel9 = rankLabel9;
        this.rankLabel10 = rankLabel10;
        this.scoreView1 = scoreView1;
        this.scoreView2 = scoreView2;
        this.scoreView3 = scoreView3;
        this.scoreView4 = scoreView4;
        this.scoreView5 = scoreView5;
        this.scoreView6 = scoreView6;
        this.scoreView7 = scoreView7;
        this.scoreView8 = scoreView8;
        this.scoreView9 = scoreView9;
        this.scoreView10 = scoreView10;
        this.nameView1 = nameView1;
        this.nameView2 = nameView2;
        this.nameView3 = nameView3;
        this.nameView4 = nameView4;
        this.nameView5 = nameView5;
        this.nameView6 = nameView6;
        this.nameView7 = nameView7;
        this.nameView8 = nameView8;
        this.nameView9 = nameView9;
        this.nameView10 = nameView10;
        this.dateView1 = dateView1;
        this.dateView2 = dateView2;
        this.dateView3 = dateView3;
        this.dateView4 = dateView4;
        this.dateView5 = dateView5;
        this.dateView6 = dateView6;
        this.dateView7 = dateView7;
        this.dateView8 = dateView8;
        this.dateView9 = dateView9;
        this.dateView10 = dateView10;
    }

    /**
     * Each subclass decides whether to keep the value and whether to schedule a rebind; the base
     * class marks nothing dirty.
     */
    public abstract void setScores(Scores scores);

    /**
     * Empty, so a request to refresh everything marks nothing dirty and schedules no rebind.
     */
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
