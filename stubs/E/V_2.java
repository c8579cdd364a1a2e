// Stand-in for Compose foundation's KeyCommand (e = editsText).
package E;

public final class V_2 {
    public final boolean e;

    public V_2(boolean editsText) {
        this.e = editsText;
    }
}
