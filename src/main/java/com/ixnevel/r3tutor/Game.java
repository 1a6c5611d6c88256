package com.ixnevel.r3tutor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.GameLayoutBinding;
import app.ui.EmptyGameCallback;
import app.ui.GameExitListener;
import app.ui.GameProgressLoop;
import app.ui.RatingDialogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Activity for a timed multiple-choice arithmetic game. Each question is worth
 * tableCount*tableNumber*answer*difficulty points. Twelve correct answers finish a table and raise
 * the speed. A final score that beats the tenth saved entry is stored in shared preferences.
 */
public class Game extends AppCompatActivity {

    public GameLayoutBinding binding;

    //shared preferences
    public String prefsName = "EdLR3TutorData";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    //user settings to save
    public String userName;
    public int difficulty;
    public int speed;
    public boolean soundOn = true;

    public boolean doingAddition = true;
    public boolean doingSubtraction = true;
    public boolean doingMultiplication = true;
    public boolean doingDivision = true;

    public int startSpeed;
    public int tableCount;
    public int correctCount;

    //top of screen - player name text view and score text view
    public TextView headingView, scoreView;

    //middle of screen - question parts
    public TextView operandAView, operatorView, operandBView;

    //bottom of screen - words
    public TextView remainingView, speedView, tableView;

    //progress bar under screen heading
    public ProgressBar progressBar;

    //option buttons under progress bar
    public Button choice1Button, choice2Button, choice3Button;

    //variables to do with data on questions
    public int answer;
    public int pendingIncrement = 0;

    public SoundPool soundPool;
    public int rightSoundId = -1;
    public int wrongSoundId = -1;
    public String operator;

    //user score points
    public int score = 0;

    //keeps track of the current times table playing
    public int tableNumber = 1;

    //for when we need to pause things
    public boolean stopped = true;
    public boolean paused = false;

    //for question parts
    public int operandA, operandB;

    public int timeLeft = 100;

    //number of questions per times table
    public int questionsPerTable = 12;

    //delay derived from the speed
    public int delay;
    public int progressDecrement = 1;

    public static final int ZERO = 0;
    //speeds at or below this threshold use the slower delay formula
    public int speedThreshold = 12;

    public int firstRandom = 0;
    public int secondRandom = 0;
    public int prevFirst = 0;
    public int prevSecond = 0;

    //arrays for saving and getting high score names and dates
    public Integer[] rankings = new Integer[10];
    public Integer[] scores = new Integer[10];
    public String[] names = new String[10];
    public String[] dates = new String[10];

    //a class to hold the best score for the current game
    public class ScoreHolder {
        /**
         * Starts at -999 so the first score that enters the saved ranking becomes the session
         * best.
         */
        public int bestScore = -999;
        /**
         * Private constructor: only Game can create the holder, through bestHolder.
         */
        private ScoreHolder(){}
    }
    // this gives the Game object access to the ScoreHolder object
    public final ScoreHolder bestHolder = new ScoreHolder();

    public Handler handler = new Handler();

    public AdView adView;

    public int opIndex;             //tracks operator rotation index: 0 Add, 1 Sub, 2 Mult, 3 Div

    @Override
    public void onResume() {
        super.onResume();

        paused = false;

        // on resume get settings, get scores and start next question and timer
        loadPreferences();
        // onResume also runs right after onCreate and on every return from Settings or another
        // screen, so each return restarts the game with freshly read settings and a zero score.
        // Preferences are read first because resetGame uses userName, startSpeed and difficulty.
        resetGame();

    } //end onResume

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        binding.setGame(this);

        //new android version of sound pool requires audio attributes
        AudioAttributes a = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        //now we can load the sound pool
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(a)
                .build();

        // SoundPool loads samples asynchronously, and a play call made before loading finishes
        // gives no sound. These ids are the handles passed to play in CheckAnswer.
        rightSoundId = soundPool.load(this, R.raw.right_answer_1, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong_answer_1, 1);

        // This must come before resetGame below, which reads userName, startSpeed and difficulty.
        loadPreferences();

        MobileAds.initialize(this, EmptyGameCallback.INSTANCE);
        adView = binding.adView;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        //assign progress bar
        progressBar = binding.progressBar;

        //assign heading and top view to text views
        headingView = binding.txtHeading;

        //assign middle score and operand text views
        operandAView = binding.txtPartA;
        operatorView = binding.txtOperator;
        operandBView = binding.txtPartB;

