// Stand-in for Compose foundation's FocusInteraction.Focus (a started interaction).
package y;

public class d_2 implements m_2 {
}
