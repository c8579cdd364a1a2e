// Stand-in for Compose foundation's TextPreparedSelectionState (a = cachedX).
package I;

public final class f0_2 {
    public Float a;
}
