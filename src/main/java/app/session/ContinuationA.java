package app.session;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link SupabaseClient#callRpc}. */
public final class ContinuationA extends ContinuationImpl {
  public final SupabaseClient outer;
  public Object result;
  public int label;
  public String refreshToken;
  public JSONObject sessionJson;

  public ContinuationA(SupabaseClient outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return SupabaseClient.callRpc(outer, null, null, this);
  }
}
