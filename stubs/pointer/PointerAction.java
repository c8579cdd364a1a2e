// Stand-in for an R8-merged Compose gesture lambda (a kind and its tap target).
package pointer;

public final class PointerAction {
    public final int kind;
    public final taps.TapTarget target;

    public PointerAction(int kind, taps.TapTarget target) {
        this.kind = kind;
        this.target = target;
    }
}
