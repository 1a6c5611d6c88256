// Stand-in for Google Play services' account accessor.
package y2;

public interface h_2 {
}
