// Stand-in for AndroidX fragment's DialogFragment (R8 name A1.t_2): f0 = the dialog was created without a view.
package A1;

public class t_2 extends y_2 {
    public boolean f0;
}
