// Stand-in for Compose UI's DialogProperties (R8 name b1.s_2; the int holds the flags the call site folded).
package b1;

public final class s_2 {
    public final int a;

    public s_2(int flags) {
        this.a = flags;
    }
}
