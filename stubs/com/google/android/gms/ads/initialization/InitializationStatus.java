// Stand-in for the Google Mobile Ads initialization status, handed to
// OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
