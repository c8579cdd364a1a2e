/*
 * Function0 that sets flagState to false when invoked. It then passes a RecordUpdateAction
 * (variant 2, for this owner and record) to OfflineStudyKt.launchOfflineSave, together with the
 * scope, the saving and error states, the saves source and the caller's action. All nine values
 * are captured at construction, so every call acts on the same record with the same states.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

/**
 * Clears the flag, then launches a two-step session update for the record.
 */
public final class FinishSessionAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState flagState;
    public final SessionRepository store;
    public final String owner;
    public final OfflineStudyRecord record;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState saving;
    public final MutableState error;
    public final P.d0_2 saves;

    public FinishSessionAction(kotlin.jvm.functions.Function0 action, MutableState flagState, SessionRepository store, String owner, OfflineStudyRecord record, kotlinx.coroutines.CoroutineScope scope, MutableState saving, MutableState error, P.d0_2 saves) {
        this.action = action;
        this.flagState = flagState;
        this.store = store;
        this.owner = owner;
        this.record = record;
        this.scope = scope;
        this.saving = saving;
        this.error = error;
        this.saves = saves;
    }

    @Override
    public final Object invoke() {
        // The flag is set synchronously before the launch, so it is already false even if the
        // launch throws.
        this.flagState.setValue(Boolean.FALSE);
        OfflineStudyRecord studyRecord = this.record;
        SessionRepository repository = this.store;
        String owner = this.owner;
        // Built from the same repository and owner that launchOfflineSave receives, so the update
        // and the save agree on whose record it is.
        RecordUpdateAction updateAction = new RecordUpdateAction(repository, owner, studyRecord, 2);
        MutableState doneState = this.saving;
        P.d0_2 source = this.saves;
        kotlin.jvm.functions.Function0 callback = this.action;
        // The caller's action fills the callback slot where DeferredAction passes a new
        // SyncCallback(7).
        OfflineStudyKt.launchOfflineSave(owner, this.scope, doneState, this.error, source, callback, updateAction);
        return kotlin.Unit.INSTANCE;
    }
}
