/*
 * Lets a coroutine launcher pass one session's error text to the study repository: the launcher
 * starts the lambda, invoke or create makes the working instance, and invokeSuspend does the work
 * in one step because nothing in it suspends.
 */
package app.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs SessionTask variant 2 in runInTransaction with the captured owner,
 * sessionId and error. create builds a fresh instance for each start, bound to the new continuation.
 */
public final class SaveSyncErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HybridViewModel viewModel;
   public final String owner;
   public final String sessionId;
   public final String error;

   public SaveSyncErrorCoroutine(HybridViewModel viewModel, String owner, String sessionId, String error, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.owner = owner;
      this.sessionId = sessionId;
      this.error = error;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke also goes through create, so calling it directly starts from a fresh instance
      // rather than reusing this one's state.
      SaveSyncErrorCoroutine coroutine = (SaveSyncErrorCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend is called directly and its result is dropped; Unit is returned either way.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope passed in as value is not used.
      String sessionId = this.sessionId;
      String error = this.error;
      return new SaveSyncErrorCoroutine(this.viewModel, this.owner, sessionId, error, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so the task does not run then.
      ResultKt.throwOnFailure(result);
      SessionRepository repository = this.viewModel.studyRepository;
      String owner = this.owner;
      String sessionId = this.sessionId;
      String error = this.error;
      // A failure from the task is not caught here. The transaction rolls back and the exception
      // leaves invokeSuspend, unlike DeleteFinishedSessionCoroutine, which turns failures into false.
      repository.runInTransaction(new SessionTask(repository, owner, sessionId, error, 2));
      return Unit.INSTANCE;
   }
}
