/*
 * Writes typed fields into a Parcel in a header-and-size layout. For each non-null value it writes
 * an int header that joins the id with a high-bit marker, then a placeholder size, then the
 * payload. finishWriteSize then returns to the placeholder and fills in the payload length. A null
 * value writes either the bare id or nothing, depending on writeNull. The class also turns request
 * and response records into JSON, reaches hidden View members by reflection, caching each lookup
 * in static fields, and searches a toolbar for a titled child.
 */
package app.util;

import android.graphics.Matrix;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdsRuntime;

import app.internal.JsonSerializer;
import app.internal.RequestResponseRecord;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.material.shape.ShapePath;

public class ViewParcelUtils implements JsonSerializer {
    private static final String TAG = "ViewUtilsBase";
    // High bits of a header whose size follows in a separate int.
    private static final int LONG_HEADER_MARKER = 0xffff0000;
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so a missing method is
     * never searched for again.
     */
    public static boolean setFrameLookupDone;
    /**
     * Stays null when the lookup failed, and setFrameReflective then does nothing.
     */
    public static Method setFrameMethod;
    public static boolean viewFlagsLookupDone;
    public static Field viewFlagsField;

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        // For null with writeNull set, only the bare id is written, with no size and no
        // payload. With the flag clear, nothing is written and the field is absent.
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        // The returned position marks where the payload starts. finishWriteSize needs it to
        // measure the payload and to find the size slot just before it.
        int pos = writeObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishWriteSize(parcel, pos);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bArr, boolean writeNull) {
        if (bArr == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcel.writeByteArray(bArr);
        finishWriteSize(parcel, pos);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder iBinder,
                                   boolean writeNull) {
        if (iBinder == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        finishWriteSize(parcel, pos);
    }

    /**
     * flag is passed unchanged to the value's own writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flag,
                                       boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flag);
        finishWriteSize(parcel, pos);
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcel.writeString(str);
        finishWriteSize(parcel, pos);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strArr, boolean writeNull) {
        if (strArr == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcel.writeStringArray(strArr);
        finishWriteSize(parcel, pos);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishWriteSize(parcel, pos);
    }

    /**
     * Layout: header, element count, then for each element either a 0 for null or a nested block
     * with its own length prefix. The outer size covers all of it, count included.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelableArr, int flags,
                                            boolean writeNull) {
        if (parcelableArr == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        int length = parcelableArr.length;
        parcel.writeInt(length);

        for (Parcelable parcelable : parcelableArr) {
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }

        finishWriteSize(parcel, pos);
    }

    public static void writeParcelableList(Parcel parcel, int id, List<? extends Parcelable> list,
                                           boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }

            return;
        }

        int pos = writeObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);

        for (int index = 0; index < size; index++) {
            Parcelable parcelable = list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Unlike the array version, list elements are always written with flags 0.
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }

        finishWriteSize(parcel, pos);
    }

    // Always write object header with 4 bytes size to leave room for the value
    public static int writeObjectHeader(Parcel parcel, int id) {
        // The id shares the int with the marker in the high 16 bits, so an id above 0xffff would
        // overlap the marker.
        parcel.writeInt(LONG_HEADER_MARKER | id);
        // This is the placeholder size, overwritten once the payload length is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static Date convertEpochToDate(long epoch) {
        // Subtracts a fixed seconds offset and converts to milliseconds. Example: 2082844800 gives
        // new Date(0), and 2082844801 gives 1000 ms.
        return new Date((epoch - 2082844800L) * 1000);
    }

    /**
     * start must be the value returned by writeObjectHeader; the size slot is the 4 bytes just
     * before it. Example: a payload from 8 to 20 writes 12 at position 4 and then moves back to
     * 20.
     */
    public static void finishWriteSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Without moving back to the end, the next write would overwrite the payload.
        parcel.setDataPosition(end);
    }

    /**
     * Converts a request/response record to JSON.
     *
     * @param result The record to convert.
     * @throws JSONException if a value cannot be stored.
     */
    @Override
    public JSONObject toJson(Object result) throws JSONException {
        // Throws ClassCastException for any other type.
        RequestResponseRecord resultJson = (RequestResponseRecord) result;
        JSONObject json = new JSONObject();
        JSONObject adRequestJson = new JSONObject();
        JSONObject adResponseJson = new JSONObject();
        // The shape is request {base_url, signals}, response {body, headers, response_code,
        // latency} and flags at the top level. JSONObject.put drops a key whose value is null.
        adRequestJson.put("base_url", resultJson.request.baseUrl);
        adRequestJson.put("signals", resultJson.signals);
        adResponseJson.put("body", resultJson.response.body);
        // The headers are converted by a helper on the runtime instead of being stored directly.
        adResponseJson.put("headers", AdsRuntime.instance.utils.headersToJson(resultJson.response.headers));
        adResponseJson.put("response_code", resultJson.response.responseCode);
        adResponseJson.put("latency", resultJson.response.latency);
        json.put("request", adRequestJson);
        json.put("response", adResponseJson);
        json.put("flags", resultJson.request.flags);
        return json;
    }

    public float getViewValue(View view) {
        throw null;
    }

    public void setViewValue(View view, float arg) {
        throw null;
    }

    // Calls the hidden View.setFrame through reflection.
    public void setFrameReflective(View view, int left, int top, int right, int bottom) {
        // The reflective lookup runs only once per process and is shared by all instances through
        // the static fields.
        if (!setFrameLookupDone) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i(TAG, "Failed to retrieve setFrame method", e);
            }
            setFrameLookupDone = true;
        }

        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                // An exception thrown inside setFrame is rethrown unchecked with its original
                // cause.
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    public void saveState(View view) {
        throw null;
    }

    public void clearState(View view) {
        throw null;
    }

    // Sets the visibility bits of View.mViewFlags through reflection.
    public void setViewFlags(View view, int flags) {
        // Same run-once lookup as for setFrame, cached in viewFlagsField.
        if (!viewFlagsLookupDone) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i(TAG, "fetchViewFlagsField: ");
            }
            viewFlagsLookupDone = true;
        }

        Field field = viewFlagsField;
        if (field != null) {
            try {
                int current = field.getInt(view);
                // Clears only the bits in 0xc and then ORs in flags, so any bit of flags outside
                // 0xc is also set. Example: current 0x1f with flags 0x4 gives 0x17.
                viewFlagsField.setInt(view, flags | (current & ~0xc));
            } catch (IllegalAccessException e2) {
            }
        }
    }

    /**
     * Checks direct children only, in child order, and returns the first TextView whose text
     * equals title, or null if none does.
     */
    public static TextView findTextViewWithText(Toolbar toolbar, CharSequence title) {
        TextView textView = null;

        // Find a child TextView that shows the given text
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childView = toolbar.getChildAt(i);
            if (childView instanceof TextView) {
                textView = (TextView) childView;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }

        return null;
    }

    public void buildPath(ShapePath path, float start, float end, float fraction) {
        throw null;
    }

    public void applyMatrix(View view, Matrix matrix) {
        throw null;
    }

    public void restoreMatrix(View view, Matrix matrix) {
        throw null;
    }

    /**
     * Writes a nested Parcelable into the given Parcel, preceded by an
     * integer header holding its length.
     *
     * @param parcel       the parcel to write to
     * @param parcelable   the parcelable to write into the parcel
     * @param parcelableFlags  flags to pass to writeToParcel
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int parcelableFlags) {
        int initialDataPosition = parcel.dataPosition();
        // This is a placeholder, replaced by the payload length once it is known.
        parcel.writeInt(1);
        int lengthDataPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int intermediateDataPosition = parcel.dataPosition();
        // Go back and write the length
        parcel.setDataPosition(initialDataPosition);
        // The length counts the payload only, not the length int. Example: the int at 40 and a
        // payload from 44 to 60 write 16 at 40.
        parcel.writeInt(intermediateDataPosition - lengthDataPosition);
        // Unset data pos.
        parcel.setDataPosition(intermediateDataPosition);
    }
}
