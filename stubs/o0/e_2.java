// Stand-in for Compose UI's ImageVector.Builder (a = addPath, b = build). The last constructor argument
// is R8's default mask: bit 5 = tint colour (Unspecified), bit 6 = tint blend mode (SrcIn).
package o0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private final String name;
    private final float defaultWidth, defaultHeight, viewportWidth, viewportHeight;
    private final long tintColor;
    private final int tintBlendMode;
    private final boolean autoMirror;
    private final ArrayList<f_2.PathData> paths = new ArrayList<>();

    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
               long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = (defaults & 1) != 0 ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaults & 32) != 0 ? i0.o_2.g : tintColor;
        this.tintBlendMode = (defaults & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = (defaults & 128) != 0 ? false : autoMirror;
    }

    /** addPath(pathData, fill = brush) with the other path attributes at their defaults. */
    public static void a(e_2 builder, List nodes, i0.J fill) {
        builder.paths.add(new f_2.PathData(new ArrayList(nodes), fill));
    }

    /**
     * Builds any number of times, and the result's paths stay a live view of this builder's list,
     * whereas Compose's builder is single use and throws after build.
     */
    public f_2 b() {
        return new f_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
                autoMirror, Collections.unmodifiableList(paths));
    }
}
