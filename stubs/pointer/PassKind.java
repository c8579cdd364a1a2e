// Stand-in for Compose UI's PointerEventPass.
package pointer;

public enum PassKind {
    Initial, Main, Final
}
