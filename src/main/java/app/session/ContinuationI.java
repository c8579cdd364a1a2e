package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/** Continuation state for {@link SupabaseClient#refreshSession}. */
public final class ContinuationI extends ContinuationImpl {
  public final SupabaseClient outer;
  public Object result;
  public int label;
  public Mutex reference;

  public ContinuationI(SupabaseClient outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return outer.refreshSession(this);
  }
}
