package app.offline;

import android.content.MutableContextWrapper;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import transport.BackgroundTask;

/**
 * Holds one tab's WebView and its context wrapper. Every messaging field starts null or false
 * until the page and the port are set up.
 */
public final class WebSessionState {
   public BackgroundTask callback;
   public final MutableContextWrapper contextWrapper;
   public boolean closed;
   public String pendingMessage;
   public final Epoch pendingQueue;
   public final LongPair pendingStore;
   public boolean pageLoaded;
   public PageTaskRunnable webCallback;
   public boolean ready;
   public WebMessagePort messagePort;
   public JSONObject stateJson;
   public final LinkedHashMap pendingMap;
   public String ticketId;
   public final WebView webView;

   public WebSessionState(WebView webView, MutableContextWrapper contextWrapper, String ticketId) {
      this.webView = webView;
      this.contextWrapper = contextWrapper;
      this.ticketId = ticketId;
      LongPair store = new LongPair();
      // This store starts with second at -1 rather than Java's default 0.
      store.second = -1L;
      this.pendingStore = store;
      this.pendingQueue = new Epoch();
      // LinkedHashMap keeps insertion order, so pending entries iterate oldest first.
      this.pendingMap = new LinkedHashMap<>();
   }
}
