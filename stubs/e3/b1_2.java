// Stand-in for Play services' internal certificate base class (implements the c1_2 interface).
package e3;

public abstract class b1_2 implements c1_2 {
}
