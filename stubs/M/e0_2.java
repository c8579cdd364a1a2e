// Stand-in for Compose material3's LocalTypography (default: the default Typography).
package M;

public final class e0_2 {
    public static final P.T0_2 a = new P.T0_2(d0_2::new);
}
