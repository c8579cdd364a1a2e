// Stand-in for Compose UI's NodeChain (d = tail, e = head).
package A0;

public class g0_2 {
    public b0.o_2 d = new b0.o_2();
    public b0.o_2 e = d;
}
