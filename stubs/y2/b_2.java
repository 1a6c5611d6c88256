// Stand-in for Google Play services' client base, with the two callbacks that w2.a_2 names.
package y2;

public class b_2 {
    public interface c_2 {
    }

    public interface e_2 {
    }
}
