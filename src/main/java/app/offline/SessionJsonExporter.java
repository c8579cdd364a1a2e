package app.offline;

import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sessions.TimerSupport;

/**
 * Coroutine step that exports one session of the owner as JSON. It yields null when no record is
 * selected.
 */
public final class SessionJsonExporter extends m3.i_2 implements t3.e_2 {
    public final HybridViewModel viewModel;
    public final String owner;
    public final boolean includeAll;

    public SessionJsonExporter(HybridViewModel hybridViewModel, String str, boolean z, k3.c_2 continuation) {
        super(2, continuation);
        this.viewModel = hybridViewModel;
        this.owner = str;
        this.includeAll = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SessionJsonExporter) h((D3.u_2) obj, (k3.c_2) obj2)).k(g3.o_2.a);
    }

    @Override
    public final k3.c_2 h(Object obj, k3.c_2 continuation) {
        return new SessionJsonExporter(this.viewModel, this.owner, this.includeAll, continuation);
    }

    @Override
    public final Object k(Object obj) {
        try {
            JSONObject jSONObject;
            n2.a_2.L(obj);
            SessionRepository sessionRepository = this.viewModel.repository;
            String owner = this.owner;
            boolean z = this.includeAll;
            sessionRepository.getClass();
            u3.i_2.e(owner, "owner");
            // The owner check and the query run under SessionRepository.lock, so both see one
            // consistent state.
            synchronized (SessionRepository.lock) {
                sessionRepository.checkOwner(owner);
                // includeAll is passed to selectPrimaryRecord. A null result makes k return null
                // instead of a JSON object.
                OfflineStudyRecord selectPrimaryRecord = TimerSupport.selectPrimaryRecord(sessionRepository.querySessions(owner, true), z);
                if (selectPrimaryRecord != null) {
                    // The key names and schemaVersion 1 form the exported format that readers of
                    // this JSON depend on.
                    JSONObject jSONObjectPut = new JSONObject().put("schemaVersion", 1).put("sessionId", selectPrimaryRecord.id).put("subject", selectPrimaryRecord.subject);
                    JSONArray jSONArray = new JSONArray();
                    for (OfflineStudySegment offlineStudySegment : (List<OfflineStudySegment>) selectPrimaryRecord.segments) {
                        // Only closed segments are written. Times are UTC ISO-8601 instants from
                        // epoch milliseconds, so 0 becomes "1970-01-01T00:00:00Z".
                        jSONArray.put(new JSONObject().put("id", offlineStudySegment.id).put("startedAt", Instant.ofEpochMilli(offlineStudySegment.start).toString()).put("endedAt", Instant.ofEpochMilli(offlineStudySegment.end).toString()).put("clockStatus", offlineStudySegment.clockStatus));
                    }
                    jSONObject = jSONObjectPut.put("segments", jSONArray);
                } else {
                    jSONObject = null;
                }
            }
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
