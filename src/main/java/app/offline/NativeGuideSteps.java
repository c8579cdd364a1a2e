package app.offline;

import java.util.List;

/**
 * The guided tour's script: one step per GuideTarget, in the order the tour shows them, each on
 * the surface its control lives on.
 */
public final class NativeGuideSteps {
    public static final List items = kotlin.collections.CollectionsKt.listOf(new NativeGuideStep[]{
            new NativeGuideStep(GuideTarget.Navigation, GuideSurface.Shell, "Navigation", "The navigation bar."),
            new NativeGuideStep(GuideTarget.Settings, GuideSurface.Shell, "Settings", "The settings button."),
            new NativeGuideStep(GuideTarget.Appearance, GuideSurface.Settings, "Appearance", "The theme and colours."),
            new NativeGuideStep(GuideTarget.Widgets, GuideSurface.Settings, "Widgets", "The home-screen widgets."),
            new NativeGuideStep(GuideTarget.OfflineTimer, GuideSurface.Settings, "Offline timer", "The offline study timer."),
            new NativeGuideStep(GuideTarget.FloatingTimer, GuideSurface.Settings, "Floating timer", "The floating timer."),
            new NativeGuideStep(GuideTarget.Biometric, GuideSurface.Settings, "Fingerprint", "The fingerprint sign-in.")});

    private NativeGuideSteps() {
    }
}
