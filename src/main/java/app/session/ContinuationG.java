package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link SupabaseClient#loadData}. */
public final class ContinuationG extends ContinuationImpl {
  public final SupabaseClient outer;
  public Object result;
  public int label;

  public ContinuationG(SupabaseClient outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    Object r = outer.loadData(null, this);
    if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
    return r;
  }
}
