// Stand-in for Compose animation's AnimationSpecKt: h = spring(dampingRatio, stiffness,
// visibilityThreshold). Nothing animates: the spec is only carried.
package u;

public final class d_2 {
    public final float a, b;
    public final Object c;

    public d_2(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.a = dampingRatio;
        this.b = stiffness;
        this.c = visibilityThreshold;
    }

    public static d_2 h(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        // The mask is ignored, so no argument is replaced by its default, unlike the generated
        // default-argument call of Compose's spring.
        return new d_2(dampingRatio, stiffness, visibilityThreshold);
    }
}
