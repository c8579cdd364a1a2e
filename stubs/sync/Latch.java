// Stand-in for the state a Compose stylus-handwriting gesture loop shares between its callbacks
// (whether the current gesture has been handed to the handwriting session).
package sync;

public final class Latch {
    public volatile boolean released;
}
