// Stand-in for the Compose part of an R8-merged class (its q is kotlin's compareValues): x = the
// close icon.
package a;

public final class a_2 {
    private static o0.f_2 close;

    public static o0.f_2 x() {
        if (close == null) close = new o0.e_2("Rounded.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        return close;
    }
}
