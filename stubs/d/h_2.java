// Stand-in for the argument of the options constructor in w2.a_2.d_2.c_2, which ignores it.
package d;

public final class h_2 {
}
