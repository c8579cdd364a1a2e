/*
 * Holds the per-tab state of one web view. This covers its context wrapper, current route, message
 * port, ready and page-loaded flags, a pending download, a handshake retry task and a map of
 * pending entries. Apart from the final fields set in the constructor, every field starts as null
 * or false and is assigned elsewhere.
 */
package app.offline;

import android.content.MutableContextWrapper;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import transport.BackgroundTask;

public final class WebSessionState {
   public BackgroundTask callback;
   public final MutableContextWrapper contextWrapper;
   public boolean closed;
   public String bridgeUserId;
   public final Epoch tabEpoch;
   public final LongPair pendingStore;
   public boolean pageLoaded;
   public PageTaskRunnable handshakeRetry;
   public boolean ready;
   public WebMessagePort messagePort;
   public JSONObject pendingDownload;
   public final LinkedHashMap pendingMap;
   public String route;
   public final WebView webView;

   public WebSessionState(WebView webView, MutableContextWrapper contextWrapper, String route) {
      this.webView = webView;
      this.contextWrapper = contextWrapper;
      this.route = route;
      LongPair store = new LongPair();
      // The second slot of the pending store starts at -1, not at the default 0.
      store.second = -1L;
      this.pendingStore = store;
      this.tabEpoch = new Epoch();
      // A LinkedHashMap keeps pending entries in the order they were inserted.
      this.pendingMap = new LinkedHashMap<>();
   }
}
