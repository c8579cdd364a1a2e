package app.session;

import l3.a_2;
import m3.c_2;

/** Continuation state for {@link SupabaseClient#loadList}. */
public final class ContinuationH extends c_2 {
  public final SupabaseClient outer;
  public Object result;
  public int label;

  public ContinuationH(SupabaseClient outer, c_2 completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object k(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    Object r = outer.loadList(null, this);
    if (r == a_2.COROUTINE_SUSPENDED) return r;
    return new g3.k_2(r);
  }
}
