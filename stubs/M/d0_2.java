// Stand-in for Compose material3's Typography: the text styles the code reads (fields d, g, h, k, l,
// m, o and the getter a()), each a default TextStyle.
package M;

public final class d0_2 {
    public final L0.L_2 d = new L0.L_2();
    public final L0.L_2 g = new L0.L_2();
    public final L0.L_2 h = new L0.L_2();
    public final L0.L_2 k = new L0.L_2();
    public final L0.L_2 l = new L0.L_2();
    public final L0.L_2 m = new L0.L_2();
    public final L0.L_2 o = new L0.L_2();
    private final L0.L_2 small = new L0.L_2();

    public L0.L_2 a() {
        return small;
    }
}
