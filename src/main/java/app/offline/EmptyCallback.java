/*
 * Implements P.D_2 with an a() that returns without doing anything.
 */
package app.offline;

public final class EmptyCallback implements P.D_2 {
    @Override
    public final void a() {
    }
}
