// Stand-in for the result of a Google Play services call (see w2.k_2).
package w2;

public interface h_2 {
}
