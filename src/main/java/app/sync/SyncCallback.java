/*
 * Gives a no-argument Kotlin function that has no effect when called. Its only state is the kind
 * number fixed at construction.
 */
package app.sync;

/**
 * The "after" step launchOfflineSave runs once a save has been written: nothing more is needed, so
 * it does nothing. The kind is the R8 lambda-group number (always 7 here).
 */
public final class SyncCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
