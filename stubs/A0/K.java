// Stand-in for an R8-merged Compose UI lambda (two captured values and a kind): FocusableNode's
// observeReads block (kind 15) and BringIntoView's rect provider. Nothing is observed here.
package A0;

import kotlin.jvm.functions.Function0;

public final class K implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public K(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The block's result: a rect provider has no rect to give, and the observe block reads nothing. */
    public Object a() {
        return null;
    }

    @Override
    public Object invoke() {
        return a();
    }
}
