// Stand-in for Compose material3's ColorScheme: the 36 colours by position (a primary ... q onSurface
// ... J surfaceDim; u_3 = inverseSurface) and M, the cached text-button colours.
package M;

public final class j_2 {
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u_3, v, w, x, y, z;
    public final long A, B, C, D, E, F, G, H, I, J;
    public a_2 M;

    public j_2(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary,
            long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint,
            long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer,
            long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright,
            long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow,
            long surfaceContainerLowest, long surfaceDim) {
        a = primary; b = onPrimary; c = primaryContainer; d = onPrimaryContainer; e = inversePrimary;
        f = secondary; g = onSecondary; h = secondaryContainer; i = onSecondaryContainer; j = tertiary;
        k = onTertiary; l = tertiaryContainer; m = onTertiaryContainer; n = background; o = onBackground;
        p = surface; q = onSurface; r = surfaceVariant; s = onSurfaceVariant; t = surfaceTint;
        u_3 = inverseSurface; v = inverseOnSurface; w = error; x = onError; y = errorContainer;
        z = onErrorContainer; A = outline; B = outlineVariant; C = scrim; D = surfaceBright;
        E = surfaceContainer; F = surfaceContainerHigh; G = surfaceContainerHighest; H = surfaceContainerLow;
        I = surfaceContainerLowest; J = surfaceDim;
    }

    /** The default light (dark = false) or dark scheme, made from a few base colours. */
    public static j_2 of(boolean dark) {
        // Compose's lightColorScheme and darkColorScheme take each role from the Material token
        // palette. Here every role is one of six base colours, black, or a value derived from two
        // of them, so many roles share a value: secondary, onSurfaceVariant and outline are all
        // the muted colour.
        long accent = i0.D_2.d(dark ? 0xFFC5B8FFL : 0xFF5A4AA0L);
        long onAccent = i0.D_2.d(dark ? 0xFF2A1E60L : 0xFFFFFFFFL);
        long surface = i0.D_2.d(dark ? 0xFF141318L : 0xFFFCFAFFL);
        long onSurface = i0.D_2.d(dark ? 0xFFE5E1E8L : 0xFF1C1B20L);
        long muted = i0.D_2.d(dark ? 0xFFC8C4D0L : 0xFF48454FL);
        long error = i0.D_2.d(dark ? 0xFFF2B8B5L : 0xFFB3261EL);
        long container = i0.D_2.n(surface, accent, 0.2F);
        long variant = i0.D_2.n(surface, muted, 0.15F);
        long black = i0.o_2.b;
        return new j_2(accent, onAccent, container, onSurface, i0.D_2.n(accent, surface, 0.5F), muted, surface, variant,
                onSurface, accent, onAccent, container, onSurface, surface, onSurface, surface, onSurface, variant, muted,
                accent, onSurface, surface, error, onAccent, i0.D_2.n(surface, error, 0.2F), onSurface, muted, variant,
                black, surface, variant, variant, variant, surface, surface, surface);
    }
}
