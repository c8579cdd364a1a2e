// Stand-in for Compose material3's ButtonDefaults: a = ContentPadding, a(scheme) = buttonColors,
// b(scheme) = textButtonColors (cached on the scheme, field M).
package M;

public final class b_2 {
    public static final A.O_2 a = new A.O_2(24, 8, 24, 8);

    public static a_2 a(j_2 scheme) {
        // Not cached here, unlike Compose, which caches these colours on the scheme.
        return new a_2(scheme.a, scheme.b, i0.o_2.b(0.12F, scheme.q), i0.o_2.b(0.38F, scheme.q));
    }

    public static a_2 b(j_2 scheme) {
        if (scheme.M == null) {
            scheme.M = new a_2(i0.o_2.f, scheme.a, i0.o_2.f, i0.o_2.b(0.38F, scheme.q));
        }
        return scheme.M;
    }
}
