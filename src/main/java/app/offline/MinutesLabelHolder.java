/*
 * Holds the one X.d_2 wrapper around MinutesFieldLabel, built once when the class loads, so every
 * use shares it.
 */
package app.offline;

public abstract class MinutesLabelHolder {
    /**
     * Shared instance bound to the single MinutesFieldLabel rather than to an SegmentTimeLabel.
     */
    public static final X.d_2 minutesLabel = new X.d_2(-1174496359, false, MinutesFieldLabel.INSTANCE);
}
