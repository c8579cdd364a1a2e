/*
 * Compose helpers for the guided tour, both driven by the shared NativeGuideSteps.items list.
 * render looks up the current step and draws its popup only on that step's own surface. It keeps
 * the container's origin and a delayed-hint flag in composer state and passes both to
 * GuideOverlayContent. guideAnchor finds the surface of the step that targets a control and gives
 * NativeGuideAnchors that control's place. The two meet in NativeGuideAnchors: guideAnchor fills
 * it and render hands it to the popup.
 */
package app.guide;

import androidx.compose.runtime.MutableState;

import app.lifecycle.LambdaDispatcher;
import app.offline.GuideOverlayContent;
import app.offline.GuideSurface;
import app.offline.GuideTarget;
import app.offline.NativeGuideAnchors;
import app.offline.NativeGuideStep;
import app.offline.NativeGuideSteps;
import app.offline.ScreenContent;
import app.offline.SemanticsStep;
import app.offline.StateUpdater;
import app.offline.WindowEffect;
import app.shell.ShellEffect;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * The guided tour on one surface: the popup of the current step over the surface it belongs to,
 * and the anchor modifier that marks a control the tour points at.
 */
public final class GuideTourRenderer {
    private GuideTourRenderer() {
    }

    /**
     * Draws step's popup when that step lives on surface; a negative or foreign step draws nothing.
     * back, next and skip are the popup's buttons (skip also finishes the tour).
     */
    public static void render(int step, GuideSurface surface, NativeGuideAnchors anchors, long background, long content,
            long highlight, b0.p_2 modifier, Function0 back, Function0 next, Function0 skip, P.o_2 composer, int changed) {
        composer.X(-1930283212);
        // getOrNull turns an out-of-range step into null, so -1 and any index past the end of the
        // list both draw nothing.
        NativeGuideStep item = (NativeGuideStep) kotlin.collections.CollectionsKt.getOrNull(NativeGuideSteps.items, step);
        composer.X(-1081295626);
        if (item != null && item.surface == surface) {
            P.S_2 empty = P.k_2.a;
            // The system display metrics, not the activity's, supply density and font scale.
            android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
            composer.X(1849434622);
            Object origin = composer.L();
            // origin starts as h0.b_2(0L) and is created only when the composer returns the empty
            // marker; StateUpdater below receives it as containerOrigin.
            if (origin == empty) {
                origin = P.b_2.u(new h0.b_2(0L));
                composer.g0(origin);
            }
            MutableState containerOrigin = (MutableState) origin;
            Object density = composer.L();
            // Created only when the composer returns the empty marker, so a later change to the
            // system font scale does not replace a density already stored.
            if (density == empty) {
                density = new X0.c_2(metrics.density, android.content.res.Resources.getSystem().getConfiguration().fontScale);
                composer.g0(density);
            }
            composer.p(false);
            // The hint under an unanchored popup waits half a second, so it does not flash while the
            // control is still being brought into view.
            composer.X(5004770);
            // Keyed on step: when the step changes, a new showHelp starting at false replaces the
            // old one.
            boolean stepChanged = composer.g(Integer.valueOf(step));
            Object help = composer.L();
            if (stepChanged || help == empty) {
                help = P.b_2.u(Boolean.FALSE);
                composer.g0(help);
            }
            MutableState showHelp = (MutableState) help;
            composer.p(false);
            // Keyed on step, so each new step restarts the wait before the hint shows.
            P.b_2.e(composer, Integer.valueOf(step), new ShellEffect(3, new Object[]{showHelp}, null));
            // The container is tagged with SemanticsStep(step), and its layout is hooked to
            // StateUpdater, which holds containerOrigin.
            b0.p_2 tracked = androidx.compose.ui.layout.a_2.d(I0.k_2.a(modifier, new SemanticsStep(step)), new StateUpdater(containerOrigin, 0));
            // GuideOverlayContent receives everything the popup uses: density and anchors for
            // placement, the item, the colours, the shared origin and help state, and the three
            // button actions.
            A.s_2.a(tracked, b0.c_2.e, false, X.j_2.d(-1208574214, new GuideOverlayContent((X0.c_2) density, anchors, item, highlight, step,
                    background, containerOrigin, surface, skip, content, showHelp, back, next), composer), composer, 3072, 6);
        }
        composer.p(false);
        // ScreenContent carries every argument, including changed, so the same call can be
        // repeated later with identical values.
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContent(step, surface, anchors, background, content, highlight, modifier, back, next, skip, changed, 0);
        }
    }

    /**
     * Modifier.guideAnchor: records where target's control is laid out, forgets it when the control
     * leaves, and when the tour points at target, brings the control into view before the popup
     * anchors to it.
     */
    public static b0.p_2 guideAnchor(b0.p_2 modifier, NativeGuideAnchors anchors, GuideTarget target, GuideTarget highlighted,
            P.o_2 composer, int changed) {
        composer.X(-1595318040);
        // Shell is the fallback when no step targets this control; when several steps share the
        // target, the last one in the list decides the surface.
        GuideSurface surface = GuideSurface.Shell;
        Iterator steps = NativeGuideSteps.items.iterator();
        while (steps.hasNext()) {
            NativeGuideStep item = (NativeGuideStep) steps.next();
            if (item.target == target) {
                surface = item.surface;
            }
        }
        composer.X(1849434622);
        Object requester = composer.L();
        // One BoundsRequester is created for this call site and kept, so the effect and the
        // modifier below share the same instance.
        if (requester == P.k_2.a) {
            requester = new coroutines.BoundsRequester();
            composer.g0(requester);
        }
        composer.p(false);
        // Keyed on target alone, so it restarts only when this call site is used for a different
        // target.
        P.b_2.b(composer, target, new LambdaDispatcher(6, anchors, target));
        // Re-runs when either target or highlighted changes; the requester is passed so the
        // control can be brought into view.
        P.b_2.e(composer, java.util.Arrays.asList(target, highlighted),
                new ShellEffect(6, new Object[]{target, highlighted, anchors, requester}, null));
        // WindowEffect receives the surface found above, tying the recorded position to the
        // surface of the step that targets this control.
        b0.p_2 anchored = androidx.compose.ui.layout.a_2.d(x.h_2.a(modifier, (coroutines.CoroutineGate) requester),
                new WindowEffect(anchors, target, surface, 1));
        composer.p(false);
        return anchored;
    }
}
