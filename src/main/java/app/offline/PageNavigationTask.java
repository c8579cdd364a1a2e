package app.offline;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts only while the view model's current user id still equals the captured userId. If the user
 * changed in between, it does nothing.
 */
public final class PageNavigationTask implements Runnable {
    public final int kind;
    public final HybridViewModel owner;
    public final String userId;

    public PageNavigationTask(HybridViewModel owner, String userId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HybridViewModel homeVm = this.owner;
                if (Intrinsics.areEqual(homeVm.getShellState().userId, this.userId)) {
                    String str = this.userId;
                    // A null userId gets here only when the shell user id is also null, which leads to the
                    // login route.
                    homeVm.navigate(str == null ? "/login" : "/profile");
                }
                return;
            default:
                HybridViewModel free = this.owner;
                if (Intrinsics.areEqual(free.getShellState().userId, this.userId)) {
                    free.offerBiometric();
                    return;
                }
                return;
        }
    }
}
