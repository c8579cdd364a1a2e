// Stand-in for AndroidX lifecycle's LifecycleEventObserver (R8 name u_2). y_2 adapts it to the real observer type.
package androidx.lifecycle;

public interface u_2 extends LifecycleObserver {
    void onStateChanged(w_2 source, o_2 event);
}
