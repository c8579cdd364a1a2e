// Stand-in for AndroidX lifecycle's LifecycleRegistry (R8 name y_2): the real registry under the obfuscated
// members. d = current state, e(event) = handleLifecycleEvent, a(observer) = addObserver, h() = mark CREATED.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class y_2 extends LifecycleRegistry {
    public p_2 d = p_2.INITIALIZED;
    private final Map<u_2, LifecycleEventObserver> adapters = new HashMap<>();

    public y_2(LifecycleOwner owner) {
        super(owner);
    }

    public final void e(o_2 event) {
        handleLifecycleEvent(Lifecycle.Event.valueOf(event.name()));
    }

    public final void a(u_2 observer) {
        addObserver(observer);
    }

    public final void h() {
        setCurrentState(Lifecycle.State.CREATED);
    }

    // d is moved before the observers are told, so an observer reading d sees the new state.
    @Override public void handleLifecycleEvent(Lifecycle.Event event) {
        d = p_2.valueOf(event.getTargetState().name());
        super.handleLifecycleEvent(event);
    }

    @Override public void setCurrentState(Lifecycle.State state) {
        d = p_2.valueOf(state.name());
        super.setCurrentState(state);
    }

    @Override public void addObserver(LifecycleObserver observer) {
        if (observer instanceof u_2) {
            u_2 target = (u_2) observer;
            LifecycleEventObserver adapter = (source, event) -> target.onStateChanged((w_2) source, o_2.valueOf(event.name()));
            adapters.put(target, adapter);
            observer = adapter;
        }
        super.addObserver(observer);
    }

    @Override public void removeObserver(LifecycleObserver observer) {
        LifecycleEventObserver adapter = observer instanceof u_2 ? adapters.remove(observer) : null;
        super.removeObserver(adapter != null ? adapter : observer);
    }
}
