package app.shell;

import app.offline.HybridViewModel;

/**
 * The shell's Compose screens. MainScreen is the root that MainActivity's content composes.
 */
public final class HybridShellScreens {
    private HybridShellScreens() {
    }

    public static void MainScreen(HybridViewModel viewModel, P.o_2 composer, int changed) {
    }
}
