/*
 * Runnable whose kind picks one of three jobs, with the three untyped arg slots read as different
 * types in each. Kind 0 repeatedly reopens a web message channel to a tab's page until the session
 * is ready, reposting itself on the view model's main handler. Kind 1 answers an incoming message
 * intent by sending a request that carries its id. Kind 2 runs a callable and posts its result,
 * together with a consumer, onto a handler. The no-arg constructor selects kind 2 and leaves every
 * slot null.
 */
package app.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PageTaskRunnable implements Runnable {
    public final int kind;
    /**
     * The slots are non-final so that an instance built with the no-arg constructor can be filled
     * in later; their types depend on kind.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;

    public PageTaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    public PageTaskRunnable() {
        this.kind = 2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebSessionState session = (WebSessionState) this.arg1;
                boolean ready = session.ready;
                LongPair pendings = session.pendingStore;
                // The loop stops without reposting once the session is ready and pendingStore's
                // two counters are equal, or once the session is closed.
                if ((ready && pendings.first == pendings.second) || session.closed) {
                    break;
                }
                WebView webView = session.webView;
                String urlAdapter = webView.getUrl();
                HybridViewModel vm = (HybridViewModel) this.arg2;
                // If the page has left the app's own URLs, or the tab is no longer in webTabs, the
                // task ends without reposting and without setting an error state.
                if (vm.isInternalUrl(urlAdapter)) {
                    LinkedHashMap tabs = vm.webTabs;
                    if (tabs.containsValue(session)) {
                        boolean appUrl = vm.isInternalUrl(webView.getUrl());
                        Handler handler = vm.mainHandler;
                        if (appUrl) {
                            // The old port is closed and ready and bridgeUserId are cleared before
                            // the new channel is made, so the session stays unready until
                            // something sets ready again.
                            vm.bumpTabVersion(session);
                            WebMessagePort old = session.messagePort;
                            if (old != null) {
                                old.close();
                            }
                            session.ready = false;
                            session.bridgeUserId = null;
                            WebMessagePort[] pair = webView.createWebMessageChannel();
                            Intrinsics.checkNotNullExpressionValue(pair, "createWebMessageChannel(...)");
                            WebMessagePort port = session.messagePort = pair[0];
                            // Setting second to first makes the two counters equal, so only ready
                            // remains to satisfy the stop check on a later run.
                            pendings.second = pendings.first;
                            // Port 0 stays with the app and receives on the main handler; port 1
                            // goes to the page inside the connect message.
                            port.setWebMessageCallback(new WebMessageHandler(vm, session), handler);
                            WebMessagePort[] p = {pair[1]};
                            webView.postWebMessage(new WebMessage("melvator:connect:v1", p), Uri.parse("https://app.example"));
                        }
                        // Retry the handshake until the page answers or 40 attempts have passed.
                        if (++((Ref.IntRef) this.arg3).element < 40) {
                            // If the counter starts at zero, this reposts at most 39 times, 750 ms
                            // apart, so the handshake is given up after roughly 29 seconds.
                            handler.postDelayed(this, 750L);
                        } else if (tabs.get(vm.getBucket()) == session) {
                            vm.setShellState(HybridUiState.copy(vm.getShellState(), null, null, false,
                                    "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0635\u0641\u062d\u0647 \u06a9\u0627\u0645\u0644 \u0646\u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.",
                                    0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                        }
                    }
                }

                break;
            case 1:
                d2.a_2 message = (d2.a_2) this.arg2;
                Intent intent = message.e;
                String messageId = intent.getStringExtra("google.message_id");
                // The id is read from the first key, falling back to the second when that is
                // absent; an empty or missing id skips the request entirely.
                boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
                Integer productId = null;
                x2.n_2 task;

                if (empty) {
                    task = v.s_2.f(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent idIntent = message.e;
                    String targetAdapter = idIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            targetAdapter == null ? idIntent.getStringExtra("message_id") : targetAdapter);

                    Intent productIntent = message.e;
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }

                    // The product id is copied only when the intent actually has that extra, so a
                    // missing extra is not confused with an id of 0.
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);

                    d2.o_2 client = d2.o_2.m((Context) this.arg1);
                    int requestId;
                    synchronized (client) {
                        // The counter is read and incremented under the client's monitor, so
                        // concurrent callers get distinct request ids.
                        requestId = client.a++;
                    }
                    task = client.n(new d2.n_2(requestId, 2, bundle, 0));
                }

                d2.h_2 executor = d2.h_2.f;
                CountDownLatch latch = (CountDownLatch) this.arg3;
                // Both branches end here: a listener built around the latch from arg3 is attached
                // to the task on executor d2.h_2.f.
                task.a(executor, new d2.i_2(latch));
                break;
            default:
                Object data = null;

                try {
                    // Any exception from the callable is swallowed and leaves data null, so the
                    // reply is still posted, carrying null.
                    data = ((m1.d_2) this.arg1).call();
                } catch (Exception e) {
                }

                m1.e_2 consumer = (m1.e_2) this.arg2;
                C2.k_2 reply = new C2.k_2(10, consumer, data);
                ((Handler) this.arg3).post(reply);

                break;
        }
    }
}
