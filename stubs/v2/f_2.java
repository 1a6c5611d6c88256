// Stand-in for Google Play services' version numbers: the least version the app asks for.
package v2;

public final class f_2 {
    public static final int a = 0;
}
