/*
 * Shared, stateless callback for the Mobile Ads initialization-complete event that ignores the
 * reported status, so callers can reuse INSTANCE instead of creating new ones.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback vacio.
 */
public final class EmptyGameCallback implements OnInitializationCompleteListener {
    public static final EmptyGameCallback INSTANCE = new EmptyGameCallback();

    @Override
    public void onInitializationComplete(InitializationStatus result) {
        // Sin accion adicional
    }
}
