// Stand-in for Compose foundation's ScrollState under its obfuscated name (same class as
// androidx.compose.foundation.ScrollState; a = the position in px).
package v;

public final class s0_2 extends androidx.compose.foundation.ScrollState {
    public s0_2(int initial) {
        super(initial);
    }
}
