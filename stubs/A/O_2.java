// Stand-in for Compose foundation's PaddingValues.
package A;

public final class O_2 {
    public final float a, b, c, d;

    /**
     * Negative padding is accepted here, unlike Compose, which throws.
     */
    public O_2(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
