// Stand-in for Compose animation's AnimatedVisibilityScope (receiver of AnimatedVisibility's content).
package t;

public final class i_2 {
    public static final i_2 a = new i_2();
}
