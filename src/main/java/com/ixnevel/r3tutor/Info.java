package com.ixnevel.r3tutor;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.InfoLayoutBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Activity that shows a heading and a text file from assets, both named by the "mHeading" and
 * "mFile" intent extras.
 */
public class Info extends AppCompatActivity {

    public TextView headingView;
    public TextView bodyView;
    public String mHeading;

    @Override
    public void onBackPressed() {
        // Hands back handling to the dispatcher, which finishes the activity unless a callback is
        // registered.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // use DataBindingUtil to setup the Info activity
        InfoLayoutBinding infoBinding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        // bind this activity to the layout
        infoBinding.setInfo(this);
        // get text views from the binding
        headingView = infoBinding.txtHeading;
        bodyView = infoBinding.txtBody;

        Intent intent = getIntent();
        //get heading text from intent mHeading
        mHeading = intent.getStringExtra("mHeading");

        //get the text file name of the info text to display
        String mFile = intent.getStringExtra("mFile");

        //display the heading
        headingView.setText(mHeading);

        //use Asset Manager class to get the help file from the assets using its file name in mFile
        AssetManager assetInfo = this.getAssets();
        //use a try-catch just in case
        try {
            //collect the help info from the text file
            InputStream mHelpInfo = assetInfo.open(mFile, AssetManager.ACCESS_BUFFER);
            // The reader uses the platform default charset, which is UTF-8 on Android.
            BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mHelpInfo));
            StringBuilder mBinder = new StringBuilder();
            String mLine;
            //loop through until done
            while ((mLine = mBufferedReader.readLine()) != null) {
                // readLine strips line endings, so each line, the last one included, is rebuilt
                // with '\n'.
                mBinder.append(mLine).append('\n');
            } //end while
            //close the text file
            mHelpInfo.close();
            //display text on the screen in the scrollable text view
            bodyView.setText(mBinder);
        } catch (IOException e) {
            // If the file is missing or unreadable, the body keeps its layout text and only the
            // stack trace is printed.
            e.printStackTrace();
        } //end of try-catch



    } //end onCreate

    /**
     * Public with a View parameter so a layout onClick attribute can call it.
     */
    public void closeWindow(View view) {
        finish();
    }
} //end Info class
