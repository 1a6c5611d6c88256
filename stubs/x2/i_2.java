// Stand-in for Google Play services' connection-failed listener.
package x2;

public interface i_2 {
}
