// Stand-in for Compose UI's Painter (here: a drawable resource painter, not drawn).
package n0;

public class b_2 {
    public final int resourceId;

    public b_2() {
        this(0);
    }

    public b_2(int resourceId) {
        this.resourceId = resourceId;
    }
}
