// Stand-in for Compose UI text's LayoutHelper.BidiRun (start, end, whether right-to-left).
package textlayout;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean rtl;

    public BidiRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }
}
