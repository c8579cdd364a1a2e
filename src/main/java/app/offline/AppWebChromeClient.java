/*
 * Relays a web page's request to close its window to the host, which removes that WebView from the
 * tab session it was opened for.
 */
package app.offline;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class AppWebChromeClient extends WebChromeClient {
    public final HybridViewModel host;
    public final WebSessionState state;

    public AppWebChromeClient(HybridViewModel hybridViewModel, WebSessionState webSessionState) {
        this.host = hybridViewModel;
        this.state = webSessionState;
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView webView) {
        // A null view fails here before removeTabView can run.
        Intrinsics.checkNotNullParameter(webView, "window");
        this.host.removeTabView(this.state, webView);
    }
}
