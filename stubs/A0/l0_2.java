// Stand-in for Compose UI's NodeCoordinator (R0 = tail node, w = localBoundingBoxOf).
package A0;

public class l0_2 {
    public b0.o_2 tail = new b0.o_2();
    public h0.c_2 bounds = new h0.c_2(0f, 0f, 0f, 0f);

    public b0.o_2 R0() {
        return tail;
    }

    /** The other coordinator's bounds, relative to this one. */
    public h0.c_2 w(l0_2 other, boolean clipBounds) {
        // clipBounds is ignored; Compose uses it to clip the box to the coordinators' bounds.
        h0.c_2 theirs = other.bounds;
        return new h0.c_2(theirs.a - bounds.a, theirs.b - bounds.b, theirs.c - bounds.a, theirs.d - bounds.b);
    }
}
