/*
 * Captures every input of a guide tour screen and replays it as a composable two-argument
 * function. invoke casts the first argument to the composer and passes the count, layout, anchors,
 * three long timing values, the colors object and the content, header and footer callbacks to
 * GuideTourRenderer.render. Each of the three kind branches makes the same call with the same
 * fixed flag value, so kind does not change what is drawn.
 */
package app.offline;

import app.guide.GuideTourRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2
{
    public final int kind;
    public final int count;
    public final GuideSurface layout;
    public final NativeGuideAnchors style;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final b0.p_2 colors;
    public final Function0 content;
    public final Function0 header;
    public final Function0 footer;
    /**
     * The timing values are stored as given. Nothing checks that endTime follows startTime or that
     * duration is positive.
     */
    public ScreenContent(int count, GuideSurface layout, NativeGuideAnchors style, long startTime, long endTime, long duration, b0.p_2 colors, Function0 content, Function0 header, Function0 footer, int reserved, int kind) { this.kind = kind; this.count = count; this.layout = layout; this.style = style; this.startTime = startTime; this.endTime = endTime; this.duration = duration; this.colors = colors; this.content = content; this.header = header; this.footer = footer; }
    @Override
    public Object invoke(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        P.o_2 composer = (P.o_2)composerArg;
        switch (kind) {
        case 0:
        {
            ((Integer)changedArg).getClass();
            int flags = P.b_2.A(433);
            // header and footer go to render in that order, after content.
            Function0 header = this.header;
            Function0 footer = this.footer;
            GuideTourRenderer.render(count, layout, style, startTime, endTime, duration, colors, content, header, footer, composer, flags);
            return Unit.INSTANCE;
        }
        case 1:
        {
            ((Integer)changedArg).getClass();
            int flags = P.b_2.A(433);
            Function0 header = this.header;
            Function0 footer = this.footer;
            GuideTourRenderer.render(count, layout, style, startTime, endTime, duration, colors, content, header, footer, composer, flags);
            return Unit.INSTANCE;
        }
        default:
        {
            ((Integer)changedArg).getClass();
            int flags = P.b_2.A(433);
            Function0 header = this.header;
            Function0 footer = this.footer;
            GuideTourRenderer.render(count, layout, style, startTime, endTime, duration, colors, content, header, footer, composer, flags);
            return Unit.INSTANCE;
        }
        }
    }
}
