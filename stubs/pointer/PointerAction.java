// Stand-in for Compose foundation's onTap lambda of a tap target (kind 3).
package pointer;

public final class PointerAction {
    public final int a;
    public final taps.TapTarget b;

    public PointerAction(int kind, taps.TapTarget target) {
        this.a = kind;
        this.b = target;
    }
}
