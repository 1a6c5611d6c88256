package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.database.Cursor;

import app.ads.AdsRuntime;

import app.internal.AdFlags;
import app.internal.AdsClient;
import app.internal.AdsState;
import app.internal.CrashReporter;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterUtils {
    /**
     * A null array or null string gives false. lookingAt only anchors at the start, so "ab"
     * matches "abc".
     */
    public static boolean anyRegexMatches(JSONArray jSONArray, String str) {
        if (jSONArray != null) {
            if (str != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    String optString = jSONArray.optString(i);
                    try {
                        boolean find;
                        if (AdsClient.instance.flags.get(AdFlags.CASE_INSENSITIVE_REGEX)) {
                            find = Pattern.compile(optString, Pattern.CASE_INSENSITIVE).matcher(str).lookingAt();
                        } else {
                            find = Pattern.compile(optString).matcher(str).lookingAt();
                        }
                        if (find) {
                            return true;
                        }
                    } catch (PatternSyntaxException e) {
                        AdsState state = AdsRuntime.instance.state;
                        CrashReporter.get(state.context, state.versionInfo).report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries {@link Cursor#getColumnIndex} and falls back to the column name
     * surrounded by '`'.
     */
    public static int getColumnIndexCompat(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Throws IllegalArgumentException when neither form of the name exists.
        return cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> list) {
        long j = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        // This empty animator spans the longest start delay plus duration, so the set runs that
        // long. Example: (100, 200) and (0, 250) give 300.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(j);
        // The caller's list is modified in place and must accept insertion.
        list.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(list);
    }

    public static String findEffectiveAdUnitId(JSONObject jSONObject, String str, String str2) {
        if (jSONObject == null) {
            return "";
        }
        JSONArray jSONArray = jSONObject.optJSONArray(str2);
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("including");
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("excluding");
                    // The first entry that matches wins. A missing "including" array never
                    // matches, and a missing "excluding" array excludes nothing.
                    if (anyRegexMatches(optJSONArray, str) && !anyRegexMatches(optJSONArray2, str)) {
                        return optJSONObject.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    public static boolean isAospVendor() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }

    // Capacity of a hash table meant to hold the given number of entries.
    public static int growCapacity(int i) {
        int hashCapacity;
        // Below 3 the result is i + 1, so 0 gives 1.
        if (i < 3) {
            hashCapacity = i + 1;
        } else if (i < 0x40000000) {
            // Sized so i stays under a 0.75 load factor. Example: 12 gives 17.
            hashCapacity = (int) (i / 0.75f + 1.0f);
        } else {
            hashCapacity = Integer.MAX_VALUE;
        }
        return hashCapacity;
    }
}
