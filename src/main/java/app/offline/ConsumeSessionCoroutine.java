package app.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs SessionTask variant 2 in runInTransaction with the captured ticket,
 * proof and owner. create builds a fresh instance for each start, bound to the new continuation.
 */
public final class ConsumeSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HybridViewModel viewModel;
   public final String ticket;
   public final String proof;
   public final String owner;

   public ConsumeSessionCoroutine(HybridViewModel viewModel, String ticket, String proof, String owner, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.ticket = ticket;
      this.proof = proof;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConsumeSessionCoroutine coroutine = (ConsumeSessionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      String proof = this.proof;
      String owner = this.owner;
      return new ConsumeSessionCoroutine(this.viewModel, this.ticket, proof, owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      SessionRepository repository = this.viewModel.widgetStore;
      String ticket = this.ticket;
      String proof = this.proof;
      String owner = this.owner;
      // A failure from the task is not caught here. The transaction rolls back and the exception
      // leaves invokeSuspend, unlike ReadSessionCoroutine, which turns failures into false.
      repository.runInTransaction(new SessionTask(repository, ticket, proof, owner, 2));
      return Unit.INSTANCE;
   }
}
