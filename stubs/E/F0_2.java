// Stand-in for Compose foundation's TextLayoutResultProxy (type only).
package E;

public final class F0_2 {
}
