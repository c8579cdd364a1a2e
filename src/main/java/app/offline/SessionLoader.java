/*
 * Coroutine body that loads, for one owner key, the record from findSessionByOwner together with
 * the list from querySessions, and returns both as a Pair. create rebinds the same repository and
 * key to each new continuation.
 */
package app.offline;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionRepository store;
    public final String key;

    public SessionLoader(SessionRepository store, String str, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionLoader(this.store, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SessionRepository repo = this.store;
        String owner = this.key;
        OfflineStudyRecord token = repo.findSessionByOwner(owner);
        java.util.List cursor;
        // Only checkOwner and querySessions run under SessionRepository.lock; the record lookup
        // above happens before the lock is taken, so the two halves of the pair are read
        // separately.
        synchronized (SessionRepository.lock) {
            repo.checkOwner(owner);
            cursor = repo.querySessions(owner, true);
        }
        return new Pair(token, cursor);
    }
}
