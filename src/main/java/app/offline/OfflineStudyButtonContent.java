package app.offline;

import app.adapters.DispatchTask;
import app.shell.HybridShellScreens;

public final class OfflineStudyButtonContent implements kotlin.jvm.functions.Function2 {
    public final HybridViewModel $viewModel;

    public OfflineStudyButtonContent(HybridViewModel hybridViewModel) {
        this.$viewModel = hybridViewModel;
    }

    /**
     * Shows the study button. The status text comes from the shell's status text and falls back to
     * the widget store status (the last sync error) when that is null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        String str;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        // No status text while a sync or load is in progress.
        if (!this.$viewModel.timerSyncRunning && !this.$viewModel.isBusy()) {
            String str2 = (String) this.$viewModel.statusText.getValue();
            if (str2 == null) {
                str2 = this.$viewModel.studyRepository.getStatus();
            }
            str = str2;
        } else {
            str = null;
        }
        composer.X(5004770);
        HybridViewModel hybridViewModel = this.$viewModel;
        boolean changed = composer.i(hybridViewModel);
        Object value$iv = composer.L();
        // A DispatchTask bound to syncOfflineStudy is built only when changed is true or the
        // stored value is P.k_2.a. Otherwise the stored task is reused, and the button keeps the
        // same callback object across passes.
        if (changed || value$iv == P.k_2.a) {
            value$iv = new DispatchTask(0, hybridViewModel, HybridViewModel.class, "syncOfflineStudy", "syncOfflineStudy()V", 0, 9);
            composer.g0(value$iv);
        }
        composer.p(false);
        HybridShellScreens.SessionScreen(str, (kotlin.jvm.functions.Function0) ((kotlin.jvm.internal.FunctionReferenceImpl) value$iv), null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
