// Stand-in for Google Play services' availability check: Play services are not on this device,
// and nothing the user can do here installs them.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    /** The least version of Play services that the app asks for. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 0;

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** Answers 1, missing: any status but 0 means Play services can't be used. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return 1;
    }

    public boolean isUserResolvableError(int status) {
        return false;
    }

    /** No status is resolvable here, so there is no dialog to give. */
    public Dialog getErrorDialog(Activity activity, int status, int requestCode) {
        return null;
    }
}
