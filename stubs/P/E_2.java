// Stand-in for Compose runtime's DisposableEffectScope (receiver of a DisposableEffect block).
package P;

public final class E_2 implements runtime.DisposableEffectScope {
    public static final E_2 a = new E_2();
}
