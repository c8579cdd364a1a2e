// Stand-in for AndroidX lifecycle's Lifecycle.Event (R8 name o_2); maps onto the real enum by name.
package androidx.lifecycle;

public enum o_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
