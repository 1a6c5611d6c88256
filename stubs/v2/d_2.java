// Stand-in for a Google Play services feature that a client may lack (see w2.j_2).
package v2;

public final class d_2 {
}
