// Stand-in for Compose runtime's RecomposeScopeImpl as endRestartGroup returns it: d = the block
// updateScope sets. The stand-in recomposes from the root, so the block is kept and not run.
package P;

import kotlin.jvm.functions.Function2;

public final class u0_2 {
    public Function2 d;
}
