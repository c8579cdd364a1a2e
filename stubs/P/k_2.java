// Stand-in for Compose runtime's Composer.Companion: a = Composer.Empty, the slot value of a new slot.
package P;

public final class k_2 {
    public static final S_2 a = new S_2();
}
