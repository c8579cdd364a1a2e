// Stand-in for AndroidX lifecycle's LifecycleOwner (R8 name w_2): h() is getLifecycle, typed as the registry.
package androidx.lifecycle;

public interface w_2 extends LifecycleOwner {
    y_2 h();
}
