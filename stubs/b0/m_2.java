// Stand-in for Compose UI's Modifier.Companion (the empty modifier).
package b0;

public final class m_2 implements p_2 {
    public static final m_2 a = new m_2();

    @Override
    public p_2 d(Object other) {
        return other instanceof p_2 ? (p_2) other : this;
    }
}
