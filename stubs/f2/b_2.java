// Stand-in for the Google Mobile Ads initialization listener.
package f2;

public interface b_2 {
    void a(a_2 status);
}
