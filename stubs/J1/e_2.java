// Stand-in for AndroidX savedstate's SavedStateRegistryOwner: a LifecycleOwner (h() = its lifecycle).
package J1;

public interface e_2 extends androidx.lifecycle.w_2 {
}
