package app.compat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of Settings. Its screens close through backPressedDispatcher, whose fallback is the
 * platform's own back handling, so an overridden onBackPressed is not entered again.
 */
public class BaseActivity extends AppCompatActivity {
    public final OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
}
