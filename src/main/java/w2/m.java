package w2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class m implements Parcelable.Creator {

  // Reads a Status from its parcel fields
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = z2.b_2.r(parcel);
    String message = null;
    PendingIntent pendingIntent = null;
    v2.b_2 result = null;
    // Fields absent from the parcel keep these defaults, null or 0.
    int version = 0;
    int code = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header are the field id; for example, 0x00080002 & 65535 = 2, the
      // message.
      switch (65535 & header) {
        case 1:
          code = z2.b_2.n(parcel, header);
          break;
        case 2:
          message = z2.b_2.e(parcel, header);
          break;
        case 3:
          pendingIntent = z2.b_2.d(parcel, header, PendingIntent.CREATOR);
          break;
        case 4:
          result = z2.b_2.d(parcel, header, v2.b_2.CREATOR);
          break;
        case 1000:
          version = z2.b_2.n(parcel, header);
          break;
        default:
          z2.b_2.q(parcel, header);
          break;
      }
    }
    z2.b_2.j(parcel, end);
    // The constructor takes the version first, not in field-id order.
    return new Status(version, code, message, pendingIntent, result);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Status[i];
  }
}
