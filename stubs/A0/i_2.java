// Stand-in for Compose UI's ComposeUiNode (a = its Companion).
package A0;

public final class i_2 {
    public static final h_2 a = new h_2();
}
