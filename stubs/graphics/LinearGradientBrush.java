// Stand-in for Compose UI's LinearGradient under a readable name; the same class as i0.w_2.
package graphics;

import java.util.List;

public class LinearGradientBrush extends i0.w_2 {
    public LinearGradientBrush(List colors, long start, long end) {
        super(colors, start, end);
    }
}
