// Stand-in for Compose UI's SemanticsProperties keys (d = StateDescription, j = Heading, F = Selected).
package I0;

public final class q_2 {
    public static final t_2 ContentDescription = new t_2("ContentDescription");
    public static final t_2 d = new t_2("StateDescription");
    public static final t_2 j = new t_2("Heading");
    public static final t_2 F = new t_2("Selected");
}
