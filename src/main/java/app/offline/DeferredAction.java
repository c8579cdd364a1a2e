/*
 * Zero-argument action that starts an offline save through OfflineStudyKt.launchOfflineSave. It
 * passes a new SyncCallback(7), the shared scope and stateSource, and a work object picked by
 * mode. Modes 0 and 1 wrap the record in a RecordUpdateAction. Mode 2 wraps the store, session id
 * and onDone in a PlatformTask with code 3.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.sync.SyncCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class for three deferred launches, fixed by the chosen constructor. payload is an
 * OfflineStudyRecord in modes 0 and 1 and a MutableState in mode 2.
 */
public final class DeferredAction implements Function0 {
    public final int mode;
    public final SessionRepository store;
    public final String sessionId;
    public final MutableState onDone;
    public final CoroutineScope scope;
    public final MutableState onFail;
    public final Object payload;
    public final P.d0_2 stateSource;

    /**
     * The three constructors are told apart only by parameter order: here the record comes first,
     * in mode 1 it is third, and mode 2 takes a MutableState in its place.
     */
    public DeferredAction(OfflineStudyRecord record, SessionRepository store, String sessionId, CoroutineScope scope, MutableState onDone, MutableState onFail, P.d0_2 stateSource) {
        this.mode = 0;
        this.payload = record;
        this.store = store;
        this.sessionId = sessionId;
        this.scope = scope;
        this.onDone = onDone;
        this.onFail = onFail;
        this.stateSource = stateSource;
    }

    public DeferredAction(SessionRepository store, String sessionId, MutableState onDone, CoroutineScope scope, MutableState onFail, MutableState payload, P.d0_2 stateSource) {
        this.mode = 2;
        this.store = store;
        this.sessionId = sessionId;
        this.onDone = onDone;
        this.scope = scope;
        this.onFail = onFail;
        this.payload = payload;
        this.stateSource = stateSource;
    }

    public DeferredAction(SessionRepository store, String sessionId, OfflineStudyRecord record, CoroutineScope scope, MutableState onDone, MutableState onFail, P.d0_2 stateSource) {
        this.mode = 1;
        this.store = store;
        this.sessionId = sessionId;
        this.payload = record;
        this.scope = scope;
        this.onDone = onDone;
        this.onFail = onFail;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke() {
        // Only modes 0, 1 and 2 are set by the constructors; any other value would also take the
        // default branch.
        switch (this.mode) {
            case 0: {
                OfflineStudyRecord record = (OfflineStudyRecord) this.payload;
                SessionRepository repository = this.store;
                String owner = this.sessionId;
                // The three-argument RecordUpdateAction constructor sets its mode 0. In that mode
                // the transformer depends on whether the record has a running segment.
                RecordUpdateAction updateAction = new RecordUpdateAction(record, repository, owner);
                MutableState doneState = this.onDone;
                SyncCallback callback = new SyncCallback(7);
                OfflineStudyKt.launchOfflineSave(owner, this.scope, doneState, this.onFail, this.stateSource, callback, updateAction);
                break;
            }
            case 1: {
                OfflineStudyRecord record = (OfflineStudyRecord) this.payload;
                SessionRepository repository = this.store;
                String owner = this.sessionId;
                // Passing 1 selects RecordUpdateAction's single-call path with transformer 1.
                RecordUpdateAction updateAction = new RecordUpdateAction(repository, owner, record, 1);
                MutableState doneState = this.onDone;
                SyncCallback callback = new SyncCallback(7);
                OfflineStudyKt.launchOfflineSave(owner, this.scope, doneState, this.onFail, this.stateSource, callback, updateAction);
                break;
            }
            default: {
                MutableState doneState = this.onDone;
                SessionRepository repository = this.store;
                String owner = this.sessionId;
                // Here onDone goes into the PlatformTask instead of being passed to
                // launchOfflineSave.
                PlatformTask stateAction = new PlatformTask(repository, owner, doneState, 3);
                MutableState payloadState = (MutableState) this.payload;
                P.d0_2 source = this.stateSource;
                // The argument slots shift in this mode: onFail fills the slot where the other
                // modes pass onDone, and the payload state fills the slot where they pass onFail.
                OfflineStudyKt.launchOfflineSave(owner, this.scope, this.onFail, payloadState, source, new SyncCallback(7), stateAction);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
