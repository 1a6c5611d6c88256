/*
 * Runs a timed arithmetic drill in which twelve generated equations are answered through an
 * on-screen keypad while a background thread drains a progress bar that correct answers refill.
 * onCreate builds the equation rows and keypad buttons in code, loads settings from shared
 * preferences and starts the timer thread. resetLevel and generateQuestions fill the rows, and
 * advanceRow highlights the row being asked. Each keypad press goes through clickListener to
 * CheckAnswer, which builds the typed number, scores it and moves currentRow on; finishing all
 * twelve rows raises the level and speed and builds a new table. After the bar runs out, the next
 * keypad press ends the game, saves any top-ten score and resets to level one. The fields
 * progress, stopped, paused and progressBonus are shared between the UI thread and the timer
 * thread.
 */
package com.ixnevel.r3tutor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.ui.RatingDialogHelper;

import app.databinding.TablesBindingBase;

public class Tables extends AppCompatActivity
{
	public String userName;
	public TablesBindingBase binding;
	/**
	 * Name of the SharedPreferences file that loadPreferences reads and that endGame and the sound
	 * toggle write.
	 */
	public String prefsName = "EdLR3TutorData";
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	/**
	 * Holds the stored difficulty plus one, because loadPreferences adds 1. It sets the operand
	 * range in generateQuestions and multiplies every score change.
	 */
	public int difficulty;
	/**
	 * Current speed step. It chooses delayMillis, becomes the progress bonus for a correct answer
	 * and rises by one with each completed table.
	 */
	public int speed;
	public boolean soundOn;
	/**
	 * Read by generateQuestions: rows cycle through +, −, × and ÷ and skip any operation whose
	 * flag is false.
	 */
	public boolean doingAddition = true;
	public boolean doingSubtraction = true;
	public boolean doingMultiplication = true;
	public boolean doingDivision = true;

	public ProgressBar progressBar;
	/**
	 * The timer thread drains progress only while this and paused are both false. The go menu
	 * item, the first keypad press and the end of each table change it.
	 */
	public boolean stopped = true;
	public MenuItem goMenuItem;
	public boolean paused = false;
	/**
	 * Bar value, full at 100. The timer thread subtracts progressDecrement on each tick and caps
	 * it at 100.
	 */
	public int progress = 100;
	public int progressDecrement = 1;
	/**
	 * Added once on the next timer tick after a correct answer and then cleared.
	 */
	public int progressBonus = 0;
	/**
	 * Speed from the settings, which resetLevel restores when play goes back to level 1.
	 */
	public int initialSpeed;
	/**
	 * Sleep per timer tick in milliseconds. Speed 10 gives 50 + 2 * 300 = 650 ms, and speed 15
	 * gives (10 - 3) * 5 = 35 ms.
	 */
	public int delayMillis;
	/**
	 * Splits the slow formula (300 ms per step) from the fast one (5 ms per step). At speed 12
	 * both give 50 ms.
	 */
	public int speedThreshold = 12;

	public int score = 0;
	public int pointsFactor = 2;
	public AdRequest adRequest;
	public int level = 1;
	/**
	 * Number of rows in a table. answers and every id array below are indexed by row 0 to 11, so
	 * they must hold at least this many entries.
	 */
	public int questionCount = 12;
	public int[] answers = new int[questionCount];
	public int columnCount = 5;
	public int rowCount = 12;
	public int operandA = 0;
	public int operandB = 0;
	public int previousOperandA = 0;
	public int previousOperandB = 0;

	/**
	 * Parallel top-ten scoreboard arrays with the highest score at index 0. loadPreferences fills
	 * them and endGame saves them under keys "TTrank0" to "TTdate9".
	 */
	public Integer ranks[] = new Integer[10];
	public Integer scores[] = new Integer[10];
	public String names[] = new String[10];
	public String dates[] = new String[10];

	/**
	 * Built during activity construction, so it is bound to the main looper, and the timer
	 * thread's posts run on the UI thread.
	 */
	public Handler handler = new Handler();

	public AdView adView;

	public TextView levelView;
	public TextView speedView;
	public TextView scoreView;

	public SoundPool soundPool;

	/**
	 * Sample ids returned by SoundPool.load in onCreate and played by CheckAnswer.
	 */
	public int rightAnswerSoundId = -1;
	public int wrongAnswerSoundId = -1;

