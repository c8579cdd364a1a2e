// Stand-in for the holder of the default Compose gesture timing configuration.
package gestures;

public final class ClockSnapshot {
    public static final ClockType DEFAULT = new ClockType();
}
