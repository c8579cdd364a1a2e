// Stand-in for Compose UI's LayoutDirection.
package X0;

public enum m_2 {
    Ltr, Rtl
}
