// Stand-in for Compose foundation's DeadKeyCombiner (a = the pending dead key).
package E;

public final class O_2 {
    public Integer a;
}
