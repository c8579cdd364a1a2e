package app.offline;

/**
 * Coroutine body that runs SessionTask variant 2 in runInTransaction with the captured ticket,
 * proof and owner. h builds a fresh instance for each start, bound to the new continuation.
 */
public final class ConsumeSessionCoroutine extends m3.i_2 implements t3.e_2 {
   public final HybridViewModel viewModel;
   public final String ticket;
   public final String proof;
   public final String owner;

   public ConsumeSessionCoroutine(HybridViewModel viewModel, String ticket, String proof, String owner, k3.c_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.ticket = ticket;
      this.proof = proof;
      this.owner = owner;
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      ConsumeSessionCoroutine coroutine = (ConsumeSessionCoroutine) this.h((D3.u_2) scope, (k3.c_2) continuation);
      g3.o_2 unit = g3.o_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final k3.c_2 h(Object value, k3.c_2 continuation) {
      String proof = this.proof;
      String owner = this.owner;
      return new ConsumeSessionCoroutine(this.viewModel, this.ticket, proof, owner, continuation);
   }

   @Override
   public final Object k(Object result) {
      n2.a_2.L(result);
      SessionRepository repository = this.viewModel.widgetStore;
      String ticket = this.ticket;
      String proof = this.proof;
      String owner = this.owner;
      // A failure from the task is not caught here. The transaction rolls back and the exception
      // leaves k, unlike ReadSessionCoroutine, which turns failures into false.
      repository.runInTransaction(new SessionTask(repository, ticket, proof, owner, 2));
      return g3.o_2.a;
   }
}
