// Stand-in for Compose UI's MeasurePolicy (layout does nothing here).
package y0;

public interface F_2 {
}
