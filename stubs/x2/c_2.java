// Stand-in for Google Play services' connection callbacks.
package x2;

public interface c_2 {
}
