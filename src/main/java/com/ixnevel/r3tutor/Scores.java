/*
 * Shows one ten-row high-score table, chosen by the TYPE extra, and lets the user reset it.
 * onCreate reads the type and binds the heading and the forty row views. It then reads rank,
 * score, name and date for indices 0 to 9 from the shared store, under keys such as MCrank0 or
 * TTscore9, into the four arrays and copies them onto the views. resetScores asks for confirmation
 * and, on Yes, rewrites both the views and the stored keys for that table. It depends on scoreType
 * and prefs, so onCreate must have run first.
 */
package com.ixnevel.r3tutor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ScoresBindingBase;

public class Scores extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Must match MainActivity's store name, since that screen seeds these keys on first use.
     */
    public String prefsName = "EdLR3TutorData";
    
    public TextView heading;
    public TextView rankLabel1, rankLabel2, rankLabel3, rankLabel4, rankLabel5, rankLabel6, rankLabel7, rankLabel8, rankLabel9, rankLabel10;
    public TextView scoreView1, scoreView2, scoreView3, scoreView4, scoreView5, scoreView6, scoreView7, scoreView8, scoreView9, scoreView10;
    public TextView nameView1, nameView2, nameView3, nameView4, nameView5, nameView6, nameView7, nameView8, nameView9, nameView10;
    public TextView dateView1, dateView2, dateView3, dateView4, dateView5, dateView6, dateView7, dateView8, dateView9, dateView10;
    /**
     * Index 0 holds the top row, and each index maps to the view numbered one higher, e.g.
     * scores[9] to scoreView10.
     */
    public Integer[] ranks = new Integer[10];
    public Integer[] scores = new Integer[10];
    public String[] names = new String[10];
    public String[] dates = new String[10];
    /**
     * Key prefix for every stored field, such as MC or TT; onCreate sets it from the TYPE extra.
     */
    public String scoreType;

    /**
     * Finishing returns to whatever screen started this one.
     */
    public void closeWindow(View view) {
        finish();
    }

    /**
     * Nothing changes unless Yes is pressed; No passes a null listener, which only closes the
     * dialog.
     */
    public void resetScores(View view) {
        // Ask before clearing this table's scores
        new AlertDialog.Builder(Scores.this)
                .setTitle("Reset scores")
                .setMessage("Are you sure?")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Restore screen view of scores
                        rankLabel1.setText("1");
                        rankLabel2.setText("2");
                        rankLabel3.setText("3");
                        rankLabel4.setText("4");
                        rankLabel5.setText("5");
                        rankLabel6.setText("6");
                        rankLabel7.setText("7");
                        rankLabel8.setText("8");
                        rankLabel9.setText("9");
                        rankLabel10.setText("10");
                        // The score views show the no_score text here while the stored value is 0,
                        // so reopening the screen displays 0 instead.
                        scoreView1.setText(R.string.no_score);
                        scoreView2.setText(R.string.no_score);
                        scoreView3.setText(R.string.no_score);
                        scoreView4.setText(R.string.no_score);
                        scoreView5.setText(R.string.no_score);
                        scoreView6.setText(R.string.no_score);
                        scoreView7.setText(R.string.no_score);
                        scoreView8.setText(R.string.no_score);
                        scoreView9.setText(R.string.no_score);
                        scoreView10.setText(R.string.no_score);
                        nameView1.setText(R.string.nobody);
                        nameView2.setText(R.string.nobody);
                        nameView3.setText(R.string.nobody);
                        nameView4.setText(R.string.nobody);
                        nameView5.setText(R.string.nobody);
                        nameView6.setText(R.string.nobody);
                        nameView7.setText(R.string.nobody);
                        nameView8.setText(R.string.nobody);
                        nameView9.setText(R.string.nobody);
                        nameView10.setText(R.string.nobody);
                        dateView1.setText(R.string.bday_1);
                        dateView2.setText(R.string.bday_1);
                        dateView3.setText(R.string.bday_1);
                        dateView4.setText(R.string.bday_1);
                        dateView5.setText(R.string.bday_1);
                        dateView6.setText(R.string.bday_1);
                        dateView7.setText(R.string.bday_1);
                        dateView8.setText(R.string.bday_1);
                        dateView9.setText(R.string.bday_1);
                        dateView10.setText(R.string.bday_1);
                        // Reset the stored scores for this table
                        prefsEditor = prefs.edit();
                        for (int index = 0; index < 10; index++) {
                            prefsEditor.putInt(scoreType + "rank" + index, index + 1);
                            prefsEditor.putInt(scoreType + "score" + index, 0);
                            prefsEditor.putString(scoreType + "name" + index, getString(R.string.nobody));
                            prefsEditor.putString(scoreType + "date" + index, getString(R.string.bday_1));
                        }
                        // One apply covers all forty writes and saves them asynchronously.
                        prefsEditor.apply();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoresBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_scores);
        binding.setScores(this);
        
        // Get what score type this is
        scoreType = getIntent().getStringExtra("TYPE");
        
        // Associate the heading
        heading = binding.heading;
        // Only the exact value MC selects the MC heading. Any other type gets the TT heading,
        // though the keys still use the given prefix.
        heading.setText(scoreType.equals("MC") ? R.string.mc_scores : R.string.tt_scores);
        // Associate the ranks
        rankLabel1 = binding.rankLabel1;
        rankLabel2 = binding.rankLabel2;
        rankLabel3 = binding.rankLabel3;
        rankLabel4 = binding.rankLabel4;
        rankLabel5 = binding.rankLabel5;
        rankLabel6 = binding.rankLabel6;
        rankLabel7 = binding.rankLabel7;
        rankLabel8 = binding.rankLabel8;
        rankLabel9 = binding.rankLabel9;
        rankLabel10 = binding.rankLabel10;
        // Associate the scores
        scoreView1 = binding.scoreView1;
        scoreView2 = binding.scoreView2;
        scoreView3 = binding.scoreView3;
        scoreView4 = binding.scoreView4;
        scoreView5 = binding.scoreView5;
        scoreView6 = binding.scoreView6;
        scoreView7 = binding.scoreView7;
        scoreView8 = binding.scoreView8;
        scoreView9 = binding.scoreView9;
        scoreView10 = binding.scoreView10;
        // Associate the names
        nameView1 = binding.nameView1;
        nameView2 = binding.nameView2;
        nameView3 = binding.nameView3;
        nameView4 = binding.nameView4;
        nameView5 = binding.nameView5;
        nameView6 = binding.nameView6;
        nameView7 = binding.nameView7;
        nameView8 = binding.nameView8;
        nameView9 = binding.nameView9;
        nameView10 = binding.nameView10;
        // Associate the dates
        dateView1 = binding.dateView1;
        dateView2 = binding.dateView2;
        dateView3 = binding.dateView3;
        dateView4 = binding.dateView4;
        dateView5 = binding.dateView5;
        dateView6 = binding.dateView6;
        dateView7 = binding.dateView7;
        dateView8 = binding.dateView8;
        dateView9 = binding.dateView9;
        dateView10 = binding.dateView10;
        
        // Read the existing ranks, scores, names and dates from preferences
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Missing keys fall back to rank 0, score 0 and empty strings, so an unseeded table shows
        // zeros and blank names rather than the reset defaults.
        for (int index = 0; index < 10; index++) {
            ranks[index] = prefs.getInt(scoreType + "rank" + index, 0);
            scores[index] = prefs.getInt(scoreType + "score" + index, 0);
            names[index] = prefs.getString(scoreType + "name" + index, "");
            dates[index] = prefs.getString(scoreType + "date" + index, "");
        }
        // Display on the screen
        rankLabel1.setText(String.valueOf(ranks[0]));
        rankLabel2.setText(String.valueOf(ranks[1]));
        rankLabel3.setText(String.valueOf(ranks[2]));
        rankLabel4.setText(String.valueOf(ranks[3]));
        rankLabel5.setText(String.valueOf(ranks[4]));
        rankLabel6.setText(String.valueOf(ranks[5]));
        rankLabel7.setText(String.valueOf(ranks[6]));
        rankLabel8.setText(String.valueOf(ranks[7]));
        rankLabel9.setText(String.valueOf(ranks[8]));
        rankLabel10.setText(String.valueOf(ranks[9]));
        scoreView1.setText(String.valueOf(scores[0]));
        scoreView2.setText(String.valueOf(scores[1]));
        scoreView3.setText(String.valueOf(scores[2]));
        scoreView4.setText(String.valueOf(scores[3]));
        scoreView5.setText(String.valueOf(scores[4]));
        scoreView6.setText(String.valueOf(scores[5]));
        scoreView7.setText(String.valueOf(scores[6]));
        scoreView8.setText(String.valueOf(scores[7]));
        scoreView9.setText(String.valueOf(scores[8]));
        scoreView10.setText(String.valueOf(scores[9]));
        // Names and dates are stored as strings and shown as they are.
        nameView1.setText(names[0]);
        nameView2.setText(names[1]);
        nameView3.setText(names[2]);
        nameView4.setText(names[3]);
        nameView5.setText(names[4]);
        nameView6.setText(names[5]);
        nameView7.setText(names[6]);
        nameView8.setText(names[7]);
        nameView9.setText(names[8]);
        nameView10.setText(names[9]);
        dateView1.setText(dates[0]);
        dateView2.setText(dates[1]);
        dateView3.setText(dates[2]);
        dateView4.setText(dates[3]);
        dateView5.setText(dates[4]);
        dateView6.setText(dates[5]);
        dateView7.setText(dates[6]);
        dateView8.setText(dates[7]);
        dateView9.setText(dates[8]);
        dateView10.setText(dates[9]);
    }
}
