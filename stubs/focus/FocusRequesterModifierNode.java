// Stand-in for Compose UI's FocusRequesterModifierNode (a marker interface).
package focus;

public interface FocusRequesterModifierNode {
}
