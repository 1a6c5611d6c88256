// Stand-in for Google Play services' parcel reader. It reads the layout that
// app.util.ViewParcelUtils writes: each field is an int header, the field id in its low 16 bits
// and its size in the high 16 bits, or 0xffff there and the size in the next int.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    /** The size of the field that this header opens; the position is left at its payload. */
    private static int size(Parcel parcel, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads an object's header and gives the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static String createString(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field that the reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that the object was read to its end and no further. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Object ends at " + end + ", read to " + parcel.dataPosition());
        }
    }
}
