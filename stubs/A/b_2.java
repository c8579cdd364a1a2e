// Stand-in for Compose foundation's Arrangement.Horizontal; e = WindowInsets.Companion.current
// (WindowInsetsHolder for the composition), R8-merged here.
package A;

public interface b_2 {
    static e0_2 e(P.o_2 composer) {
        return e0_2.c;
    }
}
