// Stand-in for AndroidX lifecycle's Lifecycle.State (R8 name p_2); same order as the real enum, so compareTo works.
package androidx.lifecycle;

public enum p_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
