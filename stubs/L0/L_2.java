// Stand-in for Compose UI text's TextStyle (font size as a TextUnit, weight, family, colour).
package L0;

public class L_2 {
    public final long fontSize;
    public final P0.u_2 fontWeight;
    public final P0.w_2 fontFamily;
    public final long color;

    public L_2() {
        this(0L, null, null, 16L);
    }

    public L_2(long fontSize, P0.u_2 fontWeight, P0.w_2 fontFamily, long color) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.color = color;
    }
}
