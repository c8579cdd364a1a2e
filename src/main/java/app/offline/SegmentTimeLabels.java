/*
 * Holds two shared X.d_2 instances, each built from a fixed number, false and one SegmentTimeLabel
 * content; OfflinePanel invokes them before a reviewed segment's start and end times.
 */
package app.offline;

public abstract class SegmentTimeLabels {

    /**
     * Shared static instances. Each pairs its number with one SegmentTimeLabel.
     */
    public static final X.d_2 startLabel = new X.d_2(307016754, false, SegmentTimeLabel.startContent);
    public static final X.d_2 stopLabel = new X.d_2(-1644914503, false, SegmentTimeLabel.stopContent);
}
