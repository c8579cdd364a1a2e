package app.session;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import m3.c_2;

/** Continuation state for {@link SupabaseClient#callRpc}. */
public final class ContinuationA extends c_2 {
  public final SupabaseClient outer;
  public Object result;
  public int label;
  public String refreshToken;
  public JSONObject sessionJson;

  public ContinuationA(SupabaseClient outer, c_2 completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object k(Object $result) throws ApiException, IOException, JSONException {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return SupabaseClient.callRpc(outer, null, null, this);
  }
}
