/*
 * Routes WebView callbacks into the host view model and the per-tab WebSessionState. With kind 0
 * the client serves a tab's main WebView. onPageStarted counts the load, drops popups and the old
 * handshake retry, and arms a 25-second timeout. onPageCommitVisible and onPageFinished then reset
 * or restart the message-port bridge, and the error callbacks tear the bridge down and mark the
 * session closed. Any other kind serves a popup WebView, whose only custom step is forwarding its
 * first real navigation to the shell. Shell UI state changes only when the tag equals
 * host.getBucket().
 */
package app.offline;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.Set;

import app.push.PushMessageHelper;
import transport.BackgroundTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One instance is built per WebView. kind and tag decide which branch of each override runs, and
 * host and state are shared with the other callbacks of the same tab.
 */
public final class AppWebViewClient extends WebViewClient {
    /**
     * 0 selects the main-tab branches; every other value takes the popup or platform-default
     * branches.
     */
    public final int kind;
    public final HybridViewModel host;
    public final WebSessionState state;
    // tab key for the main client, the popup WebView otherwise
    public final Object tag;

    public AppWebViewClient(HybridViewModel hybridViewModel, WebSessionState webSessionState, Object tag, int kind) {
        this.kind = kind;
        this.host = hybridViewModel;
        this.state = webSessionState;
        this.tag = tag;
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Only the main-tab client reacts; popups keep the platform behaviour.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                HybridViewModel hybridViewModel = this.host;
                // History updates from in-app pages move the shell's path only for the tab that is
                // shown; external URLs and background tabs are ignored.
                if (hybridViewModel.isInternalUrl(url) && Intrinsics.areEqual(hybridViewModel.getBucket(), this.tag)) {
                    HybridUiState shellState = hybridViewModel.getShellState();
                    Intrinsics.checkNotNull(url);
                    // The back flag is true when the WebView has history or the normalized path is
                    // not root. For example, a fresh load of "/" gives false, while
                    // "/notifications" gives true even with no WebView history.
                    hybridViewModel.setShellState(HybridUiState.copy(shellState, hybridViewModel.urlRouter.normalizeUrlPath(url), null, false, null, 0, 0, webView.canGoBack() || !Intrinsics.areEqual(hybridViewModel.urlRouter.normalizeUrlPath(url), "/"), false, false, false, false, 0, 0, 0, null, null, 65470));
                    return;
                }
                return;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(url, "url");
                HybridViewModel hybridViewModel = this.host;
                hybridViewModel.getClass();
                WebSessionState webSessionState = this.state;
                LongPair longPair = webSessionState.pendingStore;
                // onPageStarted increments pendingStore.first, so the halves differ whenever a
                // load has begun that second has not caught up with, for example first 3 and
                // second 2. The previous page's port is then closed and the bridge marked not
                // ready.
                if (longPair.second != longPair.first) {
                    WebMessagePort webMessagePort = webSessionState.messagePort;
                    if (webMessagePort != null) {
                        webMessagePort.close();
                    }
                    webSessionState.messagePort = null;
                    webSessionState.ready = false;
                    webSessionState.bridgeUserId = null;
                }
                if (hybridViewModel.isInternalUrl(url) && Intrinsics.areEqual(hybridViewModel.getBucket(), this.tag)) {
                    hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), null, null, false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65531));
                    return;
                }
                return;
            default:
                super.onPageCommitVisible(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(url, "url");
                HybridViewModel hybridViewModel = this.host;
                hybridViewModel.getClass();
                // External pages get no cookie flush, route update or handshake.
                if (hybridViewModel.isInternalUrl(url)) {
                    WebSessionState webSessionState = this.state;
                    // closed is set by the error callbacks and cleared by onPageStarted, so a load
                    // that failed does not start the handshake here.
                    if (!webSessionState.closed) {
                        // Flushing writes the in-memory cookies to storage, so cookies set by the
                        // page outlive the process.
                        CookieManager.getInstance().flush();
                        // pageLoaded was set true in onPageStarted and is cleared once the load
                        // ends.
                        webSessionState.pageLoaded = false;
                        String path = hybridViewModel.urlRouter.normalizeUrlPath(url);
                        Intrinsics.checkNotNullParameter(path, "<set-?>");
                        // route holds the normalized path, which the shell update and back flag
                        // below read instead of the raw URL.
                        webSessionState.route = path;
                        if (Intrinsics.areEqual(hybridViewModel.getBucket(), this.tag)) {
                            hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), webSessionState.route, null, false, null, 0, 0, webView.canGoBack() || !Intrinsics.areEqual(webSessionState.route, "/"), false, false, false, false, 0, 0, 0, null, null, 65074));
                        }
                        // A retry still posted from an earlier finish is removed first, so one
                        // handshake chain runs per tab.
                        PageTaskRunnable pageTaskRunnable = webSessionState.handshakeRetry;
                        if (pageTaskRunnable != null) {
                            hybridViewModel.mainHandler.removeCallbacks(pageTaskRunnable);
                        }
                        // The fresh IntRef starts at 0 and is handed to the new runnable, so each
                        // finished load begins its own count.
                        Ref.IntRef intRef2 = new Ref.IntRef();
                        webSessionState.handshakeRetry = new PageTaskRunnable(webSessionState, hybridViewModel, intRef2, 0);
                        // The first attempt runs at once on this callback's thread; any later
                        // attempt is up to PageTaskRunnable.
                        webSessionState.handshakeRetry.run();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(url, "url");
                WebSessionState webSessionState = this.state;
                HybridViewModel hybridViewModel = this.host;
                // Each new load bumps the tab version and the start counter that
                // onPageCommitVisible compares, and forgets the bridge user.
                hybridViewModel.bumpTabVersion(webSessionState);
                webSessionState.pendingStore.first++;
                webSessionState.bridgeUserId = null;
                Set keys = webSessionState.pendingMap.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                // Every popup opened by the previous page is closed. The keys are copied to a list
                // so the loop does not walk pendingMap's live key set while removeTabView runs.
                for (WebView tabView : (List<WebView>) CollectionsKt.toList((Iterable) keys)) {
                    hybridViewModel.removeTabView(webSessionState, tabView);
                }
                // A JavaScript dialog left open by the previous page is resolved with false.
                hybridViewModel.resolveJsDialog(false);
                PageTaskRunnable pageTaskRunnable = webSessionState.handshakeRetry;
                Handler handler = hybridViewModel.mainHandler;
                // The pending handshake retry is cancelled and forgotten, so onPageFinished starts
                // a new one.
                if (pageTaskRunnable != null) {
                    handler.removeCallbacks(pageTaskRunnable);
                }
                webSessionState.handshakeRetry = null;
                // For the main client the tag is the tab key String; a popup tag never reaches
                // this branch.
                String key = (String) this.tag;
                // A non-internal URL is stopped in this WebView and passed to host.navigate
                // instead. The bridge is closed first, so no port stays attached to the abandoned
                // page.
                if (!hybridViewModel.isInternalUrl(url)) {
                    WebMessagePort webMessagePort = webSessionState.messagePort;
                    if (webMessagePort != null) {
                        webMessagePort.close();
                    }
                    webSessionState.messagePort = null;
                    webSessionState.ready = false;
                    webView.stopLoading();
                    hybridViewModel.navigate(url);
                    return;
                }
                // pageLoaded marks the load as in progress, and resetting closed lets
                // onPageFinished run its handshake for this load.
                webSessionState.pageLoaded = true;
                webSessionState.closed = false;
                if (Intrinsics.areEqual(hybridViewModel.getBucket(), key)) {
                    hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), hybridViewModel.urlRouter.normalizeUrlPath(url), null, true, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65490));
                }
                BackgroundTask backgroundTask = webSessionState.callback;
                // An older timeout is removed before the new one is posted, so this path leaves
                // one BackgroundTask pending per session.
                if (backgroundTask != null) {
                    handler.removeCallbacks(backgroundTask);
                }
                BackgroundTask backgroundTask2 = new BackgroundTask(webSessionState, hybridViewModel, key, 2);
                // 25000 ms gives the page 25 seconds. The task is kept in callback so the error
                // handlers can cancel it when the main frame fails.
                handler.postDelayed(backgroundTask2, 25000L);
                webSessionState.callback = backgroundTask2;
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                // Only main-frame failures touch the session; a failed image or script leaves the
                // page and bridge alone.
                if (webResourceRequest.isForMainFrame()) {
                    HybridViewModel hybridViewModel = this.host;
                    WebSessionState webSessionState = this.state;
                    hybridViewModel.bumpTabVersion(webSessionState);
                    // closed stops a later onPageFinished from flushing cookies or starting the
                    // handshake, and the bridge is dropped because its page failed.
                    webSessionState.closed = true;
                    webSessionState.pageLoaded = false;
                    WebMessagePort webMessagePort = webSessionState.messagePort;
                    if (webMessagePort != null) {
                        webMessagePort.close();
                    }
                    webSessionState.messagePort = null;
                    webSessionState.ready = false;
                    PageTaskRunnable pageTaskRunnable = webSessionState.handshakeRetry;
                    if (pageTaskRunnable != null) {
                        hybridViewModel.mainHandler.removeCallbacks(pageTaskRunnable);
                    }
                }
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                HybridViewModel hybridViewModel2 = this.host;
                // A background tab stops here with its session torn down but no message shown.
                if (!Intrinsics.areEqual(hybridViewModel2.getBucket(), this.tag)) {
                    return;
                }
                WebSessionState webSessionState2 = this.state;
                // The load timeout is cancelled because the error has already ended this load.
                BackgroundTask backgroundTask = webSessionState2.callback;
                if (backgroundTask != null) {
                    hybridViewModel2.mainHandler.removeCallbacks(backgroundTask);
                }
                hybridViewModel2.restoringLogin = false;
                // stopLoading halts the failing load before the Persian connection-failure title
                // and message are shown.
                webView.stopLoading();
                hybridViewModel2.setShellState(HybridUiState.copy(hybridViewModel2.getShellState(), null, "اتصال به اپ نمونه", false, "ارتباط برقرار نشد. اینترنت را بررسی کن؛ اطلاعاتت حفظ شده است.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65521));
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceResponse, "response");
                // This is the same main-frame teardown as onReceivedError, here triggered by an
                // error status for the page itself.
                if (webResourceRequest.isForMainFrame()) {
                    HybridViewModel hybridViewModel = this.host;
                    WebSessionState webSessionState = this.state;
                    hybridViewModel.bumpTabVersion(webSessionState);
                    webSessionState.closed = true;
                    webSessionState.pageLoaded = false;
                    WebMessagePort webMessagePort = webSessionState.messagePort;
                    if (webMessagePort != null) {
                        webMessagePort.close();
                    }
                    webSessionState.messagePort = null;
                    webSessionState.ready = false;
                    PageTaskRunnable pageTaskRunnable = webSessionState.handshakeRetry;
                    if (pageTaskRunnable != null) {
                        hybridViewModel.mainHandler.removeCallbacks(pageTaskRunnable);
                    }
                }
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                HybridViewModel hybridViewModel2 = this.host;
                if (!Intrinsics.areEqual(hybridViewModel2.getBucket(), this.tag)) {
                    return;
                }
                WebSessionState webSessionState2 = this.state;
                BackgroundTask backgroundTask = webSessionState2.callback;
                if (backgroundTask != null) {
                    hybridViewModel2.mainHandler.removeCallbacks(backgroundTask);
                }
                // Unlike onReceivedError, this path does not stop the load.
                hybridViewModel2.restoringLogin = false;
                // The message depends on the status code. 401 or 403 gets the text about an
                // unfinished login restore, and any other code, for example 404 or 500, gets the
                // page-unavailable text.
                hybridViewModel2.setShellState(HybridUiState.copy(hybridViewModel2.getShellState(), null, "اتصال به اپ نمونه", false, (webResourceResponse.getStatusCode() == 401 || webResourceResponse.getStatusCode() == 403) ? "بازیابی ورود کامل نشد؛ ورود قبلی محفوظ است. دوباره تلاش کن یا وارد حسابت شو." : "صفحه فعلاً در دسترس نیست. چند لحظه\u0654 دیگر دوباره تلاش کن.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65521));
                return;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(renderProcessGoneDetail, "detail");
                HybridViewModel hybridViewModel = this.host;
                // The crashed tab is dropped from webTabs and destroyed even when it is not shown,
                // since a WebView cannot be reused once its renderer is gone.
                hybridViewModel.webTabs.remove(this.tag);
                hybridViewModel.destroyTab(this.state);
                if (!Intrinsics.areEqual(hybridViewModel.getBucket(), this.tag)) {
                    // Returning true tells the WebView the app handled the loss; returning false
                    // would have the platform end the app process.
                    return true;
                }
                // Only the visible tab gets the reload message.
                hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), null, null, false, "صفحه نیاز به بارگذاری دوباره دارد. دوباره تلاش کن.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                HybridViewModel hybridViewModel = this.host;
                // Subframe requests are cancelled (true) unless their URL is internal, so embedded
                // frames cannot load outside pages.
                if (!webResourceRequest.isForMainFrame()) {
                    return !hybridViewModel.isInternalUrl(webResourceRequest.getUrl().toString());
                }
                PushMessageHelper pushMessageHelper = hybridViewModel.urlRouter;
                String requestUrl = webResourceRequest.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
                // Internal main-frame links load in place by returning false; anything else is
                // handed to host.navigate and cancelled here.
                if (pushMessageHelper.classifyUrl(requestUrl) == LinkType.Internal) {
                    return false;
                }
                String targetUrl = webResourceRequest.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(targetUrl, "toString(...)");
                hybridViewModel.navigate(targetUrl);
                return true;
            default:
                Intrinsics.checkNotNullParameter(webView, "web");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                if (webResourceRequest.isForMainFrame()) {
                    String popupUrl = webResourceRequest.getUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(popupUrl, "toString(...)");
                    // Loading about:blank is let through; any other main-frame URL closes the
                    // popup.
                    if (popupUrl.equals("about:blank")) {
                        return false;
                    }
                    HybridViewModel hybridViewModel2 = this.host;
                    WebSessionState webSessionState2 = this.state;
                    // The popup is closed before its URL is forwarded, so the request never loads
                    // in the popup.
                    hybridViewModel2.removeTabView(webSessionState2, (WebView) this.tag);
                    // The URL is forwarded only when this session is the shown tab and its main
                    // WebView is on an internal page; otherwise the popup just closes.
                    if (hybridViewModel2.webTabs.get(hybridViewModel2.getBucket()) == webSessionState2 && hybridViewModel2.isInternalUrl(webSessionState2.webView.getUrl())) {
                        hybridViewModel2.navigate(popupUrl);
                    }
                }
                // A popup loads nothing but about:blank itself, and its subframe requests are
                // always cancelled here.
                return true;
        }
    }
}
