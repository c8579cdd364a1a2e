package app.offline;

import androidx.compose.runtime.MutableState;

/**
 * Where the guided tour's targets and surfaces were last laid out, and which target the tour
 * currently points at. The guide anchors and the surfaces fill it; the tour overlay reads it.
 */
public final class NativeGuideAnchors {
    // GuideTarget -> NativeGuideAnchor; an anchor leaves the map when its control leaves the screen.
    public final Z.u_2 anchors = new Z.u_2();
    // GuideSurface -> GuideBounds of the surface in root coordinates.
    public final Z.u_2 surfaceBounds = new Z.u_2();
    // The GuideTarget the overlay may point at; null while a target is being brought into view.
    public final MutableState activeTarget = P.b_2.u(null);
}
