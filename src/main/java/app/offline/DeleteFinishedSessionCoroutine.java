/*
 * Coroutine body that asks the view model's studyRepository to run SessionAction variant 0 for one
 * owner and session inside a single runInTransaction call. It never suspends: the transaction runs
 * inside invokeSuspend, and a Boolean comes out in every case.
 */
package app.offline;

/**
 * Runs SessionAction variant 0 inside runInTransaction and returns its Boolean. Unlike
 * SaveSyncErrorCoroutine, invoke returns invokeSuspend's result directly.
 */
public final class DeleteFinishedSessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final HybridViewModel viewModel;
   public final String owner;
   public final String sessionId;

   public DeleteFinishedSessionCoroutine(HybridViewModel viewModel, String owner, String sessionId, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.owner = owner;
      this.sessionId = sessionId;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DeleteFinishedSessionCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // The new instance gets the same view model, owner and session id, so each run repeats the
      // same delete.
      String owner = this.owner;
      String sessionId = this.sessionId;
      return new DeleteFinishedSessionCoroutine(this.viewModel, owner, sessionId, continuation);
   }

   // Any failure is reported as false.
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      SessionRepository repository = this.viewModel.studyRepository;
      String owner = this.owner;
      String sessionId = this.sessionId;
      // Holds either the transaction's Boolean or a Result.Failure wrapping whatever was thrown.
      Object outcome;
      try {
         // The cast sits inside the try, so a non-Boolean task result also ends up as false rather
         // than escaping.
         outcome = (Boolean) repository.runInTransaction(new SessionAction(repository, owner, sessionId, 0));
      } catch (Throwable e) {
         outcome = kotlin.ResultKt.createFailure(e);
      }
      Boolean fallback = Boolean.FALSE;
      // Example: a transaction returning true yields true; one returning false yields false, and
      // one that throws yields false as well.
      return (Boolean) (outcome instanceof kotlin.Result.Failure ? fallback : outcome);
   }
}
