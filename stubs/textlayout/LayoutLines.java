// Stand-in for Compose UI text's LayoutCompat.getLineForOffset: an offset on a line boundary belongs
// to the line before it when upstream, to the line after it when downstream.
package textlayout;

import android.text.Layout;

public final class LayoutLines {
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) return 0;
        if (offset >= layout.getText().length()) return layout.getLineCount() - 1;
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) return line;
        if (offset == lineStart) return upstream ? line - 1 : line;
        return upstream ? line : line + 1;
    }
}
