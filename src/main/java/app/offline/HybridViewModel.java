/*
 * Holds the state of a hybrid app shell in which WebView tabs, keyed by bucket name ("hub" or
 * "workspace" in navigate), show the site's pages, and links them to native features:
 * notifications and push, a floating study timer, biometric sign-in, file transfers and link
 * handling. navigate decides where a URL goes. It creates tabs through getOrCreateTab, switches
 * the visible bucket, and either loads a page or passes the route to the page. Messages to a page
 * go through postEvent as versioned JSON over the tab's WebMessagePort. The busy, suspended and
 * restoringLogin flags gate most actions, so URLs that arrive in those states are parked in
 * pendingUrl or pendingRoute. Each tab has an epoch and so does the account; bumpTabVersion
 * advances them on tab switch, teardown and logout, while attachActivity, onResumed, suspendTabs
 * and onCleared move the tabs through the activity lifecycle.
 */
package app.offline;

import androidx.core.content.ContextCompat;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.FirebaseMessaging;

import app.AppServices;
import app.adapters.ActivityActionAdapter;
import app.adapters.DispatchTask;
import app.callbacks.BiometricCancelOrViewModel;
import app.callbacks.SaveExportAction;
import app.lifecycle.LambdaDispatcher;
import app.notify.AppNotifier;
import app.notify.NotificationCategory;
import app.notify.NotificationData;
import app.push.PushMessageHelper;
import app.session.AuthSession;
import app.session.SessionStore;
import app.session.NotificationPreferences;
import app.session.SettingsHolder;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;
import transport.BackgroundTask;
import app.session.SupabaseClient;

import ir.melvator.app.MainActivity;
import ir.melvator.app.hybrid.FloatingTimerService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.json.JSONObject;

/**
 * Extends AndroidViewModel, so it holds the Application rather than an activity and keeps its tabs
 * across activity recreation.
 */
public final class HybridViewModel extends AndroidViewModel {
    /**
     * Set by the first startSession call that is not deferred by busy. After that, startSession
     * only navigates, and restoreState no longer applies saved WebView state.
     */
    public boolean cookiesReady;
    /**
     * True once restoreSession starts. While it is set, navigate parks internal URLs in
     * pendingRoute and offerBiometric holds back.
     */
    public boolean restoringLogin;
    /**
     * Route to open once a login restore is done. navigate and startSession write it; it may be
     * null.
     */
    public String pendingRoute;
    public FileTransfer pendingTransfer;
    public ActivityActionAdapter fileChooser;
    public SaveExportAction saveExport;
    public DispatchTask notificationPermissionRequest;
    public ValueCallback fileCallback;
    public JSONObject pendingTimerAction;
    public ActivityActionAdapter biometricPrompt;
    /**
     * Guards syncTimerState so that only one OfflineSyncTask is launched at a time. It is set to
     * true just before the launch.
     */
    public boolean timerSyncRunning;
    public ActivityActionAdapter webSessionAuthenticator;
    public BiometricCancelOrViewModel biometricCancel;
    /**
     * Internal URL parked by navigate or startSession while the shell is busy.
     */
    public String pendingUrl;
    /**
     * Bundle kept by restoreState while busy instead of being applied.
     */
    public Bundle savedState;
    /**
     * Makes onResumed invoke webSessionAuthenticator with FALSE at most once while busy.
     */
    public boolean permissionPrompted;
    /**
     * Last push error text. postPushStatus reports it as "error", and logout clears it.
     */
    public String lastError;
    public final PushMessageHelper urlRouter;
    public final SharedPreferences preferences;
    public final P.g0_2 shellState;
    public final Handler mainHandler;
    /**
     * Maps bucket name to WebSessionState. Insertion order is the order in which the suspend,
     * destroy and attach loops visit tabs.
     */
    public final LinkedHashMap webTabs;
    /**
     * Key in webTabs of the visible tab; it starts as "hub".
     */
    public final P.g0_2 bucket;
    public final ActiveSessionStore timerStore;
    public final SessionRepository studyRepository;
    public final app.offline.SessionBridge bridgeRegistry;
    public final P.g0_2 loading;
    public final WebCredentialStore repository;
    public final P.g0_2 connected;
    public final P.g0_2 busy;
    public final P.g0_2 suspendedState;
    public final P.g0_2 statusText;
    public final SharedPreferences pushPreferences;
    /**
     * Held weakly so the view model does not keep a finished activity alive. getContext falls back
     * to the application when it is empty.
     */
    public WeakReference activityRef;
    public final P.g0_2 hasTabs;
    public final Mutex sessionLock;
    /**
     * Account-wide epoch, advanced by bumpTabVersion(null) in logout and onCleared.
     */
    public final Epoch accountEpoch;
    /**
     * Holds the BrowserPrompt of an open JS dialog, or null. resolveJsDialog answers it and clears
     * it.
     */
    public final P.g0_2 pendingDialog;
    public final P.g0_2 overlayEnabled;
    /**
     * JSON key under which timer records keep their owner's id. It is compared with the signed-in
     * user or the web owner.
     */
    private static final String WEB_AUTH_ANDROID_USER_ID = "userId";

