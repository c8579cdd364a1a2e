// Stand-in for Compose foundation's AndroidWindowInsets (one named inset type of the window).
package A;

public final class a0_2 {
    public final String a;

    public a0_2(String name) {
        this.a = name;
    }
}
