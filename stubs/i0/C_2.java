// Stand-in for Compose UI's gradient brush (colour stops as i0.o_2 values).
package i0;

import java.util.List;

public class C_2 {
    public final List colors;

    public C_2(List colors) {
        this.colors = colors;
    }
}
