/*
 * Bundles four deferred session operations, chosen by kind, and the four Object fields take
 * different roles in each. Kind 0 ends the currently owned timer's session through the view model,
 * then clears a state holder and advances a counter. Kind 1 asks the repository to create a
 * session. Kind 2 stores a shortened description on a matching record. The default kind loads a
 * record, applies an update function, then saves and returns the result. Kinds 2 and default both
 * check the owner, query the owner's sessions and search them by id before saving.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SessionTask implements Function0
{
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object holder;
    public final Object counter;
    public SessionTask(Object target, Object payload, Object holder, Object counter, int kind) { this.kind = kind; this.target = target; this.payload = payload; this.holder = holder; this.counter = counter; }
    @Override
    public Object invoke()
    {
        switch (this.kind) {
        case 0:
        {
            // Kind 0: payload is a JSONObject, target a HybridViewModel, holder a MutableState and
            // counter a P.e0_2.
            String sessionId = ((JSONObject)payload).optString("sessionId");
            Intrinsics.checkNotNullExpressionValue(sessionId, "optString(...)");
            HybridViewModel viewModel = (HybridViewModel)target;
            viewModel.getClass();
            JSONObject currentUser = viewModel.currentOwnedTimer();
            // The stop is attempted only when the owned timer's sessionId equals the payload's.
            // Otherwise no message is shown, but the holder and counter below still change.
            if (currentUser != null && Intrinsics.areEqual(currentUser.optString("sessionId"), sessionId))
                if (viewModel.timerStore.endPersonalSession(sessionId)) {
                    // Shown when the stop was queued on this device; pending timer
                    // events are posted only if a tab exists for the current bucket.
                    viewModel.showMessage("پایان مطالعه در همین گوشی ذخیره شد؛ پس از اتصال و بازشدن حساب همگام می‌شود.");
                    WebSessionState tab = (WebSessionState)viewModel.webTabs.get(viewModel.getBucket());
                    if (tab != null) viewModel.postPendingTimerEvents(tab);
                } else
                    viewModel.showMessage("ذخیرهٔ پایان مطالعه انجام نشد؛ دوباره تلاش کن. زمان‌گیری محفوظ است.");
            ((MutableState)holder).setValue(null);
            P.e0_2 counter = (P.e0_2)this.counter;
            counter.i(counter.h() + 1L);
            return Unit.INSTANCE;
        }
        case 1:
        {
            // Kind 1: holder is the record whose id is used, counter is a boxed Integer handed to
            // the callback, and payload is the owner.
            String id = ((OfflineStudyRecord)holder).id;
            int counterValue = (Integer)counter;
            SessionRepository repository = (SessionRepository)target;
            repository.getClass();
            String owner = (String)payload;
            Intrinsics.checkNotNullParameter(owner, "owner");
            repository.createSession(owner, id, new SessionCallback(counterValue, repository));
            return Unit.INSTANCE;
        }
        case 2:
        {
            // Kind 2: holder carries the record id to find and counter carries the new
            // description.
            String owner = (String)this.payload;
            String syncId = (String)holder;
            String description = (String)counter;
            SessionRepository repository = (SessionRepository)this.target;
            repository.checkOwner(owner);
            // Sessions are queried with true here and with false in the default kind. The first
            // record whose id equals syncId is used.
            ListIterator iterator = repository.querySessions(owner, true).listIterator(0);
            Object previousSession;
            while (true) if (iterator.hasNext()) {
                previousSession = iterator.next();
                if (((OfflineStudyRecord)previousSession).id.equals(syncId)) break;
            } else {
                previousSession = null;
                break;
            }
            OfflineStudyRecord current = (OfflineStudyRecord)previousSession;
            // A missing record is skipped silently, unlike the default kind, which throws.
            if (current != null) {
                // The description is passed through take with a limit of 300 before being copied
                // into the record.
                String updated = kotlin.text.StringsKt.take(description, 300);
                // A 450-character description is stored as its first 300 characters; shorter ones
                // pass unchanged.
                OfflineStudyRecord updatedSession = OfflineStudyRecord.copy(current, null, null, updated, 127);
                repository.saveSession(updatedSession);
            }
            return Unit.INSTANCE;
        }
        default:
        {
            // Default kind: counter carries the record id and holder a Function1 that maps the
            // found record to its replacement.
            SessionRepository repository = (SessionRepository)this.target;
            String owner = (String)this.payload;
            String syncId = (String)this.counter;
            repository.checkOwner(owner);
            ListIterator iterator = repository.querySessions(owner, false).listIterator(0);
            Object active;
            while (true) if (iterator.hasNext()) {
                active = iterator.next();
                if (((OfflineStudyRecord)active).id.equals(syncId)) break;
            } else {
                active = null;
                break;
            }
            OfflineStudyRecord current = (OfflineStudyRecord)active;
            // Throws with a Persian not-found message instead of returning, so callers must expect
            // an IllegalStateException.
            if (current == null) throw new IllegalStateException("جلسهٔ فعال پیدا نشد.");
            Function1 updater = (Function1)this.holder;
            // The updater's result is saved and returned as is, and it must be an
            // OfflineStudyRecord or the cast fails.
            OfflineStudyRecord updatedSession = (OfflineStudyRecord)updater.invoke(current);
            repository.saveSession(updatedSession);
            return updatedSession;
        }
        }
    }
}
