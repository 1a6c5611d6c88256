/*
 * Attaches click handling for the reset and close buttons of an inflated scores layout to a Scores
 * object. The constructor collects the layout's views into a 51-slot array, passes most of them to
 * ScoresBindingBase, keeps the reset button itself, sets dirty bit 0x2 and requests a rebind.
 * setScores stores the object, sets bit 0x1 and requests another rebind. executeBindings reads and
 * clears the bits under the instance lock and attaches ResetClickListener and CloseClickListener
 * carrying the current Scores. Each listener object is created on the first pass that has a Scores
 * and reused afterwards, and with no Scores both buttons receive a null listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevel.r3tutor.Scores;

public class ScoresSw600dpBinding extends ScoresBindingBase {

    // maps layout view ids to their index in the bindings array
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        // Indices 3 to 50 appear once each; slots 0, 1 and 2 have no id entry, yet the constructor
        // reads them from the array.
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.lblMainHeading, 3);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.lblScore, 4);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll1, 5);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank1, 6);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore1, 7);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName1, 8);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate1, 9);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll2, 10);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank2, 11);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore2, 12);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName2, 13);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate2, 14);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll3, 15);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank3, 16);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore3, 17);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName3, 18);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate3, 19);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll4, 20);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank4, 21);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore4, 22);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName4, 23);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate4, 24);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll5, 25);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank5, 26);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore5, 27);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName5, 28);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate5, 29);
        // Rows 6, 7, 9 and 10 have no ll entry, only their four TextViews, so txtDate5 at 29 is
        // followed straight by txtRank6 at 30.
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank6, 30);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore6, 31);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName6, 32);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate6, 33);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank7, 34);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore7, 35);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName7, 36);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate7, 37);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.ll8, 38);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank8, 39);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore8, 40);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName8, 41);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate8, 42);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank9, 43);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore9, 44);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName9, 45);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate9, 46);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtRank10, 47);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtScore10, 48);
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtName10, 49);
        // 50 is the highest index, matching the 51-slot array; adding an entry above 50 means
        // raising that count too.
        VIEW_INDEXES.put(com.ixnevel.r3tutor.R.id.txtDate10, 50);
    }
    public final Button resetButton;
    /**
     * The listener caches stay null until a pass sees a non-null Scores, then the same objects are
     * reused with a new value.
     */
    public ResetClickListener resetListener;
    public CloseClickListener closeListener;

    public ScoresSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        // 51 slots, one more than the top index 50 in VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, null, VIEW_INDEXES));
    }

    private ScoresSw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives these views by position: slot 2's Button, the two heading
        // TextViews, the row layouts, then date, name, rank and score groups, each ordered row 1,
        // 10, 2 to 9 (dates: bindings[9], [50], [14], ...); any change must keep both orders in
        // step.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[38]
                , (TextView) bindings[9]
                , (TextView) bindings[50]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[24]
                , (TextView) bindings[29]
                , (TextView) bindings[33]
                , (TextView) bindings[37]
                , (TextView) bindings[42]
                , (TextView) bindings[46]
                , (TextView) bindings[8]
                , (TextView) bindings[49]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[28]
                , (TextView) bindings[32]
                , (TextView) bindings[36]
                , (TextView) bindings[41]
                , (TextView) bindings[45]
                , (TextView) bindings[6]
                , (TextView) bindings[47]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[21]
                , (TextView) bindings[26]
                , (TextView) bindings[30]
                , (TextView) bindings[34]
                , (TextView) bindings[39]
                , (TextView) bindings[43]
                , (TextView) bindings[7]
                , (TextView) bindings[48]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[22]
                , (TextView) bindings[27]
                , (TextView) bindings[31]
                , (TextView) bindings[35]
                , (TextView) bindings[40]
                , (TextView) bindings[44]
        );
        // Once mapping is done, plain tags on closeButton and the root LinearLayout are cleared;
        // the binding is stored under its own keyed tag on root.
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resetButton = (Button) bindings[1];
        this.resetButton.setTag(null);
        // Keyed tags live apart from the plain tag, so the clears above leave this value in place.
        root.setTag(com.ixnevel.r3tutor.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 marks the first bind, so executeBindings() sets the button listeners even if setScores is
            // never called. This also replaces the -1 from the field initializer, which runs when
            // super returns.
            invalidations = 2L;
        }
        // Schedules the first pass; with only 0x2 set and no Scores, both buttons get null
        // listeners.
        requestRebind();
    }

    /**
     * True while any dirty bit remains: from construction (value 2) until executeBindings clears
     * it, and again after every setScores.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (invalidations != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No deduplication: setting the same object again still sets 0x1 and runs a pass, and setting
     * null makes the next pass detach both listeners.
     */
    @Override
    public void setScores(Scores scores) {
        this.scores = scores;
        synchronized(this) {
            invalidations |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setScores that arrives after the clear sets
        // 0x1 anew and gets its own pass.
        synchronized(this) {
            dirtyFlags = invalidations;
            invalidations = 0;
        }
        Scores scores = this.scores;
        ResetClickListener resetBtnClickJavaLangObjectNull = null;
        CloseClickListener scoresCloseWindowAndroidViewViewNull = null;

        // 0x3 covers both bits, so flags 2 (first pass), 1 (after setScores) and 3 (both pending)
        // all enter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (scores != null) {
                // Reuse of the cached object keeps one listener attached across Scores changes.
                resetBtnClickJavaLangObjectNull = resetListener;
                if (resetBtnClickJavaLangObjectNull == null) {
                    resetBtnClickJavaLangObjectNull = new ResetClickListener();
                    resetListener = resetBtnClickJavaLangObjectNull;
                }
                resetBtnClickJavaLangObjectNull.value = scores;
                scoresCloseWindowAndroidViewViewNull = closeListener;
                if (scoresCloseWindowAndroidViewViewNull == null) {
                    scoresCloseWindowAndroidViewViewNull = new CloseClickListener();
                    closeListener = scoresCloseWindowAndroidViewViewNull;
                }
                scoresCloseWindowAndroidViewViewNull.value = scores;
            }
        }
        // Null listeners are attached as well; setOnClickListener(null) drops the previous one, so
        // after scores becomes null and a pass runs, clicks no longer reach the old Scores.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(scoresCloseWindowAndroidViewViewNull);
            this.resetButton.setOnClickListener(resetBtnClickJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ResetClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings() sets this to a non-null Scores before attaching the listener to a button.
         */
        public Scores value;
        @Override
        public void onClick(View view) {
            // value is read when the click happens, so it reaches the Scores from the latest pass,
            // with the clicked view passed along.
            value.resetScores(view);
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * Updated in place by each pass with a Scores, so the attached instance always forwards to
         * the newest one.
         */
        public Scores value;
        @Override
        public void onClick(View view) {
            value.closeWindow(view);
        }
    }
    // dirty flag
    public long invalidations = -1;
}
