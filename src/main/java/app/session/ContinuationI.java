package app.session;

import java.io.IOException;

import org.json.JSONException;

import m3.c_2;

/** Continuation state for {@link SupabaseClient#refreshSession}. */
public final class ContinuationI extends c_2 {
  public final SupabaseClient outer;
  public Object result;
  public int label;
  public L3.d_2 reference;

  public ContinuationI(SupabaseClient outer, c_2 completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object k(Object $result) throws ApiException, IOException, JSONException {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return outer.refreshSession(this);
  }
}
