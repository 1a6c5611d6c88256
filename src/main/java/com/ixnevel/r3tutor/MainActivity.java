/*
 * Runs the app's front screen. On creation it builds a Google sign-in client and sets up or
 * upgrades the shared preferences store named by prefsName, and it may open an Info screen for
 * first use or for a new data version. Each creation and each resume adds one to a stored use
 * count. saveUseCount then resets that count and shows a rating dialog once it passes usesLimit,
 * as long as the user has not reviewed. Clicks lead to the settings, game, tables or sign-in
 * flows, and the options menu opens help, about or rating. Every preference write goes through
 * prefs, which onCreate must assign before putIntPref or saveUseCount run.
 */
package com.ixnevel.r3tutor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.RatingDialogHelper;

import app.databinding.MainLayoutBinding;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import t2.m;
import t2.n_2;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same store name as Scores uses, so the high-score keys seeded here are the ones that screen
     * reads.
     */
    public String prefsName = "EdLR3TutorData";
    /**
     * Loaded from the NumUses key only when preferences already exist; on first use it is set from
     * usesLimit instead.
     */
    public int numUses = 0;	// Will be read from local data preferences
    public boolean userHasReviewed = false;	// Default, if not on device
    /**
     * Compared with greater-than, so with 40 the prompt fires on the use that takes the count to
     * 41.
     */
    public int usesLimit = 40;	// After this many uses and if not in preferences, prompt to review
    public boolean firstUse, showWhatsNew;
    /**
     * Stored under versionKey, and a stored value that differs triggers the What's New screen; it
     * is also shown in the heading.
     */
    public int dataVersion = 103;
    public String versionKey = "Version";
    public GoogleSignInClient signInClient;
    public int defaultDifficulty = 3;
    public int defaultSpeed = 7;
    public boolean soundEnabled = true;
    public boolean additionEnabled = true;
    public boolean subtractionEnabled = true;
    public boolean multiplicationEnabled = true;
    public boolean divisionEnabled = true;
    /**
     * Starts true, so onClick lets sign-in go ahead only when userName matches the one string it
     * checks.
     */
    public boolean signInDisabled = true;
    public String userName;
    public MainLayoutBinding binding;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        
        // Sign-in options: the defaults with one more scope, rebuilt as a new options object
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Objects.requireNonNull(gso, "null reference");
        // Copies the default scopes into a mutable set so that scopes can be added and removed
        // before the new options are built.
        HashSet<Scope> scopes = new HashSet<>(gso.j);
        scopes.add(GoogleSignInOptions.v);
        if (scopes.contains(GoogleSignInOptions.y)) {
            if (scopes.contains(GoogleSignInOptions.x)) {
                scopes.remove(GoogleSignInOptions.x);
            }
        }
        if (gso.l && (gso.k == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.w);
        }
        // Only the scope list is built here; the other arguments are taken from the default
        // options.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), gso.k, gso.l, gso.m, gso.n,
                gso.o, gso.p, GoogleSignInOptions.p(gso.q), gso.r);
        signInClient = new GoogleSignInClient(this, options);
        binding.sign_in_button.setOnClickListener(this);
        
        userName = getString(R.string.nobody);
        // See if this is the first time use or not and setup preferences
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int oldVersion = prefs.getInt(versionKey, -999); // -999 means missing preferences
        // A missing Version key is taken as a fresh install, so the store is wiped and rewritten
        // with defaults.
        if (oldVersion == -999) {
            // Preferences are missing, so set them up
            prefsEditor = prefs.edit();
            // The clear is applied on its own before the defaults are put, so no key from an older
            // store survives.
            prefsEditor.clear();
            prefsEditor.apply();
            prefsEditor.putInt("NumUses", 0);
            prefsEditor.putBoolean("UserHasReviewed", false);
            prefsEditor.putString("UserName", userName);
            // Defaults for settings
            prefsEditor.putInt("Difficulty", defaultDifficulty);
            prefsEditor.putInt("Speed", defaultSpeed);
            prefsEditor.putBoolean("Sound", soundEnabled);
            prefsEditor.putBoolean("DoingAddition", additionEnabled);
            prefsEditor.putBoolean("DoingSubtraction", subtractionEnabled);
            prefsEditor.putBoolean("DoingMultiplication", multiplicationEnabled);
            prefsEditor.putBoolean("DoingDivision", divisionEnabled);
            // High scores
            for (int index = 0; index < 10; index++) {
                prefsEditor.putInt("MCrank" + index, index + 1);
                prefsEditor.putInt("MCscore" + index, 0);
                prefsEditor.putString("MCname" + index, getString(R.string.nobody));
                prefsEditor.putString("MCdate" + index, getString(R.string.bday_1));
            }
            for (int index = 0; index < 10; index++) {
                prefsEditor.putInt("TTrank" + index, index + 1);
                prefsEditor.putInt("TTscore" + index, 0);
                prefsEditor.putString("TTname" + index, getString(R.string.nobody));
                prefsEditor.putString("TTdate" + index, getString(R.string.bday_1));
            }
            firstUse = true;
            // Written in the same apply as all the defaults, so the Version key marks the store as
            // set up only together with them.
            prefsEditor.putInt(versionKey, dataVersion);
            prefsEditor.apply();
        } else {
            // If we have a new version, update the preference
            if (oldVersion != dataVersion) {
                showWhatsNew = true;
                putIntPref(versionKey, dataVersion);
            } else {
                showWhatsNew = false;
            }
            
            firstUse = false;
            prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            numUses = prefs.getInt("NumUses", numUses);
            userHasReviewed = prefs.getBoolean("UserHasReviewed", userHasReviewed);
        }
        
        if (firstUse) {
            // Start the use count closer to the rating prompt
            numUses = usesLimit - 13;
            putIntPref("NumUses", numUses);
            prefsEditor = prefs.edit();
            // Both the first-use path and the new-version path clear UserHasReviewed, so the
            // rating prompt can return after each version change.
            prefsEditor.putBoolean("UserHasReviewed", false);
            prefsEditor.apply();
            
            // Info receives a heading and a text file name through the mHeading and mFile extras.
            Intent intent = new Intent(MainActivity.this, Info.class);
            intent.putExtra("mHeading", "First Time Use");
            intent.putExtra("mFile", "first_use.txt");
            startActivity(intent);
        } else if (showWhatsNew) {
            // New version: show what has changed
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("UserHasReviewed", false);
            prefsEditor.apply();
            
            Intent intent = new Intent(MainActivity.this, Info.class);
            intent.putExtra("mHeading", "What's New");
            intent.putExtra("mFile", "whats_new.txt");
            startActivity(intent);
        }
        
        // The tt_version string is formatted with dataVersion, e.g. 103.
        String mainHeading = getString(R.string.tt_version, String.valueOf(dataVersion));
        binding.lblHeading.setText(mainHeading);
        // Shut off sound effects for play button
        binding.btnPlay.setSoundEffectsEnabled(false);
        
        // Count this use
        numUses++;
        // onResume also adds one right after onCreate, so a fresh launch raises the count by two.
        // saveUseCount may then reset the count to zero and write it again.
        putIntPref("NumUses", numUses);
        saveUseCount();
    }

    /**
     * Once userHasReviewed is true, the stored count is left untouched. Otherwise a count above
     * usesLimit, e.g. 41 with a limit of 40, becomes 0 and the rating dialog is shown, and then
     * the count is written either way.
     */
    public final void saveUseCount() {
        // Only keep counting while the user has not reviewed the app
        if (!userHasReviewed) {
            // Past the limit: restart the count and ask for a rating
            if (numUses > usesLimit) {
                numUses = 0;
                new RatingDialogHelper().showRateDialog(MainActivity.this, binding.getRoot());
            }
            prefsEditor = prefs.edit();
            prefsEditor.putInt("NumUses", numUses);
            prefsEditor.apply();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each button id opens its own activity; the sign-in id first passes the gate and the
        // Google Play services check.
        switch (view.getId()) {
            case R.id.btnSettings:
                intent = new Intent(MainActivity.this, Settings.class);
                startActivity(intent);
                break;
            case R.id.btnPlay:
                intent = new Intent(MainActivity.this, Game.class);
                startActivity(intent);
                break;
            case R.id.btnGame2:
                intent = new Intent(MainActivity.this, Tables.class);
                startActivity(intent);
                break;
            case R.id.sign_in_button:
                // Continues only when sign-in is enabled or userName equals the checked string;
                // otherwise a Snackbar says that sign-in is off.
                if (!signInDisabled || userName.equals("mxyzptlk")) {
                    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                    int status = availability.isGooglePlayServicesAvailable(this,
                            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                    boolean servicesAvailable;
                    // 0 is the library's success code; any other status means services are
                    // missing, disabled or out of date.
                    if (status != 0) {
                        // Let the user fix Google Play services where that is possible
                        if (availability.isUserResolvableError(status)) {
                            // A failure to build or show the error dialog is only logged, and the
                            // flow still ends at the not-installed Snackbar.
                            try {
                                Dialog dialog = availability.getErrorDialog(this, status, 2311);
                                Objects.requireNonNull(dialog);
                                dialog.show();
                            } catch (Exception e) {
                                Log.w("R3TutorMainActivity", "API Error = " + e.getMessage());
                            }
                        }
                        servicesAvailable = false;
                    } else {
                        servicesAvailable = true;
                    }
                    if (servicesAvailable) {
                        // Pick the sign-in intent for the client's sign-in mode
                        Context context = signInClient.a;
                        // Mode 3 uses the base intent as it is, mode 2 tags it with the
                        // APPAUTH_SIGN_IN action, and every other value tags it with NO_IMPL.
                        int mode = signInClient.d() - 1;
                        Intent signInIntent;
                        if (mode == 2) {
                            GoogleSignInOptions options = signInClient.d;
                            m.a.a("getFallbackSignInIntent()");
                            signInIntent = m.a(context, options);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        } else if (mode == 3) {
                            signInIntent = m.a(context, signInClient.d);
                        } else {
                            GoogleSignInOptions options = signInClient.d;
                            m.a.a("getNoImplementationSignInIntent()");
                            signInIntent = m.a(context, options);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        }
                        // The sign-in result returns under request code 1106.
                        startActivityForResult(signInIntent, 1106);
                    } else {
                        Snackbar.make(binding.getRoot(), "Google Play services needs to be installed on this device!", Snackbar.LENGTH_SHORT).show();
                    }
                } else
                    Snackbar.make(binding.getRoot(), "Signing in is temporarily disabled!", Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.front_page_menu, menu);
        // The block is empty, so it only takes and releases the lock on the returned object,
        // waiting while another thread holds it.
        synchronized (n_2.a(this)) {}
        // The sign-in button stays hidden
        binding.sign_in_button.setVisibility(View.GONE);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent intent;
        // Help and About reuse the Info screen with a different heading and file. Rate shows the
        // same dialog as the use-count prompt but leaves numUses alone.
        if (id == R.id.action_help) {
            intent = new Intent(MainActivity.this, Info.class);
            intent.putExtra("mHeading", "General Help");
            intent.putExtra("mFile", "main_info.txt");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_about) {
            intent = new Intent(MainActivity.this, Info.class);
            intent.putExtra("mHeading", "About This App");
            intent.putExtra("mFile", "about.txt");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_rate) {
            new RatingDialogHelper().showRateDialog(MainActivity.this, binding.getRoot());
            return true;
        }
        // Items not matched above fall through to the default menu handling.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        synchronized (n_2.a(this)) {}
        // The sign-in button stays hidden
        binding.sign_in_button.setVisibility(View.GONE);
        // Reloads the user name on each resume, so a name changed on another screen is picked up;
        // a missing key yields the literal failure.
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        userName = prefs.getString("UserName", "failure");
        
        // Count this use
        numUses++;
        // Runs after onCreate on every launch and on each return to this screen, so each resume
        // counts as one use.
        putIntPref("NumUses", numUses);
        saveUseCount();
    }
    
    /**
     * Opens a fresh editor on each call and applies asynchronously; prefs must already be
     * assigned.
     */
    public final void putIntPref(String key, int value) {
        prefsEditor = prefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }
}
