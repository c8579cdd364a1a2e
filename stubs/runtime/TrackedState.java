// Stand-in for Compose runtime's MutableState under an alias name (P.g0_2 implements it).
package runtime;

public interface TrackedState extends P.X_2 {
}
