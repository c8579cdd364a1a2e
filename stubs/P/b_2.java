// Stand-in for an R8-merged set of Compose runtime top-level functions: u = mutableStateOf,
// y = Updater.set, a = CompositionLocalProvider, e = LaunchedEffect, b = DisposableEffect,
// o = currentCompositeKeyHash, A = updateChangedFlags.
package P;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    public static g0_2 u(Object value) {
        return new g0_2(value);
    }

    /** Updater.set(value, setter): the stand-in builds no layout node; a modifier's handlers go to the open UiNode. */
    public static void y(o_2 composer, Object value, Object setter) {
        runtime.UiNode.apply(composer.currentNode(), value);
    }

    public static void a(n0_2 value, Function2 content, o_2 composer, int changed) {
        composer.provide(value);
        content.invoke(composer, (changed >> 3) & 14);
        composer.unprovide();
    }

    /** LaunchedEffect(key) { block }: block runs on the composition's scope; a new key restarts it. */
    public static void e(o_2 composer, Object key, Function2 block) {
        composer.X(1036442245);
        boolean changed = composer.g(key);
        Object effect = composer.L();
        if (changed || effect == k_2.a) {
            composer.g0(new o_2.Launched(block));
        }
        composer.p(false);
    }

    /** DisposableEffect(key) { effect }: effect gets P.E_2.a and returns the P.D_2 run when it leaves. */
    public static void b(o_2 composer, Object key, Function1 effect) {
        composer.X(-1371986847);
        boolean changed = composer.g(key);
        Object remembered = composer.L();
        if (changed || remembered == k_2.a) {
            composer.g0(new o_2.Disposable(effect));
        }
        composer.p(false);
    }

    public static int o(o_2 composer) {
        return composer.P_3;
    }

    public static int A(int flags) {
        // Returns the flags unchanged; Compose rewrites the per-parameter change bits.
        return flags;
    }
}