	/**
	 * Digits typed for the current row. Enter and Delete both clear it.
	 */
	public String typedAnswer = "";

	/**
	 * Index of the row being answered. generateQuestions sets it to 0 and each correct answer adds
	 * one.
	 */
	public int currentRow;

	/**
	 * Ids given to the rows, cells and buttons created in code, so that findViewById can find them
	 * later.
	 */
	public int[] rowIds = {R.id.row1Id, R.id.row2Id, R.id.row3Id, R.id.row4Id, R.id.row5Id, R.id.row6Id, R.id.row7Id, R.id.row8Id, R.id.row9Id, R.id.row10Id, R.id.row11Id, R.id.row12Id};
	public int[] partAIds = {R.id.partA1Id, R.id.partA2Id, R.id.partA3Id, R.id.partA4Id, R.id.partA5Id, R.id.partA6Id, R.id.partA7Id, R.id.partA8Id, R.id.partA9Id, R.id.partA10Id, R.id.partA11Id, R.id.partA12Id};
	public int[] operatorIds = {R.id.operator1Id, R.id.operator2Id, R.id.operator3Id, R.id.operator4Id, R.id.operator5Id, R.id.operator6Id, R.id.operator7Id, R.id.operator8Id, R.id.operator9Id, R.id.operator10Id, R.id.operator11Id, R.id.operator12Id};
	public int[] partBIds = {R.id.partB1Id, R.id.partB2Id, R.id.partB3Id, R.id.partB4Id, R.id.partB5Id, R.id.partB6Id, R.id.partB7Id, R.id.partB8Id, R.id.partB9Id, R.id.partB10Id, R.id.partB11Id, R.id.partB12Id};
	public int[] answerIds = {R.id.answer1Id, R.id.answer2Id, R.id.answer3Id, R.id.answer4Id, R.id.answer5Id, R.id.answer6Id, R.id.answer7Id, R.id.answer8Id, R.id.answer9Id, R.id.answer10Id, R.id.answer11Id, R.id.answer12Id};
	/**
	 * Button i uses index i - 1: index 9 is the "0" key, 10 is Enter and 11 is Delete.
	 */
	public int[] keypadButtonIds = {R.id.keypadButton1Id, R.id.keypadButton2Id, R.id.keypadButton3Id, R.id.keypadButton4Id, R.id.keypadButton5Id, R.id.keypadButton6Id, R.id.keypadButton7Id, R.id.keypadButton8Id, R.id.keypadButton9Id, R.id.keypadButton10Id, R.id.keypadButton11Id, R.id.keypadButton12Id};

	/**
	 * Best score of this activity instance. It changes only when a score enters the top ten, and
	 * it starts at -999 so the first such score always replaces it.
	 */
	public final BestScore bestScoreHolder = new BestScore();
	public class BestScore {
		public int value = -999;
	}

