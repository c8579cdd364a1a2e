/*
 * Provides small callbacks for HybridViewModel from one Function1 class selected by kind. Kind 0
 * hands out the view model's web view after detaching it from any old parent. Kind 1 reacts to an
 * unlock result by restoring the stored session, or by replacing the shell state with a message.
 * Any other kind restores the session only on success and otherwise does nothing. Every kind
 * except 0 reads the shared AppServices.client and its stored session.
 */
package app.offline;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import app.AppServices;
import app.session.SupabaseClient;
import app.session.AuthSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HybridViewModelCallbacks implements Function1 {
    public final int kind;
    public final HybridViewModel viewModel;

    public HybridViewModelCallbacks(HybridViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Detach the web view from any previous parent before handing it out again.
                    Intrinsics.checkNotNullParameter((Context) arg, "it");
                    HybridViewModel viewModel = this.viewModel;
                    ViewParent parent = viewModel.getWebView().getParent();
                    // A null parent, or one that is not a ViewGroup, needs no removal. Android's
                    // addView throws IllegalStateException for a child that still has a parent, so
                    // the returned view has to be detached first.
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(viewModel.getWebView());
                    }
                    return viewModel.getWebView();
                }
            case 1:
                {
                    HybridViewModel viewModel = this.viewModel;
                    // arg must be a Boolean; null fails when unboxed.
                    boolean unlocked = (Boolean) arg;
                    SupabaseClient repository = AppServices.client;
                    // Never returns normally when AppServices.client is null.
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }
                    AuthSession storedSession = repository.session;
                    // Needs both an unlocked result and a stored session, and passes the session's
                    // userId to restoreSession.
                    if (unlocked && storedSession != null) {
                        viewModel.restoreSession(storedSession.userId);
                    } else {
                        // The mask 65523 (binary 1111111111110011) has only bits 2 and 3 clear,
                        // the positions of the false flag and the message. Every other argument is
                        // null, zero or false.
                        viewModel.setShellState(HybridUiState.copy(viewModel.getShellState(), null, null, false,
                                "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0648\u0631\u0648\u062f \u0642\u0628\u0644\u06cc\u060c \u0642\u0641\u0644 \u0627\u0645\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646 \u06cc\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628\u062a \u0634\u0648.",
                                0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HybridViewModel viewModel = this.viewModel;
                    boolean unlocked = (Boolean) arg;
                    SupabaseClient repository = AppServices.client;
                    AuthSession session = null;
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }
                    AuthSession storedSession = repository.session;
                    // Unlike kind 1, a missing session or a false result leaves the shell state
                    // untouched.
                    if (storedSession != null) {
                        if (unlocked) {
                            session = storedSession;
                        }
                        if (session != null) {
                            viewModel.restoreSession(session.userId);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
