// Stand-in for Compose runtime's State: the real androidx.compose.runtime.State (raw, so Java and
// Kotlin callers use it without type arguments).
package P;

public interface S0_2 extends androidx.compose.runtime.State {
}
