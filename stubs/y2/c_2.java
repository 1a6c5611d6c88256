// Stand-in for Google Play services' client settings.
package y2;

public class c_2 {
}
