// Stand-in for Compose foundation's StylusHandwritingNode state (the target of the stylus gesture loop).
package gestures;

public class HandwritingState {
}
