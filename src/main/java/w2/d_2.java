package w2;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

@Deprecated
public abstract class d_2 {
  // Weakly held, so registered clients can still be garbage collected
  @GuardedBy("sAllClients")
  public static final Set<d_2> a = Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * Both base methods always throw UnsupportedOperationException; subclasses that support them
   * must override them.
   */
  public <A extends w2.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends h_2, A>> T a(T call) {
    throw new UnsupportedOperationException();
  }

  public Looper b() {
    throw new UnsupportedOperationException();
  }

  /**
   * Deprecated aliases for the x2 listener interfaces that add no members.
   */
  @Deprecated
  public interface b_2 extends x2.i_2 {
  }

  @Deprecated
  public interface a_2 extends x2.c_2 {
  }
}
