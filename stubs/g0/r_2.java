// Stand-in for Compose UI's FocusStateImpl (a = isFocused).
package g0;

public enum r_2 implements focus.FocusInfo {
    Active, ActiveParent, Captured, Inactive;

    public boolean a() {
        return this == Active || this == Captured;
    }

    @Override
    public boolean hasFocus() {
        return this != Inactive;
    }
}
