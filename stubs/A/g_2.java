// Stand-in for Compose foundation's Arrangement.HorizontalOrVertical.
package A;

public interface g_2 extends b_2, d_2 {
}
