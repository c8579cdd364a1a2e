package ir.melvator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.session.BaseUrl;
import backend.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start (README): runs the app in its host, Robolectric. The real HooshApplication
 * and MainActivity from the manifest are driven to RESUMED with the backend stand-in started, and
 * what the running app shows is printed. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
    @Test
    public void start() throws Exception {
        keystore.MemoryKeyStoreProvider.install();
        StandInBackend backend = new StandInBackend();
        System.setProperty(BaseUrl.SETTING, backend.start());
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Runs everything that setup posted to the main looper, so the state read below is
            // settled.
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            System.out.println("Activity: " + activity.getClass().getName() + " " + activity.getLifecycle().getCurrentState());
            WebView webView = findWebView(activity.getWindow().getDecorView());
            // Prints "(none)" when no WebView sits anywhere under the decor view.
            System.out.println("WebView loaded: " + (webView == null ? "(none)" : shadowOf(webView).getLastLoadedUrl()));
            for (NotificationChannel channel : activity.getSystemService(NotificationManager.class).getNotificationChannels()) {
                System.out.println("Notification channel: " + channel.getId() + " \u2014 " + channel.getName());
            }
            System.out.println("Notice: " + activity.getViewModel().getShellState().notice);
            runtime.UiNode root = runtime.UiNode.root();
            // UiNode.root() gives null when nothing has been composed, which is printed instead of
            // a text list.
            System.out.println("Screen texts: " + (root == null ? "(nothing composed)" : root.allText()));
            // The activity is torn down inside the try, so this happens before the finally block
            // stops the backend.
            controller.pause().stop().destroy();
        } finally {
            backend.stop();
        }
    }

    /**
     * Searches the tree depth-first in child order and returns the first WebView found, which may
     * be the view itself; a leaf that is not a WebView yields null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
