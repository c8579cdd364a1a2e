// Stand-in for Compose runtime's MutableState: the real androidx.compose.runtime.MutableState (raw).
package P;

public interface X_2 extends S0_2, androidx.compose.runtime.MutableState {
}
