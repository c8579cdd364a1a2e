// Stand-in for a Compose gesture timing configuration value.
package gestures;

public class ClockType {
}
