// Stand-in for Compose foundation's SizeKt: b = fillMaxSize, c = fillMaxWidth, e = height,
// g = heightIn(min, max) with a defaults mask, i = size, l = width, m = widthIn(max).
package androidx.compose.foundation.layout;

public final class c_2 {
    private static b0.p_2 size(b0.p_2 modifier, String name, float... values) {
        return modifier.d(new b0.p_2.Element(name, values));
    }

    public static b0.p_2 b(float fraction) {
        return size(b0.m_2.a, "fillMaxSize", fraction);
    }

    public static b0.p_2 c(b0.p_2 modifier, float fraction) {
        return size(modifier, "fillMaxWidth", fraction);
    }

    public static b0.p_2 e(b0.p_2 modifier, float height) {
        return size(modifier, "height", height);
    }

    public static b0.p_2 g(b0.p_2 modifier, float min, float max, int defaults) {
        if ((defaults & 1) != 0) min = Float.NaN;
        if ((defaults & 2) != 0) max = Float.NaN;
        return size(modifier, "heightIn", min, max);
    }

    public static b0.p_2 i(b0.p_2 modifier, float size) {
        return size(modifier, "size", size);
    }

    public static b0.p_2 l(float width) {
        return size(b0.m_2.a, "width", width);
    }

    public static b0.p_2 m(b0.p_2 modifier, float max) {
        return size(modifier, "widthIn", Float.NaN, max);
    }
}
