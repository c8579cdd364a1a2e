// Stand-in for the lazy width lambdas of Compose UI text's MultiParagraphIntrinsics: the widest of the
// paragraphs' max (kind 1) or min (kind 0) intrinsic widths, 0 with no paragraphs.
package richtext;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class WidthComputation implements Function0<Object> {
    public final app.notify.AppNotifier owner;
    public final int kind;

    public WidthComputation(app.notify.AppNotifier owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float widest = 0f;
        for (Object entry : (List) owner.target) {
            platform.ParagraphMeasurer intrinsics = ((ParagraphEntry) entry).intrinsics;
            widest = Math.max(widest, kind == 1 ? intrinsics.maxIntrinsicWidth() : intrinsics.minIntrinsicWidth());
        }
        return widest;
    }
}
