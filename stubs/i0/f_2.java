// Stand-in for Compose UI's Path: keeps its fill type and the shapes added to it.
package i0;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public int fillType;
    public final List<Object> shapes = new ArrayList<>();

    /** setFillType (0 non-zero, 1 even-odd) */
    public void f(int fillType) {
        this.fillType = fillType;
    }
}