        //assign bottom text views
        remainingView = binding.txtQleft;
        tableView = binding.txtLevel;
        speedView = binding.txtSpeed;
        scoreView = binding.txtScore;

        //option buttons are designed to not have the standard android sound effect
        //assign option buttons
        choice1Button = binding.btnOption1;
        choice2Button = binding.btnOption2;
        choice3Button = binding.btnOption3;

        choice1Button.setSoundEffectsEnabled(false);
        choice2Button.setSoundEffectsEnabled(false);
        choice3Button.setSoundEffectsEnabled(false);

        //start game
        resetGame();

        //initialize and start the progress bar
        progressBar.setProgress(100);
        new Thread(new GameProgressLoop(this)).start();
        stopped = true;

    } // end on create method

    /**
     * Reads the settings and the ten high-score slots. Each getter defaults to the field's current
     * value, so a missing key leaves that field unchanged; a missing difficulty reads as 0. The
     * stored difficulty is raised by one, so a stored 0 becomes 1 for the range and score formulas.
     */
    public final void loadPreferences() {
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        //get setting values and store them in their variables

        //user name
        userName = prefs.getString("UserName", userName);

        //difficulty
        difficulty = prefs.getInt("Difficulty", 0);

        //speed
        speed = prefs.getInt("Speed", speed);

        //sound - true is on false is off
        soundOn = prefs.getBoolean("Sound", soundOn);

        //specific math operations
        doingAddition = prefs.getBoolean("DoingAddition", doingAddition);
        doingSubtraction = prefs.getBoolean("DoingSubtraction", doingSubtraction);
        doingMultiplication = prefs.getBoolean("DoingMultiplication", doingMultiplication);
        doingDivision = prefs.getBoolean("DoingDivision", doingDivision);

        //get value from speed setting - value is the speed at the start of the game
        startSpeed = speed;

        //difficulty determines which digits are in play
        difficulty += 1;

        //delay value from the speed
        if (speed <= speedThreshold) {
            // Example: speed 10 gives 50+300*2 = 650 and speed 12 gives 50. Above the threshold,
            // speed 14 gives 5*(10-2) = 40 and speed 22 gives 0.
            delay = (50 + 300 * (speedThreshold - speed));
        } else {
            delay = 5 * (10 - (speed - speedThreshold));
        }

        //get current high scores
        for (int i = 0; i < 10; i++) {
            // Ten slots, with index 0 the highest. A missing slot reads as score 0 with an empty
            // name and date, so an empty table accepts any score above 0.
            rankings[i] = prefs.getInt("MCrank" + i, 0);
            scores[i] = prefs.getInt("MCscore" + i, 0);
            names[i] = prefs.getString("MCname" + i, "");
            dates[i] = prefs.getString("MCdate" + i, "");
        }//end get scores

    } //end loadPreferences

    //save high scores
    public final void recordScore() {

        //if the score is greater than the lowest score in the rankings
        if (score > scores[9]) {

            //variable to hold location of new score
            int scorePosition = 0;

            //check all the rankings - start at lowest end (index 9) and work upward
            for (int i = 9; i > -1; i--) {

                //if the current ranking is at least as large as this score...
                if (score <= scores[i]) {

                    //score position becomes the ranking just below it
                    scorePosition = i + 1;
                    // Example: with scores 50, 40, 30 and so on, a new 35 stops at 40 (index 1)
                    // and goes to index 2. A tie goes below the equal score. If no entry is at
                    // least as large, the position stays 0 and the score becomes the top entry.
                    break;

                } //end if not greater than
            } //end for to 9

            //if the new score is not in the last place...
            if (scorePosition != 9) {

                //move all the scores down to put the scores in the correct place
                for (int i = 9; i > scorePosition; i--) {
                    // Copying from the bottom up moves each entry down before it is overwritten,
                    // and the old tenth entry is dropped. The rankings array is not shifted and is
                    // written back as read.
                    names[i] = names[i - 1];
                    scores[i] = scores[i - 1];
                    dates[i] = dates[i - 1];
                } //end for backwards
            } //end if score is not last

            //put new score values at the position
            names[scorePosition] = userName;
            scores[scorePosition] = score;

            // Locale.US keeps the month abbreviation in English whatever the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.US);
            dates[scorePosition] = simpleDateFormat.format(new Date());

            // All ten slots are rewritten, not only the changed one. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            prefsEditor = prefs.edit();

            //put the arrays into preferences so scores will be saved
            for (int i = 0; i < 10; i++) {
                prefsEditor.putInt("MCrank" + i, rankings[i]);
                prefsEditor.putInt("MCscore" + i, scores[i]);
                prefsEditor.putString("MCname" + i, names[i]);
                prefsEditor.putString("MCdate" + i, dates[i]);
            } //end put in preferences for

            //save scores in preferences
            prefsEditor.apply();

            // if score is more than best score for this session then set new best score
            if (bestHolder.bestScore < score) {
                // The session best only changes when the score also entered the saved ranking.
                bestHolder.bestScore = score;
            }
        } //end if score > list 9

        //initialize score to 0 for new game
        score = 0;
        // The score is zeroed whether or not it ranked.
        scoreView.setText(getString(R.string.integer_value, score));

    } //end recordScore


    //option button clicked - the message is passed to the checkAnswer method
    public void onClick(View view) {

        // When running and the time bar has run out, a click ends the game instead of
        // answering. It refills the bar, records the score, reloads the ad, shows the game-over
        // dialog and starts a new game.
        if (!stopped) {

            if (timeLeft < 1) {
                timeLeft = 100;
                progressBar.setProgress(100);
                resetButtonColors();
                stopped = true;
                goMenuItem.setIcon(R.drawable.ic_go);
                // recordScore must run before resetGame, which also zeroes score; in the other
                // order a 0 would be recorded.
                recordScore();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
                new RatingDialogHelper().showMessageDialog(this, getString(R.string.game_over), getString(R.string.game_end_text));
                resetGame();
                resetGame();
                return;
            }

        } else {

            // While stopped, a click clears stopped and shows the pause icon before the answer is
            // checked. When running with time left, stopped is left as it is.
            stopped = false;
            goMenuItem.setIcon(R.drawable.ic_pause);

        } //end if then else

        //user clicked a button - check answer
        CheckAnswer(view);
    }

    //BACK button (actual or on screen) and the app bar up button
    @Override
    public void onBackPressed() {

        //confirm quitting the game
        confirmQuit();
    }

    public void confirmQuit() {
        // Quitting skips the confirmation only when nothing would be lost: stopped, a full time
        // bar and a zero score.
        boolean untouched = (stopped && timeLeft == 100 && score == 0);
        if (untouched) {
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Game in progress")
                    .setMessage("Are you sure you want to quit?")
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton("Yes", new GameExitListener(this))
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    // checks the chosen option against the answer
    public void CheckAnswer(View view) {
        //initialize buttonValue
        int buttonValue = 0;

        // If the view matches none of the three ids, buttonValue stays 0 and is judged as if 0 had
        // been chosen.
        int i = view.getId();
        if (i == R.id.btnChoice1) {
            //get the option button value
            buttonValue = Integer.parseInt("" + choice1Button.getText());

            if (!isWrong(buttonValue)) {
                choice1Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundCorrect));
            } else {
                choice1Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundIncorrect));
            } //end if answer correct
        } else if (i == R.id.btnChoice2) {
            //get the option button value
            buttonValue = Integer.parseInt("" + choice2Button.getText());

            if (!isWrong(buttonValue)) {
                choice2Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundCorrect));
            } else {
                choice2Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundIncorrect));
            } //end if answer correct
        } else if (i == R.id.btnChoice3) {
            //get the option button value
            buttonValue = Integer.parseInt("" + choice3Button.getText());

            if (!isWrong(buttonValue)) {
                choice3Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundCorrect));
            } else {
                choice3Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundIncorrect));
            } //end if answer correct
        } // end button value

        //if the chosen answer is wrong...
        if (isWrong(buttonValue)) {

            //subtract score points
            score = Math.max(0, score - tableCount * tableNumber * answer * difficulty);

            //update score view
            scoreView.setText(getString(R.string.integer_value, score));

            //if sound is on, play the wrong answer sound
            if (soundOn) {
                // Full volume on both channels, priority 0, no loop, normal rate.
                soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
            } //end if sound on

        }else { //CORRECT ANSWER

            // Example: 2*2*12*3 = 144 points. A correct answer adds them, capped at 999999999. A
            // wrong one subtracts the same amount, floored at 0.
            score = Math.min(999999999, score + tableCount * tableNumber * answer * difficulty);
            synchronized (this) {
                pendingIncrement = speed;
            }
            scoreView.setText(getString(R.string.integer_value, score));

            //if sound is on
            if (soundOn) {
                soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
            } //end if sound on

            //if this correct answer is the last question for the table
            correctCount += 1;

            //display progress for the times table
            remainingView.setText(getString(R.string.integer_value,questionsPerTable- correctCount));

            // A table ends after questionsPerTable correct answers (12 by default); wrong answers
            // do not count toward it.
            if (correctCount > questionsPerTable - 1) {

                //capture values needed for message
                int holdTableNumber = tableNumber;

                //add to the times table count
                tableCount += 1;

                //move to next table
                tableNumber += 1;

                //increase the speed
                speed += 1;

                //recompute the delay for the new speed
                RatingDialogHelper ratingHelper = new RatingDialogHelper();
                // Speed rises by one per finished table. The delay is recomputed here through the
                // helper, not the inline formula used in loadPreferences and resetGame.
                delay = ratingHelper.computeDelay(speedThreshold, speed);

                //update the bottom score views
                updateStatusViews();

                //reset the number questions for the table counter
                correctCount = 0;

                //update the words view for the new table
                remainingView.setText(getString(R.string.integer_value,questionsPerTable - correctCount));

                //set up for starting a timer
                stopped = true;

                //set menu game icon
                goMenuItem.setIcon(R.drawable.ic_go);

                //set up message for pausing between levels
                String restString;
                if (holdTableNumber == tableNumber) {
                    restString = getString(R.string.rest_basic);
                } else {

                    //display the new table
                    tableView.setText(getString(R.string.integer_value,tableNumber));

                    //set up longer message since the new table represents a speed increase
                    restString = getString(R.string.rest_then_speed_increase);
                } //end if same table

                //pause for resting and maybe a speed increase
                String message1 = getString(R.string.end_of_table, holdTableNumber);
                ratingHelper.showMessageDialog(this, message1, restString);

            } //end if end of table

            // A new question follows every correct answer, including the one that ends a table; a
            // wrong answer keeps the same question.
            newQuestion();

        } //end if answer wrong
    } //end checkAnswer

    public boolean isWrong(int buttonValue) {
        return (buttonValue != answer);
    }

    /**
     * Starts a new game at table 1, startSpeed and score 0, then draws the first question.
     * updateStatusViews runs before tableNumber, speed and score are reset, so the setText calls
     * that follow correct what it showed.
     */
    public void resetGame() {
        //this function resets the overall game values

        //basic score text for top
        String topText = getString(R.string.table_heading, userName);

        //display name and score points at the top
        headingView.setText(topText);

        //reset times table count to 1
        tableCount = 1;

        //update times table, score points, and speed level with starting values
        updateStatusViews();

        //reset the number questions for the table counter
        correctCount = 0;

        //update the words view for the new table
        remainingView.setText(getString(R.string.integer_value,questionsPerTable - correctCount));

        //initialize the times table number
        tableNumber = 1;

        //update the view for the times table number
        tableView.setText(getString(R.string.integer_value,tableNumber));

        //initialize the game speed
        speed = startSpeed;

        //compute the delay at the start speed
        if (speed <= speedThreshold) {
            // This is the same delay formula as in loadPreferences; the two must be changed
            // together.
            delay = (50 + 300 * (speedThreshold - speed));
        } else {
            delay = 5 * (10 - (speed - speedThreshold));
        } //end if speed threshold or less

        //update text in the players speed views to initial values
        speedView.setText(getString(R.string.integer_value,speed));

        //initialize the score
        score = 0;

        //update text in the players score views to initial values
        scoreView.setText(getString(R.string.integer_value,score));

        opIndex = -1; // ensure newQuestion uses operator index 0 for the first question
        newQuestion();
    } // end resetGame

    public void resetButtonColors() {
        choice1Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundNormal));
        choice2Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundNormal));
        choice3Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonBackgroundNormal));
    }

    /**
     * Draws two operands in 1..range and picks the next enabled operator in rotation. It then
     * builds two wrong answers and places all three on the buttons in random order.
     */
    @SuppressLint("SetTextI18n")
    public void newQuestion() {

        // compute range from difficulty: 1 -> 2*1=2 -> 3, 2 -> 4, 3 -> 6, 4 -> 8, 5 -> 10
        int range = difficulty * 2;
        // Difficulty 1 is widened to 3 because a range of 2 allows only 1 and 2 as distinct
        // operands.
        if (range == 2) range = 3;
        Random rng = new Random();

        int attempts = 0;

        //retry while the numbers match or repeat the last question, up to 20 attempts
        do {
            // nextInt(range) gives 0..range-1, so operands run 1..range; for example, difficulty 3
            // gives 1..6.
            firstRandom  = rng.nextInt(range) + 1;
            secondRandom = rng.nextInt(range) + 1;
            // At most 21 draws are made, because attempts reaches 21 before the guard fails. After
            // that the last pair is kept even if its numbers are equal or repeat the previous
            // question.
            attempts++;
        } while ((firstRandom == secondRandom || (firstRandom == prevFirst && secondRandom == prevSecond)) && attempts <= 20);

        // Kept so the next call can avoid asking the same ordered pair twice in a row.
        prevFirst  = firstRandom;
        prevSecond = secondRandom;

        // rotate through the four operators (0→1→2→3→0 …)
        opIndex = (opIndex + 1) % 4;

        boolean opChosen = false;
        // At least one of the four doing flags must be true. With all four false, every case moves
        // on to the next index and this loop never exits. Disabled operators are skipped in the
        // order 0, 1, 2, 3, 0.
        while (!opChosen) {
            switch (opIndex) {
                case 0:                        // Add
                    if (!doingAddition) { opIndex = 1; continue; }
                    operandA = firstRandom;
                    operandB = secondRandom;
                    answer   = operandA + operandB;
                    operator = "+";
                    opChosen = true;
                    break;

                case 1:                        // Subtract – whichever number is greatest goes first
                    if (!doingSubtraction) { opIndex = 2; continue; }
                    // Putting the larger number first keeps the answer at 0 or above. It is 0 only
                    // if the retry loop ended on equal numbers.
                    operandA = Math.max(firstRandom, secondRandom);
                    operandB = Math.min(firstRandom, secondRandom);
                    answer   = operandA - operandB;
                    operator = "-";
                    opChosen = true;
                    break;

                case 2:                        // Multiply
                    if (!doingMultiplication) { opIndex = 3; continue; }
                    operandA = firstRandom;
                    operandB = secondRandom;
                    answer   = operandA * operandB;
                    operator = "x";
                    opChosen = true;
                    break;

                case 3: {                      // Divide – operandB always divides operandA evenly
                    if (!doingDivision) { opIndex = 0; continue; }
                    RatingDialogHelper helper = new RatingDialogHelper();
                    int chosenRandom = (helper.randomInt(0, 1) == 0)
                            ? firstRandom : secondRandom;
                    int product = chosenRandom * 2 + helper.randomInt(0, 1);
                    boolean productIsPrime = helper.isPrime(product);
                    operandA = product;
                    if (productIsPrime) {
                        operandB = (helper.randomInt(0, 1) == 0) ? 1 : product;
                    } else {
                        operandB = helper.randomDivisor(product);
                    }
                    // Integer division: any remainder is dropped.
                    answer   = operandA / operandB;
                    operator = "÷";
                    opChosen = true;
                    break;
                }
            }
        }

        //which pattern of bogus answers
        int qPart = rng.nextInt(3);

        //for holding bogus answers
        int altAnswer1 = -999;
        int altAnswer2 = -999;

        //create bogus answers
        switch (qPart) {
            // Every pattern offsets the alternates from the answer by nonzero, different amounts,
            // so neither matches the answer or each other. For an answer of 0 or more, none is
            // negative. For example, answer 3 here gives 7 and 5.
            case 0:
                if (answer > 20) {
                    altAnswer1 = answer - 10;
                    altAnswer2 = answer + 10;
                } else {
                    if (answer < 4) {
                        altAnswer1 = answer + 4;
                    } else {
                        altAnswer1 = answer - 2;
                    }
                    altAnswer2 = answer + 2;
                } //end false part
                break;

            case 1:
                // Example: answer 30 gives 10 and 20, and answer 8 gives 4 and 6.
                if (answer > 25) {
                    altAnswer1 = answer - 20;
                    altAnswer2 = answer - 10;
                } else {
                    if (answer < 6) {
                        altAnswer1 = answer + 4;
                        altAnswer2 = answer + 2;
                    } else {
                        altAnswer1 = answer - 4;
                        altAnswer2 = answer - 2;
                    } //end if answer < 6
                }//end false part

                break;

            case 2:
                if (answer > 15) {
                    altAnswer1 = answer + 20;
                    altAnswer2 = answer + 10;
                } else {
                    if (answer < 3) {
                        altAnswer1 = answer + 4;
                        altAnswer2 = answer + 2;
                    } else {
                        altAnswer1 = answer + 2;
                        altAnswer2 = answer + 4;
                    } //end if answer < 3
                } //end false part
                break;

        } //end qPart switch

        operandAView.setText("" + operandA);
        operatorView.setText("" + operator);
        operandBView.setText("" + operandB);

        //variable for the location of the answer
        int answerPosition = rng.nextInt(3);

        //place the answer and two alternate answers in the buttons
        switch (answerPosition) {
            //top button
            case 0:
                // The answer goes on the chosen button and the alternates fill the other two in
                // turn. The answer's position is random, and the three buttons always show
                // distinct values.
                choice1Button.setText("" + answer);
                choice2Button.setText("" + altAnswer1);
                choice3Button.setText("" + altAnswer2);
                break;

            //middle button
            case 1:
                choice2Button.setText("" + answer);
                choice3Button.setText("" + altAnswer1);
                choice1Button.setText("" + altAnswer2);
                break;

            //bottom button
            case 2:
                choice3Button.setText("" + answer);
                choice1Button.setText("" + altAnswer1);
                choice2Button.setText("" + altAnswer2);
                break;

        } //end answer location

        //reset button colors
        resetButtonColors();

    } //end new question

    /**
     * Shows the full questionsPerTable count rather than the remaining count; callers that need
     * the remaining count set it afterwards.
     */
    public void updateStatusViews() {
        //update value when option button clicked
        remainingView.setText(getString(R.string.integer_value,questionsPerTable));
        tableView.setText(getString(R.string.integer_value,tableNumber));
        speedView.setText(getString(R.string.integer_value,speed));
        scoreView.setText(getString(R.string.integer_value,score));
    } //end update status views

    // ── Options menu ──────────────────────────────────────────────────────────

    public MenuItem goMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_menu, menu);
        // Kept so onClick and CheckAnswer can switch the go and pause icon.
        goMenuItem = menu.findItem(R.id.action_go);
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        soundItem.setIcon(soundOn ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem sound = menu.findItem(R.id.action_sound);
        // This runs before each display of the menu, so the sound icon follows soundOn after
        // preferences are reloaded.
        sound.setIcon(soundOn ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home)
        {
            confirmQuit();
            return true;
        }

        if (itemId == R.id.action_go) {
            if (!stopped) {
                stopped = true;
                item.setIcon(R.drawable.ic_go);
            } else {
                stopped = false;
                item.setIcon(R.drawable.ic_pause);
            }
            return true;

        } else if (itemId == R.id.action_sound) {
            if (soundOn) {
                soundOn = false;
                item.setIcon(R.drawable.ic_sound_off);
            } else {
                soundOn = true;
                item.setIcon(R.drawable.ic_sound_on);
            }
            // Saved at once so loadPreferences reads the new value on the next resume.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("Sound", soundOn);
            prefsEditor.apply();
            return true;

        } else if (itemId == R.id.action_help) {
            Intent intent = new Intent(this, Info.class);
            intent.putExtra("mHeading", "Multi Choice Help");
            intent.putExtra("mFile", "game1_help.txt");
            startActivity(intent);
            return true;

        } else if (itemId == R.id.action_settings) {
            startActivity(new Intent(this, Settings.class));
            return true;

        } else if (itemId == R.id.action_scores) {
            Intent intent = new Intent(this, Scores.class);
            // "MC" is the same prefix used for this game's score keys.
            intent.putExtra("TYPE", "MC");
            startActivity(intent);
            return true;

        } else if (itemId == R.id.action_about) {
            Intent intent = new Intent(this, Info.class);
            intent.putExtra("mHeading", "About R3Tutor");
            intent.putExtra("mFile", "about.txt");
            startActivity(intent);
            return true;

        } else if (itemId == R.id.action_rate) {
            new RatingDialogHelper().showRateDialog(this, binding.getRoot());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the pool's sound ids are no longer valid.
        soundPool.release();
        soundPool = null;
    }

} // end class game
