/*
 * Handles WebView chrome callbacks for one tab session and pushes their effects into
 * HybridViewModel. Title, file chooser, confirm and popup handling act only when the page URL
 * passes isInternalUrl. The offline page title tears down the session's message port and removes
 * its scheduled runnables from mainHandler. Popups open in a new WebView that is registered in the
 * session's pendingMap together with a delayed BackgroundTask. Every permission request is denied.
 */
package app.offline;

import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.adapters.ActivityActionAdapter;
import transport.BackgroundTask;

/**
 * Chrome client for one tab session. Page state is updated only while the view model's current
 * bucket equals bucket, so a background tab never overwrites the shell's progress, title or
 * dialogs.
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final HybridViewModel viewModel;
    public final String bucket;
    public final WebSessionState session;
    public final MutableContextWrapper appContext;

    public WebViewChromeClient(HybridViewModel viewModel, String bucket, WebSessionState session, MutableContextWrapper appContext) {
        this.viewModel = viewModel;
        this.bucket = bucket;
        this.session = session;
        this.appContext = appContext;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView web, int progress) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(web, "web");
        HybridViewModel hybridViewModel = this.viewModel;
        // A progress update from a background tab is dropped, not queued.
        if (kotlin.jvm.internal.Intrinsics.areEqual(hybridViewModel.getBucket(), this.bucket)) {
            HybridUiState shellState = hybridViewModel.getShellState();
            hybridViewModel.setShellState(HybridUiState.copy(shellState, null, null, false, null, 0, progress, false, false, false, false, false, 0, 0, 0, null, null, 65503));
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView web, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(web, "web");
        String url = web.getUrl();
        HybridViewModel hybridViewModel = this.viewModel;
        // Titles from pages that fail isInternalUrl are ignored entirely.
        if (hybridViewModel.isInternalUrl(url)) {
            String vm = this.bucket;
            if (kotlin.jvm.internal.Intrinsics.areEqual(str, "بدون اتصال اینترنت | Sample Study")) {
                // The site's offline page: drop the page connection and its pending callbacks.
                WebSessionState webSessionState = this.session;
                hybridViewModel.bumpTabVersion(webSessionState);
                webSessionState.closed = true;
                webSessionState.pageLoaded = false;
                WebMessagePort webMessagePort = webSessionState.messagePort;
                if (webMessagePort != null) {
                    // The port is closed before the field is cleared, and ready is reset so the
                    // session no longer counts as connected.
                    webMessagePort.close();
                }
                webSessionState.messagePort = null;
                webSessionState.ready = false;
                transport.BackgroundTask backgroundTask = webSessionState.callback;
                Handler handler = hybridViewModel.mainHandler;
                if (backgroundTask != null) {
                    handler.removeCallbacks(backgroundTask);
                }
                app.offline.PageTaskRunnable pageTaskRunnable = webSessionState.handshakeRetry;
                if (pageTaskRunnable != null) {
                    handler.removeCallbacks(pageTaskRunnable);
                }
                // The teardown runs for any tab, but only the current bucket's shell shows the
                // offline title and message.
                if (kotlin.jvm.internal.Intrinsics.areEqual(hybridViewModel.getBucket(), vm)) {
                    hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), null, "بدون اتصال اینترنت", false, "اتصال اینترنت در دسترس نیست. برای تازه\u200cسازی اطلاعات حساب، دوباره متصل شو.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65137));
                    return;
                }
                return;
            }
            // An existing error in the shell state keeps the title from being overwritten.
            if (kotlin.jvm.internal.Intrinsics.areEqual(hybridViewModel.getBucket(), vm) && hybridViewModel.getShellState().error == null) {
                // A null title falls back to "Sample Study". Otherwise the title is passed through
                // take with a limit of 100.
                hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), null, str != null ? kotlin.text.StringsKt.take(str, 100) : "Sample Study", false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65533));
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView web, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(web, "web");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePathCallback, "callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileChooserParams, "params");
        String url = web.getUrl();
        HybridViewModel hybridViewModel = this.viewModel;
        // Without a registered fileChooser, returning false tells WebView that this client did not
        // take the callback.
        if (hybridViewModel.isInternalUrl(url) && hybridViewModel.fileChooser != null) {
            ValueCallback valueCallback = hybridViewModel.fileCallback;
            if (valueCallback != null) {
                // Any earlier callback that was never answered gets null first, since WebView
                // expects each file chooser callback to receive a reply.
                valueCallback.onReceiveValue(null);
            }
            hybridViewModel.fileCallback = filePathCallback;
            final ActivityActionAdapter activityActionAdapter = hybridViewModel.fileChooser;
            if (activityActionAdapter != null) {
                activityActionAdapter.invoke(fileChooserParams);
            }
            return true;
        }
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView web, String url, String message, JsResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(web, "web");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        HybridViewModel hybridViewModel = this.viewModel;
        if (hybridViewModel.isInternalUrl(url)) {
            String vm = this.bucket;
            if (kotlin.jvm.internal.Intrinsics.areEqual(hybridViewModel.getBucket(), vm)) {
                hybridViewModel.resolveJsDialog(false);
                // take cuts the message to 2000 characters, so a 2500-character message shows only
                // its first 2000.
                BrowserPrompt jsDialogRequest = new BrowserPrompt(kotlin.text.StringsKt.take(message, 2000), result);
                hybridViewModel.pendingDialog.setValue(jsDialogRequest);
                return true;
            }
        }
        // Confirms from other URLs or background tabs are cancelled. Returning true still tells
        // WebView the dialog was handled, so it shows none itself.
        result.cancel();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public void onCloseWindow(WebView window) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(window, "window");
        this.viewModel.removeTabView(this.session, window);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onCreateWindow(WebView web, boolean z, boolean z2, Message resultMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(web, "web");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
        // z2 is the isUserGesture argument of this callback, so popups opened without a user
        // gesture are refused.
        if (!z2) return false;
        String url = web.getUrl();
        HybridViewModel hybridViewModel = this.viewModel;
        // The request must come from an internal page and from the session stored under the
        // current bucket; the check compares by reference.
        if (!hybridViewModel.isInternalUrl(url) || hybridViewModel.webTabs.get(hybridViewModel.getBucket()) != this.session) {
            return false;
        }
        Object obj = resultMsg.obj;
        // resultMsg.obj must be a WebViewTransport to hand the new view back; anything else
        // refuses the popup.
        WebView.WebViewTransport webViewTransport = obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) obj : null;
        if (webViewTransport == null) {
            return false;
        }
        WebSessionState webSessionState = this.session;
        LinkedHashMap pendingMap = webSessionState.pendingMap;
        Set keys = pendingMap.keySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        // Earlier popup views of this session are removed first. Iterating a copied key list keeps
        // the loop valid even if removeTabView edits pendingMap.
        for (WebView webView : (List<WebView>) kotlin.collections.CollectionsKt.toList((Iterable) keys)) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(webView);
            hybridViewModel.removeTabView(webSessionState, webView);
        }

        // Popups get a WebView without file or content access that never loads mixed content (mode 1).
        WebView webView = new WebView(this.appContext);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setMixedContentMode(1);
        // The task is stored against the new view in pendingMap and posted to run on mainHandler
        // after 10000 ms.
        transport.BackgroundTask callback = new transport.BackgroundTask(hybridViewModel, this.session, webView, 3);
        webSessionState.pendingMap.put(webView, callback);
        hybridViewModel.mainHandler.postDelayed(callback, 10000L);
        webView.setWebViewClient(new AppWebViewClient(hybridViewModel, webSessionState, webView, 1));
        webView.setWebChromeClient(new AppWebChromeClient(hybridViewModel, webSessionState));
        // setWebView followed by sendToTarget hands the new view to WebView; the popup opens only
        // once the message is sent.
        webViewTransport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        request.deny();
    }
}
