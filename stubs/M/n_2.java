// Stand-in for Compose material3's LocalContentColor (default: black).
package M;

public final class n_2 {
    public static final P.y_2 a = new P.y_2(() -> new i0.o_2(i0.o_2.b));
}
