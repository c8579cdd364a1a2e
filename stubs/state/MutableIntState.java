// Stand-in for Compose runtime's MutableIntState under an alias name: the real interface (P.d0_2).
package state;

public interface MutableIntState extends androidx.compose.runtime.MutableIntState {
}
