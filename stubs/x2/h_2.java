// Stand-in for Play services' TaskCompletionSource.
package x2;

public final class h_2 {
    public final n_2 a = new n_2();

    /** setResult */
    public void a(Object result) {
        a.complete(result, null);
    }

    /** setException */
    public void b(Exception exception) {
        a.complete(null, exception);
    }
}