    /**
     * Both preference files use mode 0, MODE_PRIVATE. The shell starts at route "/", with light
     * mode and the three colours read from hybrid_shell_v3 and fixed RGB defaults. connected and
     * busy both start from the same repository.currentState() value, and overlayEnabled starts
     * from TimerPrefs.
     */
    public HybridViewModel(Application application) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        urlRouter = new PushMessageHelper(25);
        preferences = application.getSharedPreferences("hybrid_shell_v3", 0);
        shellState = P.b_2.u(
                new HybridUiState("/", "Example App", true, null, 0, 0, false, false, false, true,
                        preferences.getBoolean("appearance_light", false),
                        preferences.getInt("appearance_background", Color.rgb(23, 10, 43)),
                        preferences.getInt("appearance_primary", Color.rgb(168, 85, 247)),
                        preferences.getInt("appearance_gold", Color.rgb(230, 178, 70)),
                        null, null)
        );
        mainHandler = new Handler(Looper.getMainLooper());
        webTabs = new LinkedHashMap<>();
        bucket = P.b_2.u("hub");
        timerStore = new ActiveSessionStore(application);
        studyRepository = new SessionRepository(application);
        bridgeRegistry = new app.offline.SessionBridge();
        loading = P.b_2.u(Boolean.FALSE);
        repository = new WebCredentialStore(application);
        connected = P.b_2.u(repository.currentState());
        busy = P.b_2.u(repository.currentState());
        suspendedState = P.b_2.u(Boolean.FALSE);
        statusText = P.b_2.u(null);
        pushPreferences = application.getSharedPreferences("native_push_v2", 0);
        // A WeakReference to null, so getContext returns the application until attachActivity
        // runs.
        activityRef = new WeakReference<>(null);
        hasTabs = P.b_2.u(Boolean.FALSE);
        // Mutex(false) creates the lock unlocked.
        sessionLock = MutexKt.Mutex(false);
        accountEpoch = new Epoch();
        pendingDialog = P.b_2.u(null);
        overlayEnabled = P.b_2.u(TimerPrefs.isEnabled(application));
    }

    /**
     * Shorthand for postEvent with an empty JSON payload, used for bare lifecycle events such as
     * "suspend" and "resume".
     */
    public static void postEventEmpty(HybridViewModel hybridViewModel, WebSessionState tab, String str) {
        hybridViewModel.postEvent(tab, str, new JSONObject());
    }

    /**
     * Clears pendingTransfer only if it still refers to this transfer, so a newer transfer that
     * replaced it is left alone. The file deletion runs only in that case.
     */
    public static final Object clearPendingTransfer(HybridViewModel hybridViewModel, FileTransfer transfer, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        if (hybridViewModel.pendingTransfer == transfer) {
            hybridViewModel.pendingTransfer = null;
            // NonCancellable plus the IO dispatcher lets DeleteTransferFile run to completion off
            // the main thread even if the calling coroutine is cancelled.
            NonCancellable context = NonCancellable.INSTANCE;
            CoroutineDispatcher io = Dispatchers.getIO();
            Object first = BuildersKt.withContext(context.plus(io), new DeleteTransferFile(transfer, null), continuation);
            // A suspended withContext returns COROUTINE_SUSPENDED, which is passed up so the
            // caller resumes later. Otherwise Unit is returned.
            if (first == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return first;
            }
        }
        return unit;
    }

    /**
     * Tells the page whether the file request with this id succeeded, as a "file.response" event
     * with the fields "id" and "ok".
     */
    public static final void postFileResponse(HybridViewModel hybridViewModel, WebSessionState tab, String str, boolean z) {
        try {
            JSONObject p = new JSONObject().put("id", str).put("ok", z);
            Intrinsics.checkNotNullExpressionValue(p, "put(...)");
            hybridViewModel.postEvent(tab, "file.response", p);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Looks in the WebView cookie jar for an auth-token cookie for the site. The cookie header is
     * split on ';'. A piece matches when its trimmed text starts with "sb-" and its name before
     * '=' ends with "-auth-token". Example: "a=1; sb-x-auth-token=v" yields " sb-x-auth-token=v",
     * which starts with "sb-" once trimmed and whose name " sb-x-auth-token" ends with the suffix,
     * so the result is true. With no cookie header the result is false.
     */
    public static boolean hasWebSession() {
        String cookie = CookieManager.getInstance().getCookie("https://app.example");
        if (cookie != null) {
            for (String str : StringsKt.split(cookie, new char[]{';'}, false, 0)) {
                if (StringsKt.startsWith(StringsKt.trim(str).toString(), "sb-", false)
                        && StringsKt.endsWith(StringsKt.substringBefore(str, '=', str), "-auth-token", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks a login restore as running and shows a status title. It then launches
     * SessionCookieSetter with a fresh random value and the given user id. Until that work ends,
     * navigate parks internal routes in pendingRoute.
     */
    public final void restoreSession(String str) {
        restoringLogin = true;
        setShellState(HybridUiState.copy(getShellState(), null, "بازیابی ورود", true, null, 0, 0,
                false, false, false, false, false, 0, 0, 0, null, null, 65521));
        // Takes 32 bytes from SecureRandom. Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the
        // result is 43 URL-safe characters with no '=' and no newline.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        String str2 = Base64.encodeToString(bytes, 11);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SessionCookieSetter(this, str2, str, null));
    }

    /**
     * Shows a message through the shell state. Text longer than 220 characters is cut to its first
     * 220, and null is passed on as null.
     */
    public final void showMessage(String str) {
        setShellState(HybridUiState.copy(getShellState(), null, null, false, null, 0, 0,
                false, false, false, false, false, 0, 0, 0,
                str != null ? StringsKt.take(str, 220) : null, null, 49151));
    }

    /**
     * Both conditions must hold. The app's notifications must be on in the system settings. On API
     * 33 and above the POST_NOTIFICATIONS runtime permission must also be granted (0 is
     * PERMISSION_GRANTED); below 33 that permission is not checked.
     */
    public final boolean notificationsAllowed() {
        Application applicationContext = getApplication();
        return new notifycompat.NotificationPoster(applicationContext).manager.areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(getApplication(), "android.permission.POST_NOTIFICATIONS") == 0);
    }

    /**
     * Offers biometric sign-in at most once per user. Every condition must hold: a signed-in user;
     * not connected, suspended or busy; an authenticator callback set; the app in the foreground;
     * no login restore running; and this user not already recorded as offered.
     */
    public final void offerBiometric() {
        String userId = getShellState().userId;
        if (userId != null && !isConnected() && !isSuspended()
                && !isBusy() && webSessionAuthenticator != null
                && AppServices.inForeground > 0 && !restoringLogin
                && !Intrinsics.areEqual(preferences.getString("biometric_offered_owner", null), userId)) {
            Application applicationContext = getApplication();
            // The offer is made only when this check returns 0.
            if (new A0.I0_2(new P0.a_2(applicationContext, 4)).i(15) == 0) {
                // The user id is saved before the callback runs, so the offer is not repeated for
                // this user even if the callback leads back here.
                SharedPreferences sharedPreferences = preferences;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("biometric_offered_owner", userId);
                editor.apply();
                ActivityActionAdapter callback = webSessionAuthenticator;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Returns the running personal timer only when its userId matches the web_owner stored in
     * preferences. The result is null while busy or suspended, when no owner is stored, when no
     * timer runs, or when the timer belongs to someone else.
     */
    public final JSONObject currentOwnedTimer() {
        if (isBusy() || isSuspended()) {
            return null;
        }
        String string = preferences.getString("web_owner", null);
        if (string == null) {
            return null;
        }
        JSONObject q = timerStore.findRunningPersonalTimer();
        if (q != null && Intrinsics.areEqual(q.optString(WEB_AUTH_ANDROID_USER_ID), string)) {
            return q;
        }
        return null;
    }

    /**
     * Routes a URL. While busy, only internal URLs are kept, in pendingUrl, and all others are
     * dropped. While a login restore runs, internal URLs go to pendingRoute. Otherwise the link
     * class picks the path: ordinal 0 is loaded in a tab, 1 opens a browser tab, 2 starts an
     * ACTION_VIEW intent, and 3 shows a message. Checked JSON exceptions are rethrown unchecked.
     */
    public final void navigate(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "value");
            if (isBusy()) {
                if (urlRouter.classifyUrl(str) == LinkType.Internal) {
                    pendingUrl = str;
                    return;
                }
                return;
            } else if (restoringLogin
                    && urlRouter.classifyUrl(str) == LinkType.Internal) {
                pendingRoute = str;
                return;
            } else {
                // Any ordinal outside 0 to 3 ends in NoWhenBranchMatchedException.
                int ordinal = urlRouter.classifyUrl(str).ordinal();
                boolean z = false;
                if (ordinal != 0) {
                    Object result = Unit.INSTANCE;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                showMessage("این لینک در برنامه قابل بازکردن نیست.");
                                return;
                            }
                            throw new NoWhenBranchMatchedException();
                        }
                        // A failure to start the activity, such as no app handling the URI,
                        // becomes a Result.Failure and a user message instead of an exception.
                        try {
                            getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                            showMessage("برنامه‌ای برای این لینک پیدا نشد.");
                            return;
                        }
                        return;
                    }
                    Object hostAllowed;
                    try {
                        String host = new URI(urlRouter.resolveUrl(str)).getHost();
                        hostAllowed = Boolean.valueOf(host != null && (host.equals("zarinpal.com")
                                || host.endsWith(".zarinpal.com")
                                || host.endsWith(".shaparak.ir")
                                || host.equals("shaparak.ir")));
                    } catch (Throwable th2) {
                        hostAllowed = ResultKt.createFailure(th2);
                    }
                    Boolean fallback = Boolean.FALSE;
                    if (hostAllowed instanceof Result.Failure) {
                        hostAllowed = fallback;
                    }
                    // Payment start URLs are "StartPay/" followed by 'A' and then 20 to 79
                    // letters, digits, '_' or '-'. They are not opened as given. The app's
                    // continue page is opened instead, with the last path segment as its fragment.
                    // Example: ".../StartPay/A" plus 20 such characters becomes the continue URL
                    // ending in "#A" and those 20 characters.
                    String pattern = "https://www\\.zarinpal\\.com/pg/StartPay/A[0-9A-Za-z_-]{20,79}";
                    Pattern compile = Pattern.compile(pattern);
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    if (compile.matcher(str).matches()) {
                        Context context = getContext();
                        Pattern compile2 = Pattern.compile(pattern);
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        boolean matches = compile2.matcher(str).matches();
                        String continueUrl = null;
                        if (matches) {
                            continueUrl = "https://app.example/payments/continue.html#".concat(StringsKt.substringAfterLast(str, '/', str));
                        }
                        // continueUrl is non-null here, because the same pattern has just matched.
                        if (continueUrl != null) {
                            // Only a Custom Tabs browser other than this app counts as an opened gateway.
                            String browserPackage = null;
                            try {
                                String findCustomTabsPackage = androidx.browser.customtabs.CustomTabsClient.getPackageName(context, null);
                                if (findCustomTabsPackage != null
                                        && !findCustomTabsPackage.equals(context.getPackageName())) {
                                    browserPackage = findCustomTabsPackage;
                                }
                                if (browserPackage != null) {
                                    // The browser tab shows the page title (1) and may hide its
                                    // URL bar while scrolling. It is pinned to the chosen package
                                    // and given the continue URL as its data.
                                    P.O_2 builder = new P.O_2(2);
                                    Intent intent = builder.b;
                                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                    intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                                    d2.p_2 build = builder.a();
                                    Intent intent2 = build.f;
                                    intent2.setPackage(browserPackage);
                                    intent2.setData(Uri.parse(continueUrl));
                                    context.startActivity(intent2, build.g);
                                }
                            } catch (Throwable th3) {
                                result = ResultKt.createFailure(th3);
                            }
                            // z becomes true only when a browser package was found and starting it
                            // did not throw. result still holds the Unit set at the top of this
                            // branch unless the catch replaced it.
                            if (browserPackage != null) {
                                z = !(result instanceof Result.Failure);
                            }
                        }
                        // With no suitable browser, or a start that failed, a message tells the
                        // user to continue in a browser.
                        if (!z) {
                            showMessage("درگاه باز نشد؛ از صفحهٔ جلسه‌ها در Chrome ادامه بده.");
                            return;
                        }
                        return;
                    }
                    // Any other URL of this class opens in a browser tab with the title hidden
                    // (0), and the system picks the browser. A failure shows a message.
                    try {
                        P.O_2 builder = new P.O_2(2);
                        builder.b.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
                        d2.p_2 build = builder.a();
                        Context context = getContext();
                        Uri parse = Uri.parse(str);
                        Intent intent3 = build.f;
                        intent3.setData(parse);
                        context.startActivity(intent3, build.g);
                        result = Unit.INSTANCE;
                    } catch (Throwable th4) {
                        result = ResultKt.createFailure(th4);
                    }
                    if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                        showMessage("بازکردن لینک ممکن نشد؛ یک مرورگر نصب‌شده را بررسی کن.");
                        return;
                    }
                    return;
                }
                // Internal route: an exact "/study-timer#offline" turns the loading flag on when
                // the shell is idle.
                String normalizeUrlPath = urlRouter.normalizeUrlPath(str);
                if (StringsKt.substringBefore(normalizeUrlPath, '#', normalizeUrlPath).equals("/study-timer")
                        && StringsKt.substringAfter(normalizeUrlPath, '#', "").equals("offline")) {
                    markLoadingIfIdle();
                }
                // The tab is chosen from the path with its query and fragment removed. "/",
                // "/tools", "/guide" and "/guide/features" belong to "hub", and every other path
                // to "workspace". Example: "/guide?x=1#top" becomes "/guide", so it goes to hub;
                // "/sessions" goes to workspace.
                String routePath = urlRouter.normalizeUrlPath(str);
                String routeBeforeQuery = StringsKt.substringBefore(routePath, '?', routePath);
                boolean contains = SetsKt.setOf(new String[]{"/", "/tools", "/guide", "/guide/features"})
                        .contains(StringsKt.substringBefore(
                                routeBeforeQuery,
                                '#', routeBeforeQuery));
                String str2 = contains ? "hub" : "workspace";
                WebSessionState tab = getOrCreateTab(str2);
                // On a tab switch, the old tab's epoch is bumped before it is told to suspend and
                // paused. A stop left in pending_stop is moved into the stop queue for the incoming tab.
                if (!Intrinsics.areEqual(getBucket(), str2)) {
                    WebSessionState previousTab = (WebSessionState) webTabs.get(getBucket());
                    if (previousTab != null) {
                        bumpTabVersion(previousTab);
                        postEventEmpty(this, previousTab, "suspend");
                        previousTab.webView.onPause();
                    }
                    // Runs on every bucket change, even when the previous bucket had no tab.
                    timerStore.retryPendingStop();
                }
                // Made visible before the shell state is updated, so getBucket already names the
                // new tab.
                bucket.setValue(str2);
                hasTabs.setValue(Boolean.TRUE);
                // canBack is true when the WebView has history or the route is anything other than
                // "/".
                HybridUiState shellState = getShellState();
                WebView webView = tab.webView;
                HybridUiState hybridUiState = HybridUiState.copy(shellState, normalizeUrlPath, null, false, null, 0, 0,
                        webView.canGoBack() || !normalizeUrlPath.equals("/"), false, false, false,
                        false, 0, 0, 0, null, null, 65078);
                setShellState(hybridUiState);
                // Same route, a loaded page and a tab that is not closed: the page is only resumed
                // and told "resume". Nothing is loaded and last_route is not written.
                if (Intrinsics.areEqual(tab.route, normalizeUrlPath)
                        && webView.getUrl() != null && !tab.closed) {
                    webView.onResume();
                    postEventEmpty(this, tab, "resume");
                    return;
                }
                // route is updated before any load so a later call with the same path takes the
                // resume shortcut above.
                tab.route = normalizeUrlPath;
                // The WebView is resumed before any load, including one that an earlier tab switch
                // paused.
                webView.onResume();
                // A tab that is not ready yet, or that shows an external page, gets a full load of
                // the resolved URL.
                if (!tab.ready || !isInternalUrl(webView.getUrl())) {
                    webView.loadUrl(urlRouter.resolveUrl(normalizeUrlPath));
                } else {
                    String url = webView.getUrl();
                    PushMessageHelper router = urlRouter;
                    String routedPath = router.normalizeUrlPath(normalizeUrlPath);
                    String routedBeforeQuery = StringsKt.substringBefore(routedPath, '?', routedPath);
                    String substringBefore = StringsKt.substringBefore(
                            routedBeforeQuery,
                            '#', routedBeforeQuery);
                    // On a ready internal page, a full load is still needed for "/api", "/api/..."
                    // and "/downloads/..." paths. It is also needed when the current URL and the
                    // target differ in isCheckoutPath. Any other route is sent to the page as a
                    // "navigate" event so the page can route in place.
                    if (substringBefore.equals("/api")
                            || StringsKt.startsWith(substringBefore, "/api/", false)
                            || StringsKt.startsWith(substringBefore, "/downloads/", false)
                            || (url != null && router.isCheckoutPath(url)
                            != router.isCheckoutPath(normalizeUrlPath))) {
                        webView.loadUrl(router.resolveUrl(normalizeUrlPath));
                    } else {
                        JSONObject p = new JSONObject().put("href", normalizeUrlPath);
                        Intrinsics.checkNotNullExpressionValue(p, "put(...)");
                        postEvent(tab, "navigate", p);
                    }
                }
                // The route is remembered for startSession, which falls back to last_route when no
                // route is given and the tab has none.
                SharedPreferences sharedPreferences = preferences;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("last_route", normalizeUrlPath);
                editor.apply();
            }
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    /**
     * Pauses every tab, telling each one "suspend" first. It then retries a pending timer stop and
     * flushes cookies to persistent storage.
     */
    public final void suspendTabs() {
        Collection webSessions = webTabs.values();
        Intrinsics.checkNotNullExpressionValue(webSessions, "<get-values>(...)");
        for (WebSessionState webSession : (Collection<WebSessionState>) webSessions) {
            if (webSession != null) {
                postEventEmpty(this, webSession, "suspend");
                webSession.webView.onPause();
            } else {
                Intrinsics.throwNpe();
            }
        }
        timerStore.retryPendingStop();
        CookieManager.getInstance().flush();
    }

    /**
     * Without notification permission, it requests the permission through
     * notificationPermissionRequest when that is set and asks the user to press again. Otherwise
     * it posts a local preview notification whose id carries the current time in milliseconds, so
     * each test gets its own id.
     */
    public final void sendTestNotification() {
        if (!notificationsAllowed()) {
            DispatchTask runnable = notificationPermissionRequest;
            if (runnable != null) {
                runnable.invoke();
            }
            showMessage("پس از دادن اجازه، دکمهٔ اعلان آزمایشی را دوباره بزن.");
            return;
        }
        AppNotifier notifier = AppServices.notifier;
        if (notifier == null) {
            // throwUninitializedPropertyAccessException always throws, so "throw null" is never
            // reached. AppServices.notifier must be set before this runs.
            Intrinsics.throwUninitializedPropertyAccessException("notifier");
            throw null;
        }
        notifier.notifyIfNeeded(new NotificationData("local-preview:" + System.currentTimeMillis(),
                "Example App، همراه تو ✨", "این یک اعلان آزمایشی برای بررسی ظاهر و تنظیمات همین گوشی است.",
                "/notifications", NotificationCategory.Account, 0, null), false);
        showMessage("اعلان آزمایشی همین گوشی نمایش داده شد.");
    }

    /**
     * Tears down every tab and starts over, optionally at route str. A pending JS dialog is
     * cancelled and a pending file chooser receives null, so the page is not left waiting. With
     * str null, no tab exists afterwards and hasTabs stays false.
     */
    public final void reset(String str) {
        resolveJsDialog(false);
        ValueCallback valueCallback = fileCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        fileCallback = null;
        LinkedHashMap linkedHashMap = webTabs;
        Collection values = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        for (WebSessionState tab : (Collection<WebSessionState>) values) {
            destroyTab(tab);
        }
        linkedHashMap.clear();
        hasTabs.setValue(Boolean.FALSE);
        // navigate creates a fresh tab through getOrCreateTab unless it parks the URL or sends it
        // outside the app.
        if (str != null) {
            navigate(str);
        }
    }

    /**
     * While busy, the bundle is only kept in savedState. Otherwise it is applied only before
     * cookiesReady is set, that is before startSession first sets up cookies. Each of "hybrid_hub"
     * and "hybrid_workspace" that is present creates its tab and restores its WebView history.
     */
    public final void restoreState(Bundle bundle) {
        if (isBusy()) {
            savedState = bundle;
        } else if (bundle != null && !cookiesReady) {
            for (String str : CollectionsKt.listOf(new String[]{"hub", "workspace"})) {
                Bundle bundle2 = bundle.getBundle("hybrid_" + str);
                if (bundle2 != null) {
                    WebSessionState tab = getOrCreateTab(str);
                    WebView webView = tab.webView;
                    webView.restoreState(bundle2);
                    String url = webView.getUrl();
                    // The tab's route follows the restored URL only when that URL is internal;
                    // otherwise the tab keeps its initial route.
                    if (url != null) {
                        if (!isInternalUrl(url)) {
                            url = null;
                        }
                        if (url != null) {
                            String normalizeUrlPath = urlRouter.normalizeUrlPath(url);
                            Intrinsics.checkNotNullParameter(normalizeUrlPath, "<set-?>");
                            tab.route = normalizeUrlPath;
                        }
                    }
                }
            }
            // A missing "hybrid_bucket" falls back to "hub". hasTabs reflects whether any tab
            // exists now, including tabs made before this call.
            String string = bundle.getString("hybrid_bucket", "hub");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            bucket.setValue(string);
            Boolean valueOf = Boolean.valueOf(!webTabs.isEmpty());
            hasTabs.setValue(valueOf);
        }
    }

    /**
     * Runs on every activity resume. While busy, the permission callback is invoked once per lock with
     * FALSE (guarded by permissionPrompted) and nothing else happens.
     */
    public final void onResumed() {
        refreshOverlayState();
        if (isBusy()) {
            if (!isSuspended() && !permissionPrompted) {
                ActivityActionAdapter onResult = webSessionAuthenticator;
                if (onResult != null) {
                    permissionPrompted = true;
                    onResult.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            return;
        }
        // When not busy, the visible tab is resumed, then gets any pending timer events and push
        // registration. Each of those checks its own conditions.
        WebSessionState tab = (WebSessionState) webTabs.get(getBucket());
        if (tab != null) {
            tab.webView.onResume();
            postEventEmpty(this, tab, "resume");
            postPendingTimerEvents(tab);
            registerPush(tab);
        }
        // For both timer kinds, a saved timer is shown as a notification again only if its owner
        // is the store's web owner.
        ActiveSessionStore store = timerStore;
        Iterator it = CollectionsKt.listOf(new String[]{"personal", "league"}).iterator();
        while (it.hasNext()) {
            JSONObject session = store.loadTimer((String) it.next());
            if (session != null) {
                JSONObject owned = Intrinsics.areEqual(session.optString(WEB_AUTH_ANDROID_USER_ID), store.getWebOwner()) ? session : null;
                if (owned != null) {
                    store.showNotification(owned);
                }
            }
        }
        // Widgets are refreshed, and biometric sign-in is offered last, after the timers are
        // restored.
        PersonalTimerWidgetProvider.updateAll(store.context);
        offerBiometric();
    }

    /**
     * Completes, repairs and reports the floating timer setting. A request left pending by
     * toggleOverlay becomes enabled once both the overlay and notification permissions are
     * granted. A revoked overlay permission disables the setting. An enabled overlay starts
     * FloatingTimerService when the app is in the foreground, a personal timer runs and the
     * service is not already running.
     */
    public final void refreshOverlayState() {
        Application application = getApplication();
        SharedPreferences overlayPreferences = TimerPrefs.prefs(application);
        boolean canDrawOverlays = Settings.canDrawOverlays(application);
        if (overlayPreferences.getBoolean("pending_permission", false) && canDrawOverlays && notificationsAllowed()) {
            SharedPreferences.Editor editor = overlayPreferences.edit();
            editor.putBoolean("enabled", true);
            editor.remove("pending_permission");
            editor.apply();
            // The message depends on whether a personal timer is already running.
            showMessage(timerStore.findRunningPersonalTimer() != null
                    ? "کرنومتر شناور فعال شد؛ می‌توانی به برنامه‌های دیگر بروی."
                    : "شناوری فعال شد؛ در بخش شخصی، یک جلسهٔ مطالعه شروع کن.");
        }
        if (!canDrawOverlays && TimerPrefs.isEnabled(application)) {
            TimerPrefs.disable(application);
        }
        overlayEnabled.setValue(TimerPrefs.isEnabled(application));
        if ((Boolean) overlayEnabled.getValue() && AppServices.inForeground > 0
                && timerStore.findRunningPersonalTimer() != null && !FloatingTimerService.running) {
            Object started;
            try {
                application.startForegroundService(new Intent(application, FloatingTimerService.class));
                started = Boolean.TRUE;
            } catch (Throwable th) {
                started = ResultKt.createFailure(th);
            }
            Boolean fallback = Boolean.FALSE;
            // started is TRUE on success. A Failure maps to FALSE, and a failed start disables the
            // overlay and tells the user.
            if (!(Boolean) (started instanceof Result.Failure ? fallback : started)) {
                TimerPrefs.disable(application);
                overlayEnabled.setValue(fallback);
                showMessage("نمایش شناور شروع نشد؛ برنامه را باز نگه دار و دوباره تلاش کن.");
            }
        }
        // The visible tab is told the resulting status whether or not anything changed.
        WebSessionState tab = (WebSessionState) webTabs.get(getBucket());
        if (tab != null) {
            postOverlayStatus(tab);
        }
    }

    /**
     * A null tab advances the global accountEpoch; otherwise the tab's own epoch advances. Each call
     * adds exactly one, then state persistence is scheduled.
     */
    public final void bumpTabVersion(WebSessionState tab) {
        Epoch epoch;
        long value;
        if (tab == null) {
            epoch = accountEpoch;
            value = epoch.current;
        } else {
            epoch = tab.tabEpoch;
            value = epoch.current;
        }
        epoch.current = value + 1L;
        // The coroutine is given NonCancellable, so it is not a child of viewModelScope's job and
        // still runs after that scope is cancelled, as it is by the time onCleared runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), NonCancellable.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DiscardStaleTransferCoroutineKt.discardStaleTransfer(this, continuation));
    }

    /**
     * Sends {"version":1,"type":type,"payload":payload} as a string over the tab's message port.
     * Nothing is sent when the tab shows a non-internal URL or has no port. Errors from the port
     * or from JSON are swallowed, so callers cannot tell whether the page received the event.
     */
    public final void postEvent(WebSessionState tab, String type, JSONObject payload) {
        if (isInternalUrl(tab.webView.getUrl())) {
            try {
                WebMessagePort port = tab.messagePort;
                if (port != null) {
                    port.postMessage(new WebMessage(new JSONObject().put("version", 1).put("type", type)
                            .put("payload", payload).toString()));
                    return;
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    /**
     * Reports the overlay state as a "timer.overlay.status" event. "available" is always true,
     * "permitted" is the overlay permission, "enabled" is the TimerPrefs flag and "notifications"
     * is notificationsAllowed().
     */
    public final void postOverlayStatus(WebSessionState tab) {
        try {
            Application application = getApplication();
            JSONObject status = new JSONObject().put("available", true)
                    .put("permitted", Settings.canDrawOverlays(application));
            JSONObject payload = status.put("enabled", TimerPrefs.isEnabled(application))
                    .put("notifications", notificationsAllowed());
            Intrinsics.checkNotNullExpressionValue(payload, "put(...)");
            postEvent(tab, "timer.overlay.status", payload);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Always reports push status first. It then fetches a messaging token only when the tab is
     * ready, a user is signed in, push is configured (the same check postPushStatus reports as
     * "configured") and notifications are allowed.
     */
    public final void registerPush(WebSessionState tab) {
        postPushStatus(tab);
        if (!tab.ready || getShellState().userId == null) {
            return;
        }
        if (y2.f_2.b().isEmpty() || !notificationsAllowed()) {
            return;
        }
        FirebaseMessaging instance;
        // getInstance is called while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(y2.f_2.c());
        }
        // The fetch is queued on the instance's own executor before the listeners are added. On
        // success, the token goes to onToken, which is built with this view model and the tab.
        x2.h_2 tokenSource = new x2.h_2();
        A1.f_2 fetchToken = new A1.f_2(6, instance, tokenSource);
        instance.f.execute(fetchToken);
        x2.n_2 tokenTask = tokenSource.a;
        LambdaDispatcher onToken = new LambdaDispatcher(4, this, tab);
        x2.OnSuccessListener adapter = token -> onToken.invoke(token);
        S1.n_2 executor = x2.i_2.a;
        tokenTask.c(executor, adapter);
        // A token that can't be had is shown to the page as the last error.
        tokenTask.b(executor, exception -> {
            lastError = "اتصال اعلان کامل نشد؛ اینترنت را بررسی کن و دوباره تلاش کن.";
            postPushStatus(tab);
        });
    }

    /**
     * Builds the "push.status" event. It carries whether push is configured and permitted, whether
     * the stored registered_user is the signed-in user, whether anyone is signed in, the last
     * error and the five notification preference flags. JSONObject.put with a null value removes
     * the key, so "error" is absent when lastError is null.
     */
    public final void postPushStatus(WebSessionState tab) {
        try {
            SettingsHolder settings = AppServices.preferences;
            // AppServices.preferences must be set before this runs; otherwise the
            // uninitialized-property exception is thrown.
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            NotificationPreferences notificationPreferences =
                    (NotificationPreferences) ((StateFlow) settings.notificationSettings)
                            .getValue();
            String userId = getShellState().userId;
            JSONObject status = new JSONObject();
            JSONObject payload =
                    status.put("configured", !y2.f_2.b().isEmpty())
                            .put("permitted", notificationsAllowed())
                            .put("registered", userId != null
                                    && Intrinsics.areEqual(pushPreferences.getString("registered_user", null), userId))
                            .put("signedIn", userId != null)
                            .put("error", lastError)
                            .put("preferences", new JSONObject()
                                    .put("showPreview", notificationPreferences.showPreview)
                                    .put("messages", notificationPreferences.messages)
                                    .put("consultant", notificationPreferences.consultant)
                                    .put("studyReminders", notificationPreferences.studyReminders)
                                    .put("updates", notificationPreferences.updates));
            Intrinsics.checkNotNullExpressionValue(payload, "put(...)");
            postEvent(tab, "push.status", payload);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void setSuspended(boolean z) {
        suspendedState.setValue(Boolean.valueOf(z));
    }

    public final void setStatusText(String str) {
        statusText.setValue(str);
    }

    public final void setLoading(boolean z) {
        loading.setValue(Boolean.valueOf(z));
    }

    public final void setShellState(HybridUiState hybridUiState) {
        shellState.setValue(hybridUiState);
    }

    /**
     * This only switches loading on; it never clears it.
     */
    public final void markLoadingIfIdle() {
        if (!isBusy() && !isSuspended()) {
            setLoading(true);
        }
    }

    /**
     * Deferred while busy by parking str in pendingUrl. The first call after that sets up cookies:
     * it accepts cookies, writes the app marker cookie for one year (31536000 seconds) with ";
     * Secure" because the base URL is https, and flushes. Later calls only navigate, and only when
     * str is given.
     */
    public final void startSession(String str) {
        if (isBusy()) {
            pendingUrl = str;
            return;
        }
        if (!cookiesReady) {
            cookiesReady = true;
            CookieManager.getInstance().setAcceptCookie(true);
            String str2 = StringsKt.startsWith("https://app.example", "https:", false) ? "; Secure" : "";
            CookieManager.getInstance().setCookie("https://app.example",
                    "melvator-app=v3; Path=/; Max-Age=31536000; SameSite=Lax".concat(str2));
            CookieManager.getInstance().flush();
            if (!preferences.getBoolean("web_session", false) && !hasWebSession()) {
                SupabaseClient store = AppServices.client;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                }
                SessionStore vault = store.store;
                // The vault counts as locked when biometric is on, a wrapped key exists and no key
                // is cached. The prompt gets a callback, and this call returns without navigating.
                // Because cookiesReady is already true, a later startSession skips this setup.
                if (vault.preferences.getBoolean("biometric", false) && vault.preferences.contains("wrapped_key")
                        && vault.cachedKey == null) {
                    ActivityActionAdapter prompt = biometricPrompt;
                    if (prompt != null) {
                        prompt.invoke(new HybridViewModelCallbacks(this, 1));
                    }
                    return;
                }
            }
            SupabaseClient store = AppServices.client;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            AuthSession session = store.session;
            // With neither a stored nor a cookie web session but a native session present,
            // restoreSession starts. pendingRoute keeps the requested route, possibly null, for
            // after the restore.
            if (!preferences.getBoolean("web_session", false) && session != null && !hasWebSession()) {
                pendingRoute = str;
                restoreSession(session.userId);
                return;
            }
            // With no route given, the visible tab's internal URL is used as a path, then
            // last_route, then "/".
            if (str == null) {
                WebSessionState tab = (WebSessionState) webTabs.get(getBucket());
                if (tab != null) {
                    String url = tab.webView.getUrl();
                    if (url != null) {
                        String str3 = isInternalUrl(url) ? url : null;
                        if (str3 != null) {
                            str = urlRouter.normalizeUrlPath(str3);
                        } else {
                            str = null;
                        }
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
                if (str == null) {
                    str = preferences.getString("last_route", "/");
                    if (str == null) {
                        str = "/";
                    }
                }
            }
            navigate(str);
            return;
        }
        if (str != null) {
            navigate(str);
        }
    }

    /**
     * Toggles the floating timer. Turning it off takes effect at once. Turning it on needs a
     * signed-in user and marks pending_permission. It then asks for the overlay permission, then
     * for notifications, and calls refreshOverlayState only when both are granted.
     */
    public final void toggleOverlay() {
        Application application = getApplication();
        if (TimerPrefs.isEnabled(application)) {
            TimerPrefs.disable(application);
            overlayEnabled.setValue(Boolean.FALSE);
            showMessage("پنجرهٔ شناور پنهان شد؛ زمان‌گیری شخصی ادامه دارد.");
        } else {
            if (getShellState().userId == null) {
                showMessage("برای استفاده از کرنومتر شناور، اول وارد حسابت شو.");
                navigate("/login");
                return;
            }
            // pending_permission is written before any settings screen opens, so
            // refreshOverlayState can finish enabling on a later resume once the user comes back.
            SharedPreferences.Editor edit = TimerPrefs.prefs(application).edit();
            edit.putBoolean("pending_permission", true);
            edit.apply();
            if (!Settings.canDrawOverlays(application)) {
                showMessage("در تنظیمات گوشی، اجازهٔ نمایش Example App روی برنامه‌های دیگر را فعال کن و برگرد.");
                Object result;
                try {
                    Context context = getContext();
                    // The settings screen is opened for this package's own "package:" URI. If it
                    // cannot be started, a second message explains how to grant the permission by
                    // hand.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + application.getPackageName()));
                    context.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    showMessage("تنظیمات نمایش شناور باز نشد؛ از اطلاعات برنامه، اجازهٔ نمایش روی برنامه‌های دیگر را فعال کن.");
                }
            } else if (!notificationsAllowed()) {
                showMessage("برای کنترل کرنومتر در پس‌زمینه، اعلان برنامه را هم فعال کن.");
                DispatchTask runnable = notificationPermissionRequest;
                if (runnable != null) {
                    runnable.invoke();
                }
            } else {
                refreshOverlayState();
            }
        }
        WebSessionState tab = (WebSessionState) webTabs.get(getBucket());
        if (tab != null) {
            postOverlayStatus(tab);
        }
    }

    /**
     * True only for a non-null URL that urlRouter classifies as Internal.
     */
    public final boolean isInternalUrl(String str) {
        return str != null && urlRouter.classifyUrl(str) == LinkType.Internal;
    }

    /**
     * Runs as the view model is discarded. It advances the account epoch, cancels any JS dialog,
     * destroys and forgets every tab, and gives a pending file chooser null.
     */
    @Override
    public final void onCleared() {
        bumpTabVersion(null);
        resolveJsDialog(false);
        LinkedHashMap linkedHashMap = webTabs;
        Collection values = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        for (WebSessionState tab : (Collection<WebSessionState>) values) {
            destroyTab(tab);
        }
        linkedHashMap.clear();
        ValueCallback valueCallback = fileCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }

    /**
     * Answers a pending JS dialog with confirm or cancel; the page's dialog call waits for one of
     * these. The state is cleared even when nothing was pending.
     */
    public final void resolveJsDialog(boolean accept) {
        P.g0_2 dialogState = pendingDialog;
        BrowserPrompt value = (BrowserPrompt) dialogState.getValue();
        if (value != null) {
            JsResult result = value.result;
            if (accept) {
                result.confirm();
            } else {
                result.cancel();
            }
        }
        dialogState.setValue(null);
    }

    /**
     * Each tab's WebView was built on a MutableContextWrapper, so rebasing the wrapper moves every
     * existing WebView onto the new activity without recreating it.
     */
    public final void attachActivity(MainActivity mainActivity) {
        activityRef = new WeakReference<>(mainActivity);
        Collection webSessions = webTabs.values();
        Intrinsics.checkNotNullExpressionValue(webSessions, "<get-values>(...)");
        for (WebSessionState webSession : (Collection<WebSessionState>) webSessions) {
            webSession.contextWrapper.setBaseContext(mainActivity);
        }
    }

    /**
     * Handles back in this order. A ready page with somewhere to go (canBack set, or not at "/")
     * gets a "back" event carrying webView.canGoBack() and handles it itself. Otherwise WebView
     * history is used. Otherwise the user is sent to "/", unless already at "/" in the hub, where
     * nothing happens.
     */
    public final void goBack() {
        try {
            WebSessionState tab = (WebSessionState) webTabs.get(getBucket());
            if (tab != null) {
                boolean ready = tab.ready;
                String openUrl = getShellState().href;
                boolean canBack = getShellState().canBack;
                WebView webView = tab.webView;
                if (ready && (canBack || !openUrl.equals("/"))) {
                    JSONObject p = new JSONObject().put("canGoBack", webView.canGoBack());
                    Intrinsics.checkNotNullExpressionValue(p, "put(...)");
                    postEvent(tab, "back", p);
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else if (!Intrinsics.areEqual(getBucket(), "hub")
                        || !getShellState().href.equals("/")) {
                    navigate("/");
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Signs the web shell out locally. The account epoch moves first. Then the bridge registry,
     * the web owner, the tab owners, the push registration, notifications, saved timers and their
     * notifications, the overlay flag and the widgets are cleared in turn. push_enabled is stored
     * as false.
     */
    public final void logout() {
        bumpTabVersion(null);
        app.offline.SessionBridge registry = bridgeRegistry;
        registry.pending = null;
        registry.entries.clear();
        setLoading(false);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("web_owner");
        editor.apply();
        Collection values = webTabs.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator it = values.iterator();
        // Clearing owner stops syncTimerState for these tabs, because it requires the tab's owner
        // (bridgeUserId) to equal the signed-in user.
        while (it.hasNext()) {
            ((WebSessionState) it.next()).bridgeUserId = null;
        }
        setShellState(HybridUiState.copy(getShellState(), null, null, false, null, 0, 0,
                false, false, false, false, false, 0, 0, 0, null, null, 32751));
        SharedPreferences sharedPreferences2 = pushPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "push");
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.remove("registered_user");
        editor2.remove("registered_token");
        editor2.putBoolean("push_enabled", false);
        editor2.apply();
        AppNotifier notifier = AppServices.notifier;
        if (notifier == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notifier");
            throw null;
        }
        notifier.cancelAll();
        ActiveSessionStore store = timerStore;
        SharedPreferences sharedPreferences3 = store.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "prefs");
        SharedPreferences.Editor editor3 = sharedPreferences3.edit();
        editor3.remove("personal");
        editor3.remove("league");
        editor3.apply();
        // Both timer notifications are cancelled by the ids that TimerPrefs.notificationIdFor
        // gives for "personal" and "league".
        int notificationId = TimerPrefs.notificationIdFor("personal");
        NotificationManager nm = store.notificationManager;
        nm.cancel(notificationId);

        nm.cancel(TimerPrefs.notificationIdFor("league"));

        Context context = store.context;
        TimerPrefs.disable(context);

        PersonalTimerWidgetProvider.updateAll(context);

        overlayEnabled.setValue(Boolean.FALSE);
        lastError = null;
    }

    /**
     * Keys are gathered into a list first and removed afterwards, because removing from the map
     * while iterating its entry set would throw ConcurrentModificationException. Tabs are compared
     * by identity, so a null exceptFor removes every tab.
     */
    public final void closeOtherTabs(WebSessionState exceptFor) {
        LinkedHashMap tabs = webTabs;
        Set entries = tabs.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        ArrayList toRemove = new ArrayList<>();
        Iterator tabIterator = entries.iterator();
        while (tabIterator.hasNext()) {
            Object next = tabIterator.next();
            if (((Map.Entry) next).getValue() != exceptFor) {
                toRemove.add(next);
            }
        }
        // collectionSizeOrDefault presizes the key list from the size of toRemove.
        ArrayList keysToRemove = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toRemove, 10));
        Iterator entryIterator = toRemove.iterator();
        while (entryIterator.hasNext()) {
            keysToRemove.add((String) ((Map.Entry) entryIterator.next()).getKey());
        }
        Iterator keyIterator = keysToRemove.iterator();
        while (keyIterator.hasNext()) {
            WebSessionState removed = (WebSessionState) tabs.remove((String) keyIterator.next());
            if (removed != null) {
                destroyTab(removed);
            }
        }
    }

    /**
     * The order of steps matters. The epoch moves before anything is released. Extra WebViews in
     * pendingMap are removed. The port is closed and ready is cleared, so postEvent and the ready
     * checks stop. Queued handler callbacks are removed, and the WebView is detached from its
     * parent before destroy.
     */
    public final void destroyTab(WebSessionState tab) {
        bumpTabVersion(tab);
        Set keySet = tab.pendingMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
        // Keys are copied to a list because removeTabView removes them from pendingMap during the
        // loop.
        for (WebView webView : (List<WebView>) CollectionsKt.toList((Iterable) keySet)) {
            if (webView != null) {
                removeTabView(tab, webView);
            } else {
                Intrinsics.throwNpe();
            }
        }
        WebMessagePort webMessagePort = tab.messagePort;
        if (webMessagePort != null) {
            webMessagePort.close();
        }
        tab.messagePort = null;
        tab.ready = false;
        BackgroundTask runnable = tab.callback;
        Handler handler = mainHandler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        tab.callback = null;
        PageTaskRunnable runnable2 = tab.handshakeRetry;
        if (runnable2 != null) {
            handler.removeCallbacks(runnable2);
        }
        tab.handshakeRetry = null;
        WebView webView2 = tab.webView;
        ViewParent parent = webView2.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(webView2);
        }
        webView2.destroy();
    }

    /**
     * Only a WebView that still has a pending runnable is stopped and destroyed. Its runnable is
     * removed from the handler first, so it cannot run on a destroyed view.
     */
    public final void removeTabView(WebSessionState tab, WebView webView) {
        Runnable runnable = (Runnable) tab.pendingMap.remove(webView);
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * Returns the tab for a bucket, building it on first use. The WebView sits on a
     * MutableContextWrapper over the current context, so attachActivity can move it later. The tab
     * starts with route "/" for "hub" and "/tools" for any other key, and takes the shell's
     * background colour.
     */
    public final WebSessionState getOrCreateTab(String str) {
        LinkedHashMap linkedHashMap = webTabs;
        Object object = linkedHashMap.get(str);
        if (object == null) {
            MutableContextWrapper wrapper = new MutableContextWrapper(getContext());
            // Remote debugging of WebView content is switched off for the whole process each time
            // a tab is made.
            WebView.setWebContentsDebuggingEnabled(false);
            WebView view = new WebView(wrapper);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            view.setVerticalScrollBarEnabled(false);
            view.setHorizontalScrollBarEnabled(false);
            WebSessionState tab = new WebSessionState(view, wrapper,
                    Intrinsics.areEqual(str, "hub") ? "/" : "/tools");
            view.setBackgroundColor(getShellState().background);
            WebSettings settings = view.getSettings();
            // Keeps the default user agent and adds the app token at its end.
            settings.setUserAgentString(settings.getUserAgentString() + " ExampleAppAndroid/4.0.3");
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(true);
            settings.setMixedContentMode(1);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setSupportMultipleWindows(true);
            settings.setMediaPlaybackRequiresUserGesture(true);
            settings.setCacheMode(-1);
            settings.setSafeBrowsingEnabled(true);
            // Third-party cookies are refused for this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(view, false);
            view.setWebViewClient(new AppWebViewClient(this, tab, str, 0));
            view.setWebChromeClient(new WebViewChromeClient(this, str, tab, wrapper));
            view.setDownloadListener(new WebDownloadListener(this, tab, str));
            // The tab is stored only after its clients are attached.
            linkedHashMap.put(str, tab);
            object = tab;
        }
        return (WebSessionState) object;
    }

    /**
     * An export ticket is current only while it is complete, belongs to the current tab and the
     * signed-in user. The main surface must also be visible, idle and showing an internal page.
     */
    public final boolean isExportTicketCurrent(FileExportTicket ticket) {
        Object currentTab = webTabs.get(getBucket());
        String userId = getShellState().userId;
        WebSessionState ticketTab;
        boolean mainSurface = !isBusy()
                && !isSuspended() && AppServices.inForeground > 0
                && (ticketTab = (WebSessionState) ticket.source).ready
                && isInternalUrl(ticketTab.webView.getUrl());
        return ticket.isComplete()
                && ticket.source == currentTab
                && Intrinsics.areEqual(ticket.owner, userId)
                && mainSurface;
    }

    /**
     * Launches one OfflineSyncTask for the signed-in user when all of these hold: the tab is the
     * visible one, its bridge owner is that user, it is ready with a message port, no sync is
     * running, and the shell is neither busy nor suspended. Otherwise the call does nothing.
     */
    public final void syncTimerState(WebSessionState tab, boolean z) {
        String userId = getShellState().userId;
        if (userId != null && !timerSyncRunning
                && webTabs.get(getBucket()) == tab
                && Intrinsics.areEqual(tab.bridgeUserId, userId)
                && tab.ready && tab.messagePort != null
                && !isBusy() && !isSuspended()) {
            // Set before the launch, so a second call that arrives before the task starts is
            // turned away.
            timerSyncRunning = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfflineSyncTask(this, userId, tab, z, null));
        }
    }

    /**
     * The oldest finished offline record of the owner as a sync receipt, or null. Runs on the
     * caller's thread (OfflineSyncTask calls it on IO).
     */
    public final JSONObject loadOfflineReceipt(String owner, boolean retry) {
        return (JSONObject) new SessionJsonExporter(this, owner, retry, null).invokeSuspend(Unit.INSTANCE);
    }

    // Deletes the synced record; false when nothing was deleted.
    public final boolean confirmSyncFinished(String owner, String sessionId) {
        // As in loadOfflineReceipt, the coroutine body runs directly with Unit as its input, and
        // its result is unboxed as a Boolean.
        return (Boolean) new DeleteFinishedSessionCoroutine(this, owner, sessionId, null).invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the record with the page's message.
    public final void recordSyncFailure(String owner, String sessionId, String error) {
        new SaveSyncErrorCoroutine(this, owner, sessionId, error, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Delivers timer events the page may have missed, but only to the visible, ready tab of a
     * signed-in user when the shell is not busy or suspended. A current timer record owned by that
     * user is sent as "personal.finish". A pending timer action is handed to postEvent once and
     * then cleared. Finally a timer sync is requested with true.
     */
    public final void postPendingTimerEvents(WebSessionState tab) {
        if (!tab.ready || getShellState().userId == null || webTabs.get(getBucket()) != tab
                || isBusy() || isSuspended()) {
            return;
        }
        JSONObject finished = timerStore.readCurrentTimer();
        if (finished != null) {
            JSONObject owned = Intrinsics.areEqual(finished.optString(WEB_AUTH_ANDROID_USER_ID),
                    getShellState().userId) ? finished : null;
            if (owned != null) {
                postEvent(tab, "personal.finish", owned);
            }
        }
        JSONObject action = pendingTimerAction;
        if (action != null) {
            postEvent(tab, "timer.action", action);
            pendingTimerAction = null;
        }
        syncTimerState(tab, true);
    }

    /**
     * The attached activity while it is still referenced, otherwise the application context.
     */
    public final Context getContext() {
        Context activity = (Context) activityRef.get();
        return activity == null ? getApplication() : activity;
    }

    public final boolean isSuspended() {
        return (Boolean) suspendedState.getValue();
    }

    public final boolean isConnected() {
        return (Boolean) connected.getValue();
    }

    public final boolean isBusy() {
        return (Boolean) busy.getValue();
    }

    public final String getBucket() {
        return (String) bucket.getValue();
    }

    /**
     * Creates the visible tab if it does not exist yet.
     */
    public final WebView getWebView() {
        return getOrCreateTab(getBucket()).webView;
    }

    public final HybridUiState getShellState() {
        return (HybridUiState) shellState.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
