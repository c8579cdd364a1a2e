// Stand-in for the app theme composable R8 placed here (darkTheme, content): MaterialTheme with the
// dark or the light default scheme around the content.
package d3;

public final class b_2 {
    public static void a(boolean darkTheme, X.d_2 content, P.o_2 composer, int changed) {
        M.z_2.a(M.j_2.of(darkTheme), null, null, content, composer, 0, 6);
    }
}
