// Stand-in for the runtime of the ads library that app.util names: its state and its helpers.
package app.ads;

import app.internal.AdsState;

import java.util.Map;

import org.json.JSONObject;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final AdsState state = new AdsState();
    public final Utils utils = new Utils();

    public static final class Utils {
        public JSONObject headersToJson(Map<String, String> headers) {
            return new JSONObject(headers);
        }
    }
}
