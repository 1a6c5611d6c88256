// Stand-in for the Google Mobile Ads initialization status, handed to f2.b_2.
package f2;

public final class a_2 {
}
