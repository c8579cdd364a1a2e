/*
 * Runs one of several unrelated background jobs from a single Runnable. The job is chosen by a
 * kind number fixed at construction, and its three inputs are held in generic fields that run
 * casts back to their real types. Kind 0 processes an intent and then signals completion. Kind 1
 * hands a transport event to its named backend and queues the result for persisting. Kinds 2 and 3
 * update the hybrid web view model, kind 4 fetches quotes for the quote widget, and any other kind
 * starts font metadata loading.
 */
package transport;

import B0.p1_2;

import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.offline.WebSessionState;
import app.session.BaseUrl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import ir.melvator.app.quotes.QuoteWidgetProvider;

import ir.melvator.app.quotes.QuoteWidgetStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run: values 0 to 4 have their own cases, and any other value falls to
     * the font loading branch.
     */
    public final int $r8$classId;
    /**
     * First, second and third inputs of the job, whose types depend on the kind; for kind 4 they
     * are SharedPreferences, Context and a PendingResult, and a mismatch fails with
     * ClassCastException in run.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    // The callback is accepted but not kept.
    public BackgroundTask(X1.a_2 scheduler, S1.i_2 transportContext, p1_2 callback, S1.h_2 event) {
        // Fixed to kind 1, so run takes the transport scheduling branch with scheduler, context
        // and event stored in that order.
        this.$r8$classId = 1;
        this.f$0 = scheduler;
        this.f$1 = transportContext;
        this.f$2 = event;
    }

    /**
     * The inputs are stored as given and i picks the branch, so the argument order must match the
     * casts in that branch.
     */
    public BackgroundTask(Object first, Object second, Object third, int i) {
        this.$r8$classId = i;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object first = this.f$0;
        Object second = this.f$1;
        Object third = this.f$2;
        switch (this.$r8$classId) {
            case 0:
                Intent intent = (Intent) second;
                x2.h_2 completion = (x2.h_2) third;
                EnhancedIntentService ticket = (EnhancedIntentService) first;
                // The finally makes completion.a(null) run even if processIntent throws.
                try {
                    ticket.processIntent(intent);
                } finally {
                    completion.a(null);
                }
                return;
            case 1:
                S1.i_2 transportContext = (S1.i_2) second;
                String backendName = transportContext.a;
                S1.h_2 event = (S1.h_2) third;
                X1.a_2 scheduler = (X1.a_2) first;
                Logger logger = X1.a_2.f;
                try {
                    // The backend is looked up by the context's name; a null result means nothing
                    // is registered under that name, and the event is only logged, not queued.
                    T1.g_2 backend = scheduler.c.a(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend may return a changed event, and this returned event, not the
                        // original, is queued for persisting through the guard.
                        S1.h_2 decoratedEvent = ((Q1.c_2) backend).a(event);
                        a2.c_2 guard = scheduler.e;
                        ((Z1.h_2) guard).g(new PersistEventTask(scheduler, transportContext, decoratedEvent, 1));
                    }
                } catch (Exception e) {
                    // Any exception from lookup, decoration or queueing is logged and swallowed,
                    // so scheduling failures never escape run.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            case 2:
                WebSessionState webSessionState = (WebSessionState) first;
                HybridViewModel hybridViewModel = (HybridViewModel) second;
                // Report a timeout only while the session is still on the same bucket.
                if (webSessionState.pageLoaded && Intrinsics.areEqual(hybridViewModel.getBucket(), (String) third)) {
                    // Under the copy mask convention, 65523 is 0xFFF3. Bits 2 and 3 are
                    // clear, so only the false and the message replace current values, and the
                    // other arguments are ignored.
                    hybridViewModel.setShellState(HybridUiState.copy(hybridViewModel.getShellState(), null, null, false, "\u062F\u0631\u06CC\u0627\u0641\u062A \u0635\u0641\u062D\u0647 \u0637\u0648\u0644 \u06A9\u0634\u06CC\u062F. \u0627\u062A\u0635\u0627\u0644 \u0631\u0627 \u0628\u0631\u0631\u0633\u06CC \u06A9\u0646 \u0648 \u062F\u0648\u0628\u0627\u0631\u0647 \u062A\u0644\u0627\u0634 \u06A9\u0646.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                    return;
                }
                return;
            case 3:
                ((HybridViewModel) first).removeTabView((WebSessionState) second, (WebView) third);
                return;
            case 4:
                SharedPreferences sharedPreferences = (SharedPreferences) first;
                Context context = (Context) second;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
                // Shared flag that the finally below clears whatever the outcome, so a later
                // refresh can start.
                AtomicBoolean atomicBoolean = QuoteWidgetProvider.refreshInProgress;
                try {
                    try {
                        Request.Builder builder = new Request.Builder();
                        builder.url(BaseUrl.of("https://api.example/api/mobile/v3/screen?route=%2Fmotivational-quotes"));
                        builder.header("Accept", "application/json");
                        Request request = builder.build();
                        // Synchronous call on the shared client, which blocks this thread until
                        // the response arrives.
                        Response response = new RealCall(QuoteWidgetProvider.httpClient, request, false).execute();
                        try {
                            int code = response.code();
                            // Only 2xx codes pass; for example a 304 or a 500 throws here and ends
                            // in the failure notice below.
                            if (!(200 <= code && code < 300)) {
                                throw new IllegalStateException("Check failed.");
                            }
                            ResponseBody body = response.body();
                            if (body == null) {
                                throw new IllegalStateException("Empty response");
                            }
                            InputStream inputStream = body.source().inputStream();
                            byte[] byteArray;
                            try {
                                // Read the body, refusing anything larger than 64 KiB.
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] chunk = new byte[4096];
                                while (true) {
                                    int read = inputStream.read(chunk);
                                    if (read < 0) {
                                        break;
                                    }
                                    // The check comes before the write, so the total may reach
                                    // exactly 65536 bytes but not more; with 65000 bytes buffered
                                    // and a 4096-byte chunk, 69096 exceeds the limit and the read
                                    // aborts.
                                    if (byteArrayOutputStream.size() + read > 65536) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                    byteArrayOutputStream.write(chunk, 0, read);
                                }
                                byteArray = byteArrayOutputStream.toByteArray();
                            } catch (Throwable readError) {
                                // Closes the stream with readError kept as the primary exception,
                                // then rethrows it to the response handler.
                                CloseableKt.closeFinally(inputStream, readError);
                                throw readError;
                            }
                            inputStream.close();
                            Charset charset = Charsets.UTF_8;
                            JSONObject screen = new JSONObject(new String(byteArray, charset));
                            // The payload is accepted only for schema version 3 and the expected
                            // route; anything else counts as a failure.
                            if (screen.optInt("schemaVersion") == 3 && Intrinsics.areEqual(screen.optString("route"), "/motivational-quotes")) {
                                JSONArray blocks = screen.getJSONArray("blocks");
                                JSONArray items = new JSONArray();
                                // At most 18 blocks are copied, and entries that are not objects
                                // are skipped, so fewer items may result.
                                int min = Math.min(blocks.length(), 18);
                                for (int i = 0; i < min; i++) {
                                    JSONObject block = blocks.optJSONObject(i);
                                    if (block != null) {
                                        // Renames block fields for the store: id stays id, body
                                        // becomes text and title becomes authorName.
                                        items.put(new JSONObject().put("id", block.opt("id")).put("text", block.opt("body")).put("authorName", block.opt("title")));
                                    }
                                }
                                JSONObject payload = new JSONObject().put("items", items);
                                // A false return from the store is handled like any other failure.
                                if (!QuoteWidgetStore.saveQuoteItems(context, payload)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                            } else {
                                throw new IllegalStateException("Check failed.");
                            }
                        } catch (Throwable responseError) {
                            // The response is closed the same way, keeping responseError primary,
                            // and the error is rethrown.
                            CloseableKt.closeFinally(response, responseError);
                            throw responseError;
                        }
                        response.close();
                    } catch (Exception unused) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("notice", "\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0646\u0633\u062e\u0647\u0654 \u0630\u062e\u06cc\u0631\u0647\u200c\u0634\u062f\u0647 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.");
                        editor.apply();
                    }
                } finally {
                    // Runs on success and failure: it clears the in-progress flag, updates the
                    // widgets and finishes the broadcast's pending result.
                    atomicBoolean.set(false);
                    QuoteWidgetStore.updateQuoteWidgets(context);
                    pendingResult.finish();
                }
                return;
            default:
                P0.a_2 fontLoader = (P0.a_2) first;
                t.k_2 loaderCallback = (t.k_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // A null config means no font provider is available, and the thrown exception
                    // is routed to the catch below.
                    x1.q_2 config = s3.a_2.b(fontLoader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    x1.p_2 metadataLoader = config.a;
                    // The executor is assigned while holding the lock on d, and then loading
                    // starts with a wrapper around the same callback and executor.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    config.a.a(new x1.k_2(loaderCallback, executor));
                } catch (Throwable e) {
                    loaderCallback.e(e);
                    executor.shutdown();
                }
                return;
        }
    }
}
