// Stand-in for the ads library's converter of records to JSON.
package app.internal;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer {
    JSONObject toJson(Object record) throws JSONException;
}
