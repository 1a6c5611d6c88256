/*
 * Bundles a name string with an a_3 builder that creates client objects and a g_2 tagged with the
 * same client type. The nested interface f_2 defines the client contract, and d_2 groups the
 * option types, with its h constant holding a c_2 instance. The deprecated a overload in a_3
 * forwards to b, which throws unless a subclass overrides it.
 */
package w2;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class a_2<O extends a_2.d_2> {
    public final String c;

    public final a_3<?, O> a;

    public final g_2<?> b;

    /**
     * C exists only in this constructor, so the builder and the g_2 must agree on one client type
     * before the fields drop it to wildcards.
     */
    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
        c = name;
        a = clientBuilder;
        b = clientKey;
    }

    public interface f_2 extends b_2 {
        boolean a();

        void b(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        Set<Scope> c();

        void d(BaseGmsClient.SignOutCallbacks callback);

        void e(String reason);

        boolean f();

        int g();

        void h(IAccountAccessor accessor, Set<Scope> scopes);

        boolean i();

        Feature[] j();

        String k();

        String l();

        boolean m();
    }

    public interface b_2 {
    }

    public static final class g_2<C extends f_2> extends c_2<C> {
    }

    public static class c_2<C extends b_2> {
    }

    public interface d_2 {
        /**
         * Built through the c_2(d.h_2) constructor with null; that constructor's body is empty, so
         * the argument is never read.
         */
        c_2 h = new c_2(null);

        final class c_2 implements d_2 {
            public c_2() {
            }

            public c_2(d.h_2 ignored) {
            }
        }

        interface b_2 extends d_2 {
            GoogleSignInAccount c();
        }

        interface a_3 extends d_2 {
            Account a();
        }
    }

    public abstract static class a_3<T extends f_2, O> extends e_2<T, O> {
        @Deprecated
        public T a(Context context, Looper looper, ClientSettings clientSettings, O apiOptions, w2.d_2.a_2 connectionCallbacks, w2.d_2.b_2 connectionFailedListener) {
            // This deprecated overload forwards to b, since its listener types extend the internal ones
            // that b takes.
            return b(context, looper, clientSettings, apiOptions, connectionCallbacks, connectionFailedListener);
        }

        /**
         * Concrete builders must override this, since both a and direct calls otherwise end in
         * UnsupportedOperationException.
         */
        public T b(Context context, Looper looper, ClientSettings clientSettings, O apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Empty base type that only carries the client and option type parameters for a_3.
     */
    public abstract static class e_2<T extends b_2, O> {
    }
}