	/**
	 * A press while stopped starts play and is also checked as an answer. A press while running
	 * after progress has fallen below 1 ends the game and is not checked.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (stopped) {
				stopped = false;
				goMenuItem.setIcon(R.drawable.ic_pause);
			} else if (progress < 1) {
				progress = 100;
				progressBar.setProgress(100);
				stopped = true;
				goMenuItem.setIcon(R.drawable.ic_go);
				endGame();

				// A fresh request reloads the banner at game over.
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				adRequest = adRequestBuilder.build();
				adView.loadAd(adRequest);

				showMessage("Game over", getString(R.string.game_end_text));
				// Reloading before resetLevel makes it restore the configured speed, and it also
				// rereads the scoreboard endGame has just written.
				loadPreferences();
				resetLevel();
				return;
			}
			CheckAnswer(v);
		}
	};

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Inflates the layout and exposes this activity to it as the tables variable.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_tables);
		binding.setTables(this);

		// Two streams let the right-answer and wrong-answer sounds overlap.
		final int MAX_STREAMS = 2;

		final AudioAttributes audioAttributes = new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
			.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
			.build();

		soundPool = new SoundPool.Builder()
			.setMaxStreams(MAX_STREAMS)
			.setAudioAttributes(audioAttributes)
			.build();

		// load returns at once and decodes in the background. The ids are kept for CheckAnswer.
		rightAnswerSoundId = soundPool.load(this, R.raw.right_answer_1, 1);
		wrongAnswerSoundId = soundPool.load(this, R.raw.wrong_answer_1, 1);

		// Only heightDp is used afterwards, for the text size. The other values are just logged.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int heightPixels = displayMetrics.heightPixels;
		int widthPixels = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		float heightDp = heightPixels / density;
		float widthDp = widthPixels / density;
		Log.d("EdsTag", "Screen height " + heightPixels + "px");
		Log.d("EdsTag", "Screen width " + widthPixels + "px");
		Log.d("EdsTag", "Density " + density);
		Log.d("EdsTag", "Screen height " + heightDp + "dp");
		Log.d("EdsTag", "Screen width " + widthDp + "dp");

		// Only logs the screen size class and changes nothing.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			Log.d("EdsTag","Large screen");
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			Log.d("EdsTag","Normal sized screen");
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			Log.d("EdsTag","Small sized screen");
		} else {
			Log.d("EdsTag","Screen size is neither large, normal or small");
		}

		/////////////////////////////////////////////////////////////////////////////////
		//    Equations
		/////////////////////////////////////////////////////////////////////////////////

		TableLayout tableLayout = new TableLayout(this);
		TableLayout.LayoutParams tableParms = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
		tableLayout.setLayoutParams(tableParms);
		tableLayout.setShrinkAllColumns(true);
		tableLayout.setStretchAllColumns(true);

		int rowIndex = -1;

		// Builds 12 rows of 5 cells: operand A, operator, operand B, "=" and answer. The "=" cell
		// gets no id because it never changes.
		for (int y = 0; y < rowCount; y++) {
			TableRow tableRow = new TableRow(this);
			rowIndex++;

			for(int x = 0; x < columnCount; x++) {
				// Create a TextView to house the value of the table
				TextView textView = new TextView(this);
				String tableState = "";

				if (x == 0) {
					textView.setId(partAIds[y]);
					tableState = "?";
					textView.setText(tableState);
				} else if (x == 1) {
					textView.setId(operatorIds[y]);
					tableState = "x";
					textView.setText(tableState);
				} else if (x == 2) {
					textView.setId(partBIds[y]);
					tableState = "?";
					textView.setText(tableState);
				} else if (x == 3) {
					tableState = "=";
					textView.setText(tableState);
				} else if (x == 4) {
					tableState = "?";
					textView.setText(tableState);
					// rowIndex always equals y here.
					textView.setId(answerIds[rowIndex]);
				} else {
					textView.setText(tableState);
				}

				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
				// At 700 dp height the size is 700 * 0.0603 - 20.387 ≈ 21.8 sp. Below about 537 dp
				// the 12 sp floor applies.
				textView.setTextSize(Math.max(12.0f, heightDp * 0.0603f - 20.387f));
				tableRow.addView(textView);
			}
			tableRow.setId(rowIds[rowIndex]);
			tableLayout.addView(tableRow);
		}

		// Attaching the table to the bound layout makes the cell ids findable by generateQuestions
		// and CheckAnswer.
		binding.llEquations.addView(tableLayout);

		/////////////////////////////////////////////////////////////////////////////////
		//    Keypad
		/////////////////////////////////////////////////////////////////////////////////

		TableLayout keyLayout = new TableLayout(this);
		TableLayout.LayoutParams keyLayoutParms = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
		tableLayout.setLayoutParams(keyLayoutParms);
		tableLayout.setShrinkAllColumns(true);
		tableLayout.setStretchAllColumns(true);

		int i = 0;

		// i counts from 1 up: 1 to 9 label digit keys, 10 labels 0, 11 is Enter and 12 is Delete.
		// At 13 the inner loop breaks, so the third row holds only Enter and Delete.
		for (int y=0; y<3; y++) {
			TableRow tableRow = new TableRow(this);

			for(int x=0; x<5; x++) {
				i++;
				Button myButton = new Button(this);

				if (i <10) {
					myButton.setText(String.valueOf(i));
				} else if (i == 10) {
					myButton.setText("0");
				} else if (i == 11) {
					myButton.setText(getString(R.string.enter));
				} else if (i == 12) {
					myButton.setText(getString(R.string.delete));
				} else {
					break;
				}

				// Every key shares clickListener, which tells the keys apart by id.
				myButton.setId(keypadButtonIds[i-1]);
				myButton.setOnClickListener(clickListener);
				tableRow.addView(myButton);
			}
			// keypad rows go into the equations table, which is already attached
			tableLayout.addView(tableRow);
		}

		// Enter spans three columns and Delete spans two, so the short third row fills all five
		// columns. The cast works because each button was added to a TableRow.
		Button tempButton = findViewById(keypadButtonIds[10]);
		TableRow.LayoutParams lp = (TableRow.LayoutParams) tempButton.getLayoutParams();
		lp.span = 3;
		tempButton.setLayoutParams(lp);

		tempButton = findViewById(keypadButtonIds[11]);
		lp = (TableRow.LayoutParams) tempButton.getLayoutParams();
		lp.span = 2;
		tempButton.setLayoutParams(lp);

		binding.llKeypad.addView(keyLayout);

		/////////////////////////////////////////////////////////////////////////////////
		//    Other initializations
		/////////////////////////////////////////////////////////////////////////////////

		loadPreferences();

		// The completion callback does nothing, so the banner load below does not wait for
		// initialization.
		MobileAds.initialize(this,
			new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {}
			});

		adView = binding.adView;
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);

		progressBar = binding.progressBar;
		levelView = binding.txtLevel;
		speedView = binding.txtSpeed;
		scoreView = binding.txtScore;
		// Needs progressBar and the three text views assigned above. It also fills the first table
		// and highlights row 0.
		resetLevel();

		// Timer loop: drain progress under the activity lock, post the bar update to the UI
		// thread, then sleep delayMillis.
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					if (progress < -1000 || isDestroyed()) break;

					// CheckAnswer sets the bonus under the same lock, so none is lost between the
					// read and the clear.
					synchronized (Tables.this) {
						if (!paused && !stopped) {
							// The bonus is added once and then cleared on every tick, so each correct
							// answer refills the bar only once. Progress is capped at 100 but has no
							// lower bound here. The loop ends when progress falls below -1000 or
							// the activity is destroyed.
							progress = progress - progressDecrement + progressBonus;
							if (progress > 100) progress = 100;
						}

						// The clear also runs while stopped. A bonus from the answer that
						// completes a table, which sets stopped in advanceRow, is therefore
						// dropped.
						progressBonus = 0;
					}

					// Views may only be touched on the UI thread, so the update goes through
					// handler.
					handler.post(new Runnable() {
						public void run() {
							// update the progress bar
							progressBar.setProgress(progress);
						}
					});
					try {
						Thread.sleep(delayMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

		// The game waits for the go item or a keypad press.
		stopped = true;
	}

	/**
	 * The home button goes through confirmExit like back. The sound toggle is saved straight away
	 * so later loadPreferences calls keep it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		Intent intent;
		boolean returnValue = true;

		if (id == android.R.id.home) {
			confirmExit();
		} else if (id == R.id.action_go) {
			if (!stopped) {
				stopped = true;
				item.setIcon(R.drawable.ic_go);
			} else {
				stopped = false;
				item.setIcon(R.drawable.ic_pause);
			}
		} else if (id == R.id.action_sound) {
			if (soundOn) {
				soundOn = false;
				item.setIcon(R.drawable.ic_sound_off);
			} else {
				soundOn = true;
				item.setIcon(R.drawable.ic_sound_on);
			}
			editor = preferences.edit();
			editor.putBoolean("Sound",soundOn);
			editor.apply();
		} else if (id == R.id.action_help) {
			intent = new Intent(this, Info.class);
			intent.putExtra("mHeading", "Arithmetic Tables Help");
			intent.putExtra("mFile", "game2_help.txt");
			startActivity(intent);
		} else if (id == R.id.action_settings) {
			intent = new Intent(this, Settings.class);
			startActivity(intent);
		} else if (id == R.id.action_scores) {
			intent = new Intent(this, Scores.class);
			// "TT" is the same prefix that endGame uses for the scoreboard keys.
			intent.putExtra("TYPE","TT");
			startActivity(intent);
		} else if (id == R.id.action_about) {
			intent = new Intent(this, Info.class);
			intent.putExtra("mHeading", "About R3Tutor");
			intent.putExtra("mFile", "about.txt");
			startActivity(intent);
		} else if (id == R.id.action_rate) {
			new RatingDialogHelper().showRateDialog(this, binding.rootLayout);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	/**
	 * Only a score strictly above the tenth entry is recorded. The score display is cleared in
	 * every case.
	 */
	public void endGame() {

		if (score > scores[9]) {
			// Display an end-of-game message
			RatingDialogHelper helper = new RatingDialogHelper();
			helper.showMessageDialog(this, "High Score Recorded", "You made it onto the local scoreboard. Well done.");

			int i, j = 0;

			// Insert the score in the correct position in the list
			i = 9;
			// Scans upward from the bottom while the new score is higher. For scores 90, 80 … 0
			// and a new score of 55, the scan stops at 60 (index 3), so j = 4. A tie is placed
			// below the existing equal score.
			while (i > -1) {
				if (score > this.scores[i]) {
					i--;
				} else {
					j = i+1;
					break;
				}
			}
			// i = -1 if we've reached the start of the list
			if( i < 0 ) j = 0;

			// When j is 9, the tenth entry is simply overwritten.
			if (j != 9) {
				// move everything down to make space in the scores array.
				for (i = 9; i>j; i--) {
					// Shifts entries j to 8 down by one, which drops the old tenth entry.
					names[i] = names[i-1];
					scores[i] = scores[i-1];
					dates[i] = dates[i-1];
				}
			}
			// insert the new item
			names[j] = userName;
			scores[j] = score;
			// Locale.US keeps the month abbreviation in English whatever the device language.
			dates[j] = new SimpleDateFormat("dd-MMM-yy", Locale.US).format(new Date());

			editor = preferences.edit();

			// Write the updated scores array to SharedPreferences
			for (i = 0; i < 10; i++) {
				// ranks are written back as they were loaded; nothing here changes them.
				editor.putInt("TTrank" + i, ranks[i]);								//ranks
				editor.putInt("TTscore" + i, scores[i]);							//scores
				editor.putString("TTname" + i, names[i]);							//names
				editor.putString("TTdate" + i, dates[i]);							//dates
			}
			editor.apply();

			if (bestScoreHolder.value < score) {
				bestScoreHolder.value =  score;
			}

		}
		score = 0;

		scoreView.setText(getString(R.string.score, 0));
	}

