package app.offline;

/**
 * Runs SessionCheckTask variant 0 inside runInTransaction and returns its Boolean. Unlike
 * ConsumeSessionCoroutine, f returns k's result directly.
 */
public final class ReadSessionCoroutine extends m3.i_2 implements t3.e_2 {
   public final HybridViewModel viewModel;
   public final String owner;
   public final String title;

   public ReadSessionCoroutine(HybridViewModel viewModel, String owner, String title, k3.c_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.owner = owner;
      this.title = title;
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((ReadSessionCoroutine) this.h((D3.u_2) scope, (k3.c_2) continuation)).k(g3.o_2.a);
   }

   @Override
   public final k3.c_2 h(Object value, k3.c_2 continuation) {
      String owner = this.owner;
      String title = this.title;
      return new ReadSessionCoroutine(this.viewModel, owner, title, continuation);
   }

   // Any failure is reported as false.
   @Override
   public final Object k(Object result) {
      n2.a_2.L(result);
      SessionRepository repository = this.viewModel.widgetStore;
      String owner = this.owner;
      String title = this.title;
      Object outcome;
      try {
         // The cast sits inside the try, so a non-Boolean task result also ends up as false rather
         // than escaping.
         outcome = (Boolean) repository.runInTransaction(new SessionCheckTask(repository, owner, title, 0));
      } catch (Throwable e) {
         outcome = n2.a_2.j(e);
      }
      Boolean fallback = Boolean.FALSE;
      return (Boolean) (outcome instanceof g3.j_2 ? fallback : outcome);
   }
}
