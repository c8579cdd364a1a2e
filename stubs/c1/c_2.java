// Stand-in for AndroidX concurrent's AbstractResolvableFuture.Failure: the exception a future failed with.
package c1;

public final class c_2 {
    public final Throwable a;

    public c_2(Throwable exception) {
        // A null exception is kept here, unlike AndroidX, which throws.
        this.a = exception;
    }
}
