// Stand-in for Compose foundation's BorderModifierNodeElement(width, brush, shape).
package androidx.compose.foundation;

/**
 * Identity equality, unlike Compose's field-wise equals.
 */
public final class BorderModifierNodeElement implements b0.p_2 {
    public final float a;
    public final Object b;
    public final D.d_2 c;

    public BorderModifierNodeElement(float width, Object brush, D.d_2 shape) {
        this.a = width;
        this.b = brush;
        this.c = shape;
    }
}
