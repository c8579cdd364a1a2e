/*
 * Handles the boolean result of a web view callback that decides whether a stored login can be
 * carried over. On false it clears the restoring flag, puts a retry message into the shell state
 * and returns. On true it records the owner in preferences, points the bucket at the hub tab,
 * posts the ticket and proof as a JSON body to the session-consume endpoint in that tab's web
 * view, and then marks that tabs exist.
 */
package app.offline;

import android.content.SharedPreferences;
import android.webkit.ValueCallback;

import kotlin.text.Charsets;

import org.json.JSONObject;

public final class MigrationCallback implements ValueCallback {
   public final HybridViewModel viewModel;
   public final String owner;
   public final String proof;
   public final String ticket;

   public MigrationCallback(HybridViewModel viewModel, String ticket, String proof, String owner) {
      this.viewModel = viewModel;
      this.ticket = ticket;
      this.proof = proof;
      this.owner = owner;
   }

   @Override
   public final void onReceiveValue(Object value) {
      try {
         // The value must be a Boolean: a null or another type throws here, and the catch sends
         // that exception on unchanged.
         boolean success = (Boolean) value;
         HybridViewModel viewModel = this.viewModel;
         if (!success) {
            viewModel.restoringLogin = false;
            viewModel.setShellState(HybridUiState.copy(viewModel.getShellState(), (String) null, (String) null, false,
                  "\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0648\u0631\u0648\u062f \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647 \u062f\u0627\u0631\u062f.",
                  0, 0, false, false, false, false, false, 0, 0, 0, (String) null, (String) null, 65523));
            return;
         }
         SharedPreferences preferences = viewModel.preferences;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("migration_owner", this.owner);
         // apply updates the in-memory preferences at once and writes to disk in the background,
         // so the owner is readable before the POST starts.
         editor.apply();
         viewModel.bucket.setValue("hub");
         // The tab is fetched with the same key the bucket was just set to, so the request runs in
         // the web view of the tab being shown.
         WebSessionState tab = viewModel.getOrCreateTab("hub");
         String body = new JSONObject().put("ticket", this.ticket).put("proof", this.proof).toString();
         // postUrl takes the request body as raw bytes, so the JSON text is encoded as UTF-8
         // first.
         byte[] bytes = body.getBytes(Charsets.UTF_8);
         tab.webView.postUrl("https://app.example/api/mobile/v3/session/consume", bytes);
         viewModel.hasTabs.setValue(Boolean.TRUE);
      } catch (Throwable thrown) {
         // Any exception, including a JSONException from put, leaves through rethrow without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
