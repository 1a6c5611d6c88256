// Stand-in for the ads library's state: the context and version it reports crashes with.
package app.internal;

import android.content.Context;

public final class AdsState {
    public Context context;
    public String versionInfo;
}
