// Stand-in for AndroidX savedstate's SavedStateRegistryOwner: a LifecycleOwner.
package J1;

public interface e_2 extends androidx.lifecycle.LifecycleOwner {
}
