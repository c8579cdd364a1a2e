// Stand-in for Compose UI's KeyEvent (a boxed android.view.KeyEvent).
package s0;

public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent event) {
        this.a = event;
    }
}
