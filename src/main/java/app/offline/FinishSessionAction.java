package app.offline;

/**
 * Clears the flag, then launches a two-step session update for the record.
 */
public final class FinishSessionAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final P.X_2 flagState;
    public final SessionRepository store;
    public final String sessionId;
    public final OfflineStudyRecord record;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final P.X_2 onDone;
    public final P.X_2 onFail;
    public final P.d0_2 stateSource;

    public FinishSessionAction(kotlin.jvm.functions.Function0 action, P.X_2 flagState, SessionRepository store, String sessionId, OfflineStudyRecord record, kotlinx.coroutines.CoroutineScope scope, P.X_2 onDone, P.X_2 onFail, P.d0_2 stateSource) {
        this.action = action;
        this.flagState = flagState;
        this.store = store;
        this.sessionId = sessionId;
        this.record = record;
        this.scope = scope;
        this.onDone = onDone;
        this.onFail = onFail;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke() {
        // The flag is set synchronously before the launch, so it is already false even if the
        // launch throws.
        this.flagState.setValue(Boolean.FALSE);
        OfflineStudyRecord studyRecord = this.record;
        SessionRepository repository = this.store;
        String owner = this.sessionId;
        RecordUpdateAction updateAction = new RecordUpdateAction(repository, owner, studyRecord, 2);
        P.X_2 doneState = this.onDone;
        P.d0_2 source = this.stateSource;
        kotlin.jvm.functions.Function0 callback = this.action;
        // The caller's action fills the callback slot where DeferredAction passes a new
        // SyncCallback(7).
        OfflineStudyKt.launchSessionSync(owner, this.scope, doneState, this.onFail, source, callback, updateAction);
        return kotlin.Unit.INSTANCE;
    }
}
