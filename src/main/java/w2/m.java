/*
 * Rebuilds a Status from a safe-parcel: the object header gives the end offset, and each field is
 * then read by its id up to that offset.
 */
package w2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class m implements Parcelable.Creator {

  // Reads a Status from its parcel fields
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String message = null;
    PendingIntent pendingIntent = null;
    ConnectionResult result = null;
    // Fields missing from the parcel keep these defaults, zero for the ints and null for the
    // objects.
    int version = 0;
    int code = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of each header hold the field id, and the readers use the whole header to
      // find the field's length.
      switch (65535 & header) {
        case 1:
          code = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          message = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 4:
          result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 1000:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped, so extra fields do not stop decoding.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails if reading stopped anywhere other than the end offset from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Status(version, code, message, pendingIntent, result);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Status[i];
  }
}
