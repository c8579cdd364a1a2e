// Stand-in for Compose saveable's SaveableStateRegistry.Entry (A0.I0_2 is the entry object).
package Y;

public interface c_2 {
}
