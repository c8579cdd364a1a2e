/*
 * Zero-argument action that asks SessionRepository.createSession to create a session for owner and
 * the record's id, using a SessionTransformer whose code depends on mode. Mode 0 uses transformer
 * 3 when the record has no running segment and 0 when it has one. Mode 1 uses transformer 1. Any
 * other mode chains two calls, first with transformer 0 and then with transformer 2.
 */
package app.offline;

public final class RecordUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final SessionRepository store;
    public final String owner;
    public final OfflineStudyRecord record;

    public RecordUpdateAction(OfflineStudyRecord record, SessionRepository store, String owner) {
        this.mode = 0;
        this.record = record;
        this.store = store;
        this.owner = owner;
    }

    /**
     * mode is stored as given. Values other than 0 and 1 take the chained two-call path.
     */
    public RecordUpdateAction(SessionRepository store, String owner, OfflineStudyRecord record, int mode) {
        this.mode = mode;
        this.store = store;
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                OfflineStudyRecord studyRecord = this.record;
                String id = studyRecord.id;
                OfflineRunningSegment runningSegment = studyRecord.running;
                SessionRepository repository = this.store;
                String ownerName = this.owner;
                // A null store throws NullPointerException here, before any session is created.
                repository.getClass();
                // The running segment only decides the transformer code; owner and id are the same
                // in both branches.
                if (runningSegment == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerName, "owner");
                    repository.createSession(ownerName, id, new SessionTransformer(3, repository));
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerName, "owner");
                    repository.createSession(ownerName, id, new SessionTransformer(0, repository));
                }
                break;
            }
            case 1: {
                String id = this.record.id;
                SessionRepository repository = this.store;
                repository.getClass();
                String ownerName = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerName, "owner");
                repository.createSession(ownerName, id, new SessionTransformer(1, repository));
                break;
            }
            default: {
                String id = this.record.id;
                SessionRepository repository = this.store;
                repository.getClass();
                String ownerName = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerName, "owner");
                // The inner call runs first. The id of the session it returns is then used for the
                // outer call with transformer 2.
                repository.createSession(ownerName, repository.createSession(ownerName, id, new SessionTransformer(0, repository)).id, new SessionTransformer(2, repository));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
