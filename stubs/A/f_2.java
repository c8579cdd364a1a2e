// Stand-in for Compose foundation's Arrangement.SpacedAligned (Arrangement.spacedBy(space)).
package A;

public final class f_2 implements g_2 {
    public final float a;

    public f_2(float space) {
        this.a = space;
    }
}