	/**
	 * Exits without asking only when nothing has happened yet: stopped, bar full and score zero.
	 * Confirming the dialog runs endGame first, so the score can still be recorded.
	 */
	public void confirmExit() {
		boolean untouched = stopped && progress == 100 && score == 0;
		if (!untouched) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Game in progress");
			alert.setMessage("Are you sure you want to quit?");
			alert.setIcon(R.mipmap.ic_launcher);

			alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					endGame();
					finish();
				}
			});

			alert.setNegativeButton("No", null);
			alert.show();
		} else {
			finish();
		}
	}

	/**
	 * show() returns at once, so callers keep running; advanceRow builds the next table while the
	 * message is on screen.
	 */
	public void showMessage(String title, String message){

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(title);
		dialog.setMessage(message);

		DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};

		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", closeListener);
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_menu, menu);
		// goMenuItem is set only here, and both clickListener and advanceRow call setIcon on it.
		goMenuItem = menu.findItem(R.id.action_go);

		if (soundOn){
			menu.findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_on);
		} else {
			menu.findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_off);
		}

		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer thread is not stopped here; it leaves its loop by checking isDestroyed.
		soundPool.release();
		soundPool = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the timer from draining progress while the activity is in the background.
		paused = true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (soundOn){
			menu.findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_on);
		} else {
			menu.findItem(R.id.action_sound).setIcon(R.drawable.ic_sound_off);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// Also runs right after onCreate, so the first table is regenerated. Settings changed
		// elsewhere take effect here, and play restarts at level 1 without resetting the score.
		loadPreferences();
		resetLevel();
	}

	public final void loadPreferences() {
		preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
		// When a key is absent, each field keeps its current value rather than falling back to a
		// fixed default, except the difficulty, which reads as 0 because it is shifted below.
		userName = preferences.getString("UserName", userName);
		difficulty = preferences.getInt("Difficulty", 0);
		speed = preferences.getInt("Speed", speed);
		soundOn = preferences.getBoolean("Sound",soundOn);
		doingAddition = preferences.getBoolean("DoingAddition", doingAddition);
		doingSubtraction = preferences.getBoolean("DoingSubtraction", doingSubtraction);
		doingMultiplication = preferences.getBoolean("DoingMultiplication", doingMultiplication);
		doingDivision = preferences.getBoolean("DoingDivision", doingDivision);

		// Kept so that resetLevel can restore it after advanceRow raises speed.
		initialSpeed = speed;
		difficulty += 1;
		if (speed <= speedThreshold) {
			delayMillis = 50 + ((speedThreshold - speed) * 300);
		} else {
			delayMillis = (10 - (speed - speedThreshold)) * 5;
		}

		// load the scores arrays with values from the preferences file
		for (int i = 0; i < 10; i++) {
			ranks[i] = preferences.getInt("TTrank" + i, 0);
			scores[i] = preferences.getInt("TTscore" + i, 0);
			names[i] = preferences.getString("TTname" + i, "");
			dates[i] = preferences.getString("TTdate" + i, "");
		}
	}

	/**
	 * Back to level 1 at the configured speed with a fresh table. Score is untouched.
	 */
	public void resetLevel() {
		level = 1;
		speed = initialSpeed;
		if (speed <= speedThreshold) {
			delayMillis = 50 + ((speedThreshold - speed) * 300);
		} else {
			delayMillis = (10 - (speed - speedThreshold)) * 5;
		}
		speedView.setText(getString(R.string.integer_value, speed));
		generateQuestions();

		progressBar.setProgress(100);
	}

	public void generateQuestions() {
		// Operands run from 1 to column1Range. Difficulty 1 gives 2, which is raised to 3 because
		// 1 and 2 are the only distinct values in that range. Difficulty 3 gives 1 to 6.
		int column1Range = difficulty * 2;
		if (column1Range == 2) column1Range = 3;

		Random r = new Random();

		String operator = "+";
		boolean equationAccepted;
		int attemptCount;
		int j = -1;
		int x = 0;
		int y = 0;

		for (int rowNo = 0; rowNo < questionCount; rowNo++) {
			equationAccepted = false;
			attemptCount = 0;

			do {
				// nextInt(n) + 1 yields a value from 1 to n.
				operandA = r.nextInt(column1Range) + 1;
				operandB = r.nextInt(column1Range) + 1;
				attemptCount++;

				// Equal operands are rejected, and so is a repeat of the previous row's pair; after 21
				// draws the last pair is kept. Because operands differ, +, − and × never give 0.
				if (operandA != operandB) {
					if (operandA != previousOperandA || operandB != previousOperandB) {
						equationAccepted = true;
					}
				}
			} while (!equationAccepted && attemptCount <= 20);

			previousOperandA = operandA;
			previousOperandB = operandB;

			// Operations rotate row by row, so with all four on the rows run +, −, ×, ÷, +, and so
			// on. A disabled operation passes to the next one, and the resulting j carries into
			// the next row.
			j = (j+1) % 4;
			RatingDialogHelper helper;

			equationAccepted = false;
			do {
				if (j == 0) {
					if (doingAddition) {
						x = operandA;
						y = operandB;
						answers[rowNo] = x + y;
						operator = "+";
						equationAccepted = true;
					} else {
						j = 1;
					}
				} else if (j == 1) {
					if (doingSubtraction) {
						// The larger operand goes first so the difference is positive, since the
						// operands differ.
						x = Math.max(operandA , operandB);
						y = Math.min(operandA , operandB);
						answers[rowNo] = x - y;
						operator = "-";
						equationAccepted = true;
					} else {
						j = 2;
					}
				} else if (j == 2) {
					if (doingMultiplication) {
						x = operandA;
						y = operandB;
						answers[rowNo] = x * y;
						operator = "x";
						equationAccepted = true;
					} else {
						j = 3;
					}
				} else if (j == 3) {
					// x is one operand doubled plus randomInt(0,1); an operand of 5 gives 10 or
					// 11. When isPrime reports x prime, the divisor is 1 or x itself; otherwise it
					// comes from randomDivisor. The answer uses Java integer division.
					if (doingDivision) {
						helper = new RatingDialogHelper();
						if (helper.randomInt(0,1) == 0) {
							x = operandA;
						} else {
							x = operandB;
						}
						x = x * 2;
						x += helper.randomInt(0,1);
						if (helper.isPrime(x)) {
							if (helper.randomInt(0, 1) == 0) {
								y = 1;
							} else {
								y = x;
							}
						} else {
							y = helper.randomDivisor(x);
						}
						answers[rowNo] = x / y;
						operator = "÷";
						equationAccepted = true;
					} else {
						j = 0;
					}
				} else {
					break;
				}
			} while (!equationAccepted);

			TableRow tableRow = findViewById(rowIds[rowNo]);
			// Clears any colour left from the previous table.
			tableRow.setBackgroundColor(ContextCompat.getColor(this, R.color.colorScreenBackground));

			// Writes columns 0, 2 and 4 and the operator. Column 3 keeps the "=" set in onCreate.
			for(int colNo = 0; colNo < columnCount; colNo++){
				String cellContents;

				if (colNo == 0) {
					TextView textView = findViewById(partAIds[rowNo]);
					cellContents = Integer.toString(x);
					textView.setText(cellContents);
				} else if(colNo == 1) {
					TextView mathOperator = findViewById(operatorIds[rowNo]);
					mathOperator.setText(operator);
				} else if(colNo == 2) {
					TextView textView = findViewById(partBIds[rowNo]);
					cellContents = Integer.toString(y);
					textView.setText(cellContents);
				} else if(colNo == 4) {
					TextView textView = findViewById(answerIds[rowNo]);
					textView.setText("?");
				}
			}
		}

		levelView.setText(getString(R.string.level, level));
		speedView.setText(getString(R.string.speed, speed));
		scoreView.setText(getString(R.string.score, score));

		// advanceRow with currentRow 0 just highlights the first row.
		currentRow = 0;
		advanceRow();

	}

	public void advanceRow() {
		// Reached after the twelfth correct answer. Level and speed go up by one, the delay is
		// recomputed with a 5 ms floor, play stops and a new table is built. Speed 13 gives (10 -
		// 1) * 5 = 45 ms, and speed 22 or more gives 5 ms.
		if (currentRow >= questionCount) {
			int previousLevel = level;
			level++;
			speed++;
			if (speed <= speedThreshold) {
				delayMillis = 50 + ((speedThreshold - speed) * 300);
			} else {
				delayMillis = Math.max(5, (10 - (speed - speedThreshold)) * 5);
			}
			stopped = true;
			goMenuItem.setIcon(R.drawable.ic_go);

			String levelText;
			int resId;

			if (previousLevel == level) {
				resId = R.string.rest_basic;

			} else {
				resId = R.string.rest_then_speed_increase;
				levelView.setText(getString(R.string.level, level));
			}
			levelText = getString(resId);
			// The title is formatted with the number of the level just finished.
			showMessage(getString(R.string.end_of_table, previousLevel), levelText);
			generateQuestions();
		} else {
			TableRow tableRow = findViewById(rowIds[currentRow]);
			tableRow.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRowAsk));
		}
	}

	public void CheckAnswer(View v) {
		if (v.getId() == keypadButtonIds[10]) {	// Enter
			int typedValue;
			// An empty or unparsable entry is scored as the value 0.
			try {
				typedValue = Integer.parseInt(typedAnswer);
			} catch (Exception e) {
				typedAnswer = "no value entered";
				typedValue = 0;
			}
			TableRow tableRow = findViewById(rowIds[currentRow]);
			if (typedValue == answers[currentRow]) {

				// Correct answer. Add to score
				score += ((answers[currentRow] * level * difficulty * pointsFactor));
				if (score > 999999999) {
					score = 999999999;
				}
				synchronized (this) {
					// The next tick adds the current speed to the bar; at speed 8 it refills 8
					// points.
					progressBonus = speed;
				}
				scoreView.setText(getString(R.string.score, score));
				if(soundOn) soundPool.play(rightAnswerSoundId, 1, 1, 0, 0, 1);
				tableRow.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRowCorrect));
				// Only a correct answer moves on. A wrong one leaves the row highlighted for
				// another try.
				currentRow++;
				advanceRow();
			} else {
				score -= ((answers[currentRow] * level * difficulty * pointsFactor));
				if (score < 0) score = 0;
				scoreView.setText(getString(R.string.score, score));
				if(soundOn) soundPool.play(wrongAnswerSoundId, 1, 1, 0, 0, 1);
				tableRow.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRowIncorrect));
			}
			// Cleared in both cases. After a wrong answer the cell keeps the old digits until the
			// next key press.
			typedAnswer = "";
		} else if (v.getId() == keypadButtonIds[11]) {	// Delete
			typedAnswer = "";
			TextView textView = findViewById(answerIds[currentRow]);
			textView.setText("?");
		} else {	// Numeric key
			// Only digit keys reach here, because Enter and Delete are handled above, so the
			// button text is one digit.
			Button button = findViewById(v.getId());
			typedAnswer = typedAnswer + button.getText().toString();
			TextView textView = findViewById(answerIds[currentRow]);
			textView.setText(typedAnswer);
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}
}
