// Stand-in for Compose UI's LinearGradient (colours, start and end offsets packed as x/y floats).
package i0;

import java.util.List;

public class w_2 extends C_2 {
    public final long start;
    public final long end;

    public w_2(List colors, long start, long end) {
        super(colors);
        this.start = start;
        this.end = end;
    }
}
