// Stand-in for Compose runtime's ComposableLambdaImpl(key, tracked, block): invoking it runs the
// wrapped block (a Function2/3/4 whose last two arguments are composer and changed) in its own group.
package X;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class d_2 implements Function2, Function3, Function4 {
    public final int a;
    public final boolean b;
    public Object c;

    public d_2(int key, boolean tracked, Object block) {
        this.a = key;
        this.b = tracked;
        this.c = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((P.o_2) composer).X(a);
        // This is closed with p(false), not endRestartGroup, so no restart scope is recorded;
        // Compose records one so that only this lambda reruns.
        Object result = ((Function2) c).invoke(composer, changed);
        ((P.o_2) composer).p(false);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        ((P.o_2) composer).X(a);
        Object result = ((Function3) c).invoke(p1, composer, changed);
        ((P.o_2) composer).p(false);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        ((P.o_2) composer).X(a);
        Object result = ((Function4) c).invoke(p1, p2, composer, changed);
        ((P.o_2) composer).p(false);
        return result;
    }
}
