/*
 * Builds a JSON export of one owner's primary study session inside a coroutine. create copies the
 * view model, owner and includeAll into a fresh instance bound to the given continuation, and
 * invoke runs that copy's invokeSuspend. The body holds SessionRepository.lock while it checks the
 * owner, lists all of the owner's sessions and serializes the chosen record. Any throwable,
 * checked or not, leaves unchanged through sneakyThrow.
 */
package app.offline;

import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionJsonExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HybridViewModel viewModel;
    public final String owner;
    public final boolean includeAll;

    public SessionJsonExporter(HybridViewModel hybridViewModel, String str, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = hybridViewModel;
        this.owner = str;
        this.includeAll = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionJsonExporter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SessionJsonExporter(this.viewModel, this.owner, this.includeAll, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            JSONObject jSONObject;
            // A failure passed in as the resumed value is rethrown before any work is done.
            kotlin.ResultKt.throwOnFailure(obj);
            SessionRepository sessionRepository = this.viewModel.studyRepository;
            String owner = this.owner;
            boolean z = this.includeAll;
            sessionRepository.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (SessionRepository.lock) {
                sessionRepository.checkOwner(owner);
                // includeAll is passed to selectPrimaryRecord. A null result makes invokeSuspend return null
                // instead of a JSON object.
                OfflineStudyRecord selectPrimaryRecord = OfflineStudyKt.selectPrimaryRecord(sessionRepository.querySessions(owner, true), z);
                if (selectPrimaryRecord != null) {
                    // The top-level object carries schemaVersion 1, sessionId and subject,
                    // followed by the segments array built below.
                    JSONObject jSONObjectPut = new JSONObject().put("schemaVersion", 1).put("sessionId", selectPrimaryRecord.id).put("subject", selectPrimaryRecord.subject);
                    JSONArray jSONArray = new JSONArray();
                    for (OfflineStudySegment offlineStudySegment : (List<OfflineStudySegment>) selectPrimaryRecord.segments) {
                        // Times are epoch milliseconds rendered by Instant.toString as ISO-8601
                        // UTC; for example, 0 becomes 1970-01-01T00:00:00Z. Only the segments list
                        // is read, so the record's running field does not appear in the export.
                        jSONArray.put(new JSONObject().put("id", offlineStudySegment.id).put("startedAt", Instant.ofEpochMilli(offlineStudySegment.start).toString()).put("endedAt", Instant.ofEpochMilli(offlineStudySegment.end).toString()).put("clockStatus", offlineStudySegment.clockStatus));
                    }
                    jSONObject = jSONObjectPut.put("segments", jSONArray);
                } else {
                    jSONObject = null;
                }
            }
            return jSONObject;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
