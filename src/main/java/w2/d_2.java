package w2;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

@Deprecated
public abstract class d_2 {
  // Weakly held, so registered clients can still be garbage collected
  @GuardedBy("sAllClients")
  public static final Set<d_2> a = Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * Both base methods always throw UnsupportedOperationException; subclasses that support them
   * must override them.
   */
  public <A extends w2.a_2.b_2, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T a(T call) {
    throw new UnsupportedOperationException();
  }

  public Looper b() {
    throw new UnsupportedOperationException();
  }

  /**
   * Deprecated aliases for the internal listener interfaces that add no members.
   */
  @Deprecated
  public interface b_2 extends OnConnectionFailedListener {
  }

  @Deprecated
  public interface a_2 extends ConnectionCallbacks {
  }
}
