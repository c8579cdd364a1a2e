/*
 * Handles WebView download requests for one web session of a HybridViewModel. URLs that the router
 * does not classify as internal are opened through navigate() when external, or refused with a
 * message. For internal URLs, the session's loaded flag and pending callback are reset, and a
 * resume event is posted when the page is ready. Paths under /downloads/ then go to the system
 * DownloadManager, while other paths become a file.download event for the page or are parked in
 * pendingDownload while the root page loads.
 */
package app.offline;

import android.app.DownloadManager;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import app.push.PushMessageHelper;
import org.json.JSONObject;
import transport.BackgroundTask;

public final class WebDownloadListener implements DownloadListener {
    public final HybridViewModel host;
    public final WebSessionState state;
    public final String bucket;

    public WebDownloadListener(HybridViewModel host, WebSessionState state, String bucket) {
        this.host = host;
        this.state = state;
        this.bucket = bucket;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            HybridViewModel host = this.host;
            PushMessageHelper router = host.urlRouter;
            // url must be non-null; a null url throws before any routing.
            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
            LinkType urlType = router.classifyUrl(url);
            LinkType internalType = LinkType.Internal;
            PushMessageHelper router2 = host.urlRouter;
            // The URL is classified a second time in this branch; only External links are
            // navigated to.
            if (urlType != internalType) {
                if (router2.classifyUrl(url) == LinkType.External) {
                    host.navigate(url);
                } else {
                    host.showMessage("دریافت این فایل در دسترس نیست.");
                }
                return;
            }
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            WebSessionState state = this.state;
            // The session's pending callback is removed from the main handler so it no longer runs
            // after this request.
            state.pageLoaded = false;
            BackgroundTask callback = state.callback;
            if (callback != null) {
                host.mainHandler.removeCallbacks(callback);
            }
            // The shell state is only touched when this session's bucket is the host's current
            // bucket.
            if (kotlin.jvm.internal.Intrinsics.areEqual(host.getBucket(), bucket)) {
                host.setShellState(HybridUiState.copy(host.getShellState(), state.route, null, false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65522));
            }
            boolean ready = state.ready;
            WebView webView = state.webView;
            // resume is posted only when the page is ready, has a message port and the WebView
            // currently shows an internal URL.
            if (ready && state.messagePort != null && host.isInternalUrl(webView.getUrl())) {
                HybridViewModel.postEventEmpty(host, state, "resume");
            }
            // Only paths under /downloads/ go to the system download manager; the page handles the rest.
            if (!kotlin.text.StringsKt.startsWith(router2.normalizeUrlPath(url), "/downloads/", false)) {
                // A ready page gets a file.download event right away. Otherwise the request is
                // kept in pendingDownload while the root path loads.
                if (state.ready) {
                    JSONObject escapedData = new JSONObject()
                            .put("href", router2.normalizeUrlPath(url))
                            .put("filename", fileName);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(escapedData, "put(...)");
                    host.postEvent(state, "file.download", escapedData);
                    return;
                }
                // Only the latest request made before the page is ready is kept; a second one
                // overwrites the first.
                state.pendingDownload = new JSONObject()
                        .put("href", router2.normalizeUrlPath(url))
                        .put("filename", fileName);
                // Loads the app's root path while the parked request stays in pendingDownload.
                webView.loadUrl(router2.resolveUrl("/"));
                return;
            }
            Object outcome;
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setMimeType(mimeType).setTitle(fileName)
                        .setNotificationVisibility(1);
                // Forwards the WebView's user agent so the download request matches the page's
                // client.
                request.addRequestHeader("User-Agent", userAgent);
                host.getApplication().getSystemService(DownloadManager.class).enqueue(request);
                host.showMessage("دریافت فایل شروع شد.");
                outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable error) {
                outcome = kotlin.ResultKt.createFailure(error);
            }
            // A failure while building or enqueueing the request only produces a retry message and
            // is not rethrown.
            if ((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
                host.showMessage("دریافت فایل شروع نشد؛ دوباره تلاش کن.");
            }
        } catch (Throwable error) {
            // Rethrows the original throwable, including checked ones such as JSONException,
            // without wrapping it.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
