// Stand-in for Compose UI's LayoutNode under a readable name; the same class as A0.L_2.
package app.timing;

public class ComposeLayoutNode extends A0.L_2 {
}
