// Stand-in for Compose material3's ColorSchemeKt: a = LocalColorScheme (default: the light scheme),
// a(scheme, token) = fromToken for the colour-token ordinals the code passes.
package M;

public final class l_2 {
    public static final P.T0_2 a = new P.T0_2(() -> j_2.of(false));

    public static long a(j_2 scheme, int token) {
        switch (token) {
            case 18:
                return scheme.q; // OnSurface
            case 26:
                return scheme.a; // Primary
            default:
                // Other tokens throw here; Compose maps every colour-scheme token.
                throw new IllegalArgumentException("colour token " + token);
        }
    }
}
