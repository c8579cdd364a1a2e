/*
 * Serves as the callback for two effects, chosen by kind. Kind 0 runs as a disposable effect. It
 * sets or clears the secure window flag from the view model's connection and busy state, and
 * passes the snapshot's light flag to a window controller chosen by SDK level. It then returns an
 * EmptyCallback. The default kind runs with layout coordinates and puts the target's bounds, as a
 * NativeGuideAnchor, into the anchors map under its GuideTarget key.
 */
package app.offline;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The three Object fields mean different things per kind. Kind 0 uses an Activity, a
 * HybridViewModel and a HybridUiState. The default kind uses a NativeGuideAnchors, a GuideTarget and a
 * GuideSurface.
 */
public final class WindowEffect implements Function1
{
    public final int kind;
    public final Object activity;
    public final Object session;
    public final Object state;
    public WindowEffect(Object activity, Object session, Object state, int kind) { this.kind = kind; this.activity = activity; this.session = session; this.state = state; }
    @Override
    public Object invoke(Object value)
    {
        switch (this.kind) {
        case 0:
            Intrinsics.checkNotNullParameter((P.E_2)value, "$this$DisposableEffect");
            Activity activity = (Activity)this.activity;
            // With no activity nothing is changed, but an EmptyCallback is still returned, so the
            // effect always has a dispose handler.
            if (activity != null) {
                HybridViewModel viewModel = (HybridViewModel)session;
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                if (viewModel.isConnected() || viewModel.isBusy()) activity.getWindow().addFlags(8192); else activity.getWindow().clearFlags(8192);
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                g.a_2 view = new g.a_2(decorView);
                U3.d_2 controller;
                int sdkInt = Build.VERSION.SDK_INT;
                // API level 35 and up, 30 to 34, and below 30 each get their own controller class,
                // all built from the same window and wrapped decor view.
                if (sdkInt >= 35) controller = new p1.g0_2(window, view); else if (sdkInt >= 30) controller = new p1.f0_2(window, view); else controller = new p1.e0_2(window, view);
                boolean light = ((HybridUiState)state).light;
                // Both controller calls get the same light value from the state snapshot.
                controller.b0(light);
                controller.a0(light);
            }
            return new EmptyCallback();
        default:
            // Record the target's bounds in root coordinates.
            y0.p_2 it = (y0.p_2)value;
            Intrinsics.checkNotNullParameter(it, "coordinates");
            // The position packs x in the high 32 bits and y in the low 32 bits as float bits. The
            // size from E packs width in the high half and height in the low half as ints.
            long rootPos = it.p(0L);
            float x = Float.intBitsToFloat((int)(rootPos >> 32));
            float y = Float.intBitsToFloat((int)(rootPos & 4294967295L));
            int width = (int)(it.E() >> 32);
            // right and bottom add the size to the root position. For example, x 10 with width 100
            // gives right 110, and y 20 with height 50 gives bottom 70.
            float right = Float.intBitsToFloat((int)(rootPos >> 32)) + width;
            int height = (int)(0xFFFFFFFFL & it.E());
            GuideBounds bounds = new GuideBounds(x, y, right, Float.intBitsToFloat((int)(rootPos & 4294967295L)) + height);
            GuideSurface targetSurface = (GuideSurface)state;
            NativeGuideAnchor anchor = new NativeGuideAnchor(targetSurface, bounds);
            Z.u_2 anchors = ((NativeGuideAnchors)this.activity).anchors;
            GuideTarget key = (GuideTarget)session;
            // The anchor carries the surface from state together with the bounds, keyed by the
            // GuideTarget from session.
            anchors.put(key, anchor);
            return Unit.INSTANCE;
        }
    }
}
