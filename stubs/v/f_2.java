// Stand-in for Compose foundation's coroutine block that ends a stored interaction
// (source.emit(Unfocus/Exit(interaction))) when focus is lost.
package v;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2<Object, Object, Object> {
    public final z_2 a;
    public final y.m_2 b;

    public f_2(z_2 node, y.m_2 interaction, Object continuation) {
        this.a = node;
        this.b = interaction;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (a.u != null) a.u.a(new y.e_2(b instanceof y.d_2 ? (y.d_2) b : null));
        return Unit.INSTANCE;
    }
}
