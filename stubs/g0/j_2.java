// Stand-in for Compose UI's FocusOwnerImpl (c = the focus-state callback, f = root target, l = active target).
package g0;

public class j_2 {
    public g_2.Callback c;
    public s_2 f = new s_2();
    public s_2 l;
}
