// Stand-in for Compose foundation's tap-gesture state (the press handler of a tap target).
package taps;

public final class TapTracker {
    public final TapTarget a;

    public TapTracker(TapTarget target, Object continuation) {
        this.a = target;
    }
}
