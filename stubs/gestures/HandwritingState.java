// Stand-in for the Compose gesture detector state a gesture loop drives.
package gestures;

public class HandwritingState {
}
