/*
 * Lets tests play the web page's side of a shell tab. The static helpers launch MainActivity, idle
 * the main looper, look up a tab and build JSON and main-frame requests. load finishes the tab's
 * page as the WebView would and takes the newest channel the shell made. The returned ShellPage
 * sends bridge envelopes through that port and parses what the shell posted back. Every step that
 * can post work ends by idling the looper, so callers can assert right after it.
 */
package ir.melvator.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.offline.HybridViewModel;
import app.offline.WebSessionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebMessagePort;

/**
 * The web page's side of the shell for tests: it finishes a tab's page load as the WebView would,
 * takes the channel end the shell hands to the page, sends bridge messages through it and reads
 * the events the shell posts back.
 */
public final class ShellPage {
    /**
     * The page's WebView and its end of the message channel; the shell keeps the other end of the
     * same pair.
     */
    final WebView web;
    public final RoboWebMessagePort port;

    private ShellPage(WebView web, RoboWebMessagePort port) {
        this.web = web;
        this.port = port;
    }

    static ActivityController<MainActivity> launch(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs the work
        // those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    static Intent start() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebSessionState tab(HybridViewModel vm, String key) {
        // Unchecked cast: a key the view model has no tab for gives null, and the caller's next
        // call on it throws.
        return (WebSessionState) vm.webTabs.get(key);
    }

    /** The WebView finishes loading its current URL; the page end of the new channel is returned. */
    public static ShellPage load(WebSessionState tab) {
        WebView web = tab.webView;
        String url = web.getUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Started and finished in that order with the WebView's current URL, as a real load would
        // report them; the idle then runs the shell's connect work.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        idle();
        List<RoboWebMessagePort[]> ports = shadowOf(web).getCreatedPorts();
        // The newest pair belongs to this load, and earlier loads' pairs remain in the list; with
        // no channel created, get(-1) throws.
        return new ShellPage(web, ports.get(ports.size() - 1)[1]);
    }

    /** Loads the tab's page and sends ready. */
    static ShellPage ready(WebSessionState tab) {
        ShellPage page = load(tab);
        page.send("ready", new JSONObject());
        return page;
    }

    void send(String type, JSONObject payload) {
        try {
            // Every message is a version-1 envelope of type and payload; the idle runs the shell's
            // handler before send returns.
            port.postMessage(new WebMessage(new JSONObject().put("version", 1).put("type", type).put("payload", payload).toString()));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The events the shell posted to this page, as {type, payload} objects. */
    List<JSONObject> events() {
        List<JSONObject> events = new ArrayList<>();
        // Every message the shell has posted is parsed again on each call; one that is not JSON
        // fails the test as an AssertionError.
        for (String data : port.getReceivedMessages()) {
            try {
                events.add(new JSONObject(data));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
        return events;
    }

    List<String> eventTypes() {
        List<String> types = new ArrayList<>();
        for (JSONObject event : events()) {
            types.add(event.optString("type"));
        }
        return types;
    }

    int count() {
        // Taken before a step as a marker, so typesSince can then return only the events that step
        // caused.
        return port.getReceivedMessages().size();
    }

    /** Types of the events posted after the first {@code from}. */
    List<String> typesSince(int from) {
        List<String> types = eventTypes();
        // A subList view from index from; a from larger than the number of events throws.
        return types.subList(from, types.size());
    }

    JSONObject lastEvent(String type) {
        JSONObject found = null;
        // Scans every event so the last one of the type wins; the result is null when none matched
        // or the payload is not an object, and callers that chain optString would then throw.
        for (JSONObject event : events()) {
            if (type.equals(event.optString("type"))) {
                found = event.optJSONObject("payload");
            }
        }
        return found;
    }

    static WebResourceRequest mainFrame(String url) {
        // A main-frame GET with a gesture and no headers, the shape the shell's WebViewClient
        // callbacks receive for a tapped link.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            // Arguments alternate key then value; an odd count throws
            // ArrayIndexOutOfBoundsException and a non-String key a ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return object;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
