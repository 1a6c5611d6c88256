/*
 * Static helpers that keep no state of their own, though the regex check reads a global case flag.
 * The regex check tests each pattern in a JSON array against the start of a text. The ad unit
 * lookup calls it twice per config entry, once for the including patterns and once for the
 * excluding ones, and picks the first entry that passes. The other helpers find a cursor column
 * with a backtick-quoted fallback, stretch an AnimatorSet to its latest-ending animator, compare
 * the JVM vendor property, and size a hash table for an expected entry count.
 */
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
     * Returns true at the first pattern that matches at the start of text, because lookingAt needs
     * only a prefix match and not the whole string. Returns false for a null array, null text, an
     * empty array or no match. Example: pattern "ab" matches "abc" but not "cab".
     */
    public static boolean anyRegexMatches(JSONArray patterns, String text) {
        if (patterns != null) {
            if (text != null) {
                for (int i = 0; i < patterns.length(); i++) {
                    String pattern = patterns.optString(i);
                    try {
                        boolean find;
                        // Each pattern is compiled again on every call. The flag is read per
                        // pattern and decides whether case is ignored.
                        if (AdsClient.instance.flags.get(AdFlags.CASE_INSENSITIVE_REGEX)) {
                            find = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(text).lookingAt();
                        } else {
                            find = Pattern.compile(pattern).matcher(text).lookingAt();
                        }
                        if (find) {
                            return true;
                        }
                    } catch (PatternSyntaxException e) {
                        // A malformed pattern is reported and skipped, so the loop goes on to the
                        // next pattern instead of failing the whole check.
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
        // getColumnIndex returns -1 for an unknown name, which sends the lookup to the quoted
        // form.
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // If the quoted name is also unknown, getColumnIndexOrThrow throws
        // IllegalArgumentException instead of returning -1.
        return cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    /**
     * Makes the set last as long as its latest-ending child by adding an empty ValueAnimator of
     * that length. Example: children with delay 100 and duration 200, and delay 0 and duration
     * 250, give 300. The caller's list is changed in place, so it must support add.
     */
    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> list) {
        long duration = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            duration = Math.max(duration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(duration);
        list.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(list);
    }

    /**
     * Walks the array under key in order and returns effective_ad_unit_id from the first entry
     * whose including patterns match adUnitId and whose excluding patterns do not. Returns "" for
     * a null config, a missing array or no qualifying entry.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray entries = config.optJSONArray(key);
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null) {
                    JSONArray including = entry.optJSONArray("including");
                    JSONArray excluding = entry.optJSONArray("excluding");
                    // An entry with no "including" array never qualifies, because anyRegexMatches
                    // returns false for null. A missing "excluding" array excludes nothing.
                    if (anyRegexMatches(including, adUnitId) && !anyRegexMatches(excluding, adUnitId)) {
                        return entry.optString("effective_ad_unit_id", "");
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
    public static int growCapacity(int expectedSize) {
        int hashCapacity;
        // Below 3 the result is expectedSize + 1, so 0 gives 1.
        if (expectedSize < 3) {
            hashCapacity = expectedSize + 1;
        } else if (expectedSize < 0x40000000) {
            // Sized so expectedSize stays under a 0.75 load factor. Example: 12 gives 17.
            hashCapacity = (int) (expectedSize / 0.75f + 1.0f);
        } else {
            // Inputs from 0x40000000 upward are capped at Integer.MAX_VALUE instead of being
            // scaled.
            hashCapacity = Integer.MAX_VALUE;
        }
        return hashCapacity;
    }
}
