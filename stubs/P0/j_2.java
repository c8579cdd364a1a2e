// Stand-in for Compose UI text's FontFamily.Companion (g = Monospace).
package P0;

public final class j_2 {
    public static final w_2 g = new w_2("monospace");
}
