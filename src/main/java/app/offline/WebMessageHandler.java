/*
 * Receives JSON messages posted by a web page over a WebMessagePort and turns them into native
 * actions on a HybridViewModel and the WebSessionState of the tab that sent them. onMessage first
 * filters out anything that did not come from the tab's own port, from an internal URL, in a
 * bounded size, in envelope version 1 with a payload object, or that arrives while the model is
 * busy. It then dispatches on the "type" string to update shell UI state, preferences, push
 * registration, notifications, timers, widgets, file exports and account ownership. Many branches
 * act only when the sender is the tab currently selected in model.webTabs, so background tabs
 * cannot change the shared shell. Async work is handed to coroutines in the model's
 * viewModelScope.
 */
package app.offline;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import ir.melvator.app.calendar.CalendarWidgetProvider;
import ir.melvator.app.quotes.QuoteWidgetProvider;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AppServices;
import app.adapters.DispatchTask;
import app.callbacks.MixedFunction1;
import app.notify.AppNotifier;
import app.push.PushMessageHelper;
import app.session.NotificationPreferences;
import app.session.SupabaseClient;
import ir.melvator.app.quotes.QuoteWidgetStore;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import transport.BackgroundTask;
import app.session.SettingsHolder;
import ir.melvator.app.calendar.CalendarWidgetRenderer;

/**
 * One instance is bound to a single tab, so a message is always interpreted against that tab's
 * session state and the shared controller.
 */
public final class WebMessageHandler extends WebMessagePort.WebMessageCallback {
    public final WebSessionState tab;
    public final HybridViewModel controller;

    public WebMessageHandler(HybridViewModel controller, WebSessionState tab) {
        super();
        this.tab = tab;
        this.controller = controller;
    }

    /**
     * Runs for every posted message; every rejected or unknown message returns silently without a
     * reply, so the page gets no error signal.
     */
    @Override
    public final void onMessage(WebMessagePort port, WebMessage message) {
        try {
            Intrinsics.checkNotNullParameter(port, "port");
            Intrinsics.checkNotNullParameter(message, "message");
            WebSessionState tab = this.tab;
            // Drops messages whose port is no longer the tab's current messagePort, for example
            // after the tab replaced its port, so stale channels cannot drive the app.
            if (tab.messagePort != port) {
                return;
            }
            // Rechecks the tab's live URL at delivery time, because the page may have navigated
            // away after the message was posted.
            if (!this.controller.isInternalUrl(tab.webView.getUrl())) {
                return;
            }
            String data = message.getData();
            // Caps raw payload size at 200000 characters before parsing; a null body is dropped as
            // well.
            if (data == null || data.length() > 200000) {
                return;
            }
            Object parsed;
            try {
                parsed = new JSONObject(data);
            } catch (Throwable th) {
                parsed = kotlin.ResultKt.createFailure(th);
            }
            JSONObject obj = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
            // Only envelope version 1 is accepted; a missing version reads as 0 through optInt and
            // is ignored.
            if (obj == null || obj.optInt("version") != 1) {
                return;
            }
            JSONObject payload = obj.optJSONObject("payload");
            if (payload == null) {
                return;
            }
            HybridViewModel model = this.controller;
            WebSessionState session = this.tab;
            String type = obj.optString("type");
            Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
            // While the model reports busy, every message type is discarded rather than queued, so
            // the page must resend anything that still matters.
            if (model.isBusy()) {
                return;
            }
            switch (type) {
                // Page navigation and theme report: records the route, applies colours and title
                // to the shell, persists them, and refreshes home-screen widgets when the theme
                // changed.
                case "page.state": {
                    String href = payload.optString("href");
                    Intrinsics.checkNotNull(href);
                    // Only hrefs classified as internal are stored as the tab's route; anything
                    // else ends handling before any state is touched.
                    if (model.urlRouter.classifyUrl(href) != LinkType.Internal) {
                        return;
                    }
                    session.route = href;
                    Object background;
                    // Each of the three colours is parsed with Color.parseColor; an empty or
                    // invalid string fails, and the current shell-state colour is used instead,
                    // e.g. background "#zz" keeps the existing background while a valid primary
                    // still updates.
                    try {
                        String value = payload.optString("background");
                        Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
                        background = Color.parseColor(value);
                    } catch (Throwable th) {
                        background = kotlin.ResultKt.createFailure(th);
                    }
                    Integer fallbackBackground = model.getShellState().background;
                    int backgroundColor = ((Number) (background instanceof Result.Failure ? fallbackBackground : background)).intValue();
                    Object primary;
                    try {
                        String value = payload.optString("primary");
                        Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
                        primary = Color.parseColor(value);
                    } catch (Throwable th) {
                        primary = kotlin.ResultKt.createFailure(th);
                    }
                    Integer fallbackPrimary = model.getShellState().primary;
                    int primaryColor = ((Number) (primary instanceof Result.Failure ? fallbackPrimary : primary)).intValue();
                    Object gold;
                    try {
                        String value = payload.optString("gold");
                        Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
                        gold = Color.parseColor(value);
                    } catch (Throwable th) {
                        gold = kotlin.ResultKt.createFailure(th);
                    }
                    Integer fallbackGold = model.getShellState().gold;
                    int goldColor = ((Number) (gold instanceof Result.Failure ? fallbackGold : gold)).intValue();
                    // The web view background is set for any tab, even a background one, so its
                    // own view matches its page before the active-tab check below.
                    session.webView.setBackgroundColor(backgroundColor);
                    // From here on only the selected tab may change shared shell state, stored
                    // appearance and widgets.
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    boolean light = Intrinsics.areEqual(payload.optString("mode"), "light");
                    // Compares the incoming theme with the stored one; missing preferences read as
                    // false and 0, so the first report with any non-zero colour counts as a
                    // change.
                    boolean appearanceChanged = model.preferences.getBoolean("appearance_light", false) != light
                            || model.preferences.getInt("appearance_background", 0) != backgroundColor
                            || model.preferences.getInt("appearance_primary", 0) != primaryColor
                            || model.preferences.getInt("appearance_gold", 0) != goldColor;
                    HybridUiState state = model.getShellState();
                    String title = payload.optString("title");
                    Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                    // Title is cut to its first 100 characters before it goes into shell state.
                    String shortTitle = kotlin.text.StringsKt.take(title, 100);
                    boolean modalOpen = payload.optBoolean("modalOpen", false);
                    boolean fullScreen = payload.optBoolean("fullScreen", false);
                    // Full screen is only honoured for an open modal on an internal page.
                    boolean immersive = fullScreen && modalOpen && model.urlRouter.classifyUrl(href) == LinkType.Internal;
                    boolean fullScreenLandscape = payload.optBoolean("fullScreenLandscape", true);
                    // The back-navigation flag is true when a modal is open, the web view can go
                    // back, or the route is not "/", e.g. href "/" with no history and no modal
                    // gives false, while "/profile" gives true.
                    model.setShellState(HybridUiState.copy(state, href, shortTitle, false, null, 0, 0, payload.optBoolean("modalOpen", false) || session.webView.canGoBack() || !href.equals("/"), modalOpen, immersive, fullScreenLandscape, light, backgroundColor, primaryColor, goldColor, null, null, 49200));
                    // Preferences are written only when the route or appearance actually differs,
                    // so repeated identical page.state messages cause no disk writes.
                    if (!Intrinsics.areEqual(model.preferences.getString("last_route", null), href) || appearanceChanged) {
                        SharedPreferences prefs = model.preferences;
                        Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("last_route", href);
                        edit.putBoolean("appearance_light", light);
                        edit.putInt("appearance_background", backgroundColor);
                        edit.putInt("appearance_primary", primaryColor);
                        edit.putInt("appearance_gold", goldColor);
                        edit.apply();
                    }
                    // Widgets are redrawn only when the theme changed, since route changes alone
                    // do not affect their appearance.
                    if (appearanceChanged) {
                        Application application = model.getApplication();
                        int calendarValue = CalendarWidgetProvider.DEFAULT_MONTH_OFFSET;
                        AppWidgetManager instance = AppWidgetManager.getInstance(application);
                        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(application, CalendarWidgetProvider.class));
                        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
                        int length = appWidgetIds.length;
                        int index = 0;
                        // Redraws every placed calendar widget instance one by one through
                        // CalendarWidgetRenderer, then the quote and personal timer widgets.
                        while (index < length) {
                            int widgetId = appWidgetIds[index];
                            int widgetValue = CalendarWidgetProvider.DEFAULT_MONTH_OFFSET;
                            CalendarWidgetRenderer.updateWidget(application, instance, widgetId);
                            index++;
                        }
                        AtomicBoolean atomicBoolean = QuoteWidgetProvider.refreshInProgress;
                        QuoteWidgetStore.updateQuoteWidgets(application);
                        PersonalTimerWidgetProvider.updateAll(application);
                        return;
                    }
                    return;
                }
                // Only the selected tab may toggle the timer overlay; postOverlayStatus below
                // answers any tab.
                case "timer.overlay.toggle":
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    model.toggleOverlay();
                    return;
                case "timer.overlay.status":
                    model.postOverlayStatus(session);
                    return;
                case "file.begin":
                case "file.chunk":
                case "file.cancel":
                case "file.finish": {
                    // All four file-transfer steps share validation: the transfer id must be
                    // exactly 36 characters of hex digits and hyphens, otherwise a failure
                    // response is posted back for the given id.
                    String id = payload.optString("id");
                    String transfer = payload.optString("transfer");
                    Pattern compile = Pattern.compile("[a-fA-F0-9-]{36}");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNull(transfer);
                    if (!compile.matcher(transfer).matches()) {
                        HybridViewModel.postFileResponse(model, session, id, false);
                        return;
                    }
                    // The ticket snapshots the tab epoch, the account epoch and the current user
                    // id; isExportTicketCurrent compares it against live state so a transfer
                    // started under another tab load or account is refused.
                    FileExportTicket ticket = new FileExportTicket(session, new Stamp(session.tabEpoch, session.tabEpoch.current), new Stamp(model.accountEpoch, model.accountEpoch.current), model.getShellState().userId);
                    if (!model.isExportTicketCurrent(ticket)) {
                        HybridViewModel.postFileResponse(model, session, id, false);
                        return;
                    } else {
                        // The actual transfer step runs in a viewModelScope coroutine carrying the
                        // ticket, so it can be rechecked there after suspension points.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FileExportCommand(model, ticket, type, payload, transfer, session, id).invoke(continuation));
                        return;
                    }
                }
                // Page handshake completed: marks the tab ready and stops both pending handler
                // callbacks scheduled for the handshake so they do not fire afterwards.
                case "ready": {
                    session.ready = true;
                    BackgroundTask backgroundTask = session.callback;
                    if (backgroundTask != null) {
                        model.mainHandler.removeCallbacks(backgroundTask);
                    }
                    PageTaskRunnable pageTimeoutTask = session.handshakeRetry;
                    if (pageTimeoutTask != null) {
                        model.mainHandler.removeCallbacks(pageTimeoutTask);
                    }
                    // Shell state is adjusted only if this tab is the selected one; push
                    // registration and pending timer events are sent to any tab that becomes
                    // ready.
                    if (model.webTabs.get(model.getBucket()) == session) {
                        model.setShellState(HybridUiState.copy(model.getShellState(), null, null, false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                    }
                    model.registerPush(session);
                    model.postPendingTimerEvents(session);
                    // A download queued before the page was ready is delivered once as a
                    // file.download event and then cleared so it is not sent again on a later
                    // ready.
                    JSONObject pendingDownload = session.pendingDownload;
                    if (pendingDownload == null) {
                        return;
                    }
                    model.postEvent(session, "file.download", pendingDownload);
                    session.pendingDownload = null;
                    return;
                }
                // Quote items from the selected tab are handed to QuoteWidgetStore, which receives
                // the raw payload.
                case "widget.quotes": {
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    AtomicBoolean atomicBoolean = QuoteWidgetProvider.refreshInProgress;
                    QuoteWidgetStore.saveQuoteItems(model.getApplication(), payload);
                    return;
                }
                case "timer.state":
                    // Timer state is stored only when its userId equals the shell's current user,
                    // so a page still running for a previous account cannot overwrite the timer.
                    if (!Intrinsics.areEqual(payload.optString("userId"), model.getShellState().userId)) {
                        return;
                    }
                    model.timerStore.saveTimer(payload);
                    // The overlay is refreshed only for the selected tab, although any tab with
                    // the right user may save the timer.
                    if (model.webTabs.get(model.getBucket()) == session) {
                        model.refreshOverlayState();
                        return;
                    }
                    return;
                case "timer.pause":
                    model.timerStore.pauseLeagueTimer();
                    return;
                // Outcome of an offline personal session: accepted only from the selected tab when
                // the payload user matches both the shell user and the user bound to this tab's
                // bridge, and the model is not suspended.
                case "personal.offline.finished":
                case "personal.offline.failed": {
                    String userId = payload.optString("userId");
                    String sessionId = payload.optString("sessionId");
                    if (model.webTabs.get(model.getBucket()) != session || !Intrinsics.areEqual(userId, model.getShellState().userId) || !Intrinsics.areEqual(session.bridgeUserId, userId) || model.isSuspended()) {
                        return;
                    }
                    Intrinsics.checkNotNull(userId);
                    Intrinsics.checkNotNull(sessionId);
                    // The user and session ids must match the bridge registry's pending entry for
                    // this tab; otherwise the report is ignored.
                    if (!model.bridgeRegistry.isPending(userId, sessionId, session) || !model.bridgeRegistry.isPending(userId, sessionId, session)) {
                        return;
                    }
                    // The pending entry is cleared before the coroutine is launched, and
                    // OfflineSyncCoroutine receives the type so it can tell finished from failed.
                    model.bridgeRegistry.pending = null;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineSyncCoroutine(type, model, userId, session, payload, sessionId, null));
                    return;
                }
                case "personal.offline.retry":
                    // A retry request from the selected tab for the current user just resends
                    // pending timer events to the page.
                    if (model.webTabs.get(model.getBucket()) != session || !Intrinsics.areEqual(payload.optString("userId"), model.getShellState().userId)) {
                        return;
                    }
                    model.postPendingTimerEvents(session);
                    return;
                case "notifications.sync": {
                    // Notification sync needs the selected tab, a signed-in shell user and a
                    // matching payload userId; a signed-out shell ignores it even when the payload
                    // userId is empty.
                    if (model.webTabs.get(model.getBucket()) != session || model.getShellState().userId == null || !Intrinsics.areEqual(payload.optString("userId"), model.getShellState().userId)) {
                        return;
                    }
                    if (payload.optBoolean("clearNotifications")) {
                        AppNotifier appNotifier = AppServices.notifier;
                        if (appNotifier == null) {
                            // An unset AppServices.notifier throws here, and the outer catch
                            // rethrows it to the caller.
                            Intrinsics.throwUninitializedPropertyAccessException("notifier");
                            throw null;
                        }
                        appNotifier.cancelAll();
                    }
                    JSONArray deletedKeys = payload.optJSONArray("deletedKeys");
                    if (deletedKeys != null) {
                        // At most 100 deleted keys are processed per message, e.g. an array of 250
                        // cancels only from its first 100 entries.
                        int limit = Math.min(deletedKeys.length(), 100);
                        for (int index = 0; index < limit; index++) {
                            String key = deletedKeys.optString(index);
                            Pattern keyPattern = Pattern.compile("^(notification|community_reply):[a-fA-F0-9-]{36}$");
                            Intrinsics.checkNotNullExpressionValue(keyPattern, "compile(...)");
                            Intrinsics.checkNotNull(key);
                            // Only keys of the form "notification:" or "community_reply:" followed
                            // by 36 hex-or-hyphen characters are cancelled; anything else is
                            // skipped silently.
                            if (keyPattern.matcher(key).matches()) {
                                AppNotifier appNotifier2 = AppServices.notifier;
                                if (appNotifier2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notifier");
                                    throw null;
                                }
                                appNotifier2.cancel(key);
                            }
                        }
                    }
                    // The unread badge is clamped to 0 through 999, e.g. 1500 becomes 999 and -3
                    // becomes 0; a missing count sets it to 0.
                    model.setShellState(HybridUiState.copy(model.getShellState(), null, null, false, null, kotlin.ranges.RangesKt.coerceIn(payload.optInt("unreadCount", 0), 0, 999), 0, false, false, false, false, false, 0, 0, 0, null, null, 65519));
                    return;
                }
                // Unlike most branches this one has no active-tab or user check, so any internal
                // tab can change notification preferences.
                case "notifications.preferences": {
                    SettingsHolder preferenceStore = AppServices.preferences;
                    if (preferenceStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    // MixedFunction1 built with 5 and the payload maps the current
                    // NotificationPreferences to the new value; the result is published to the
                    // state flow first and then persisted.
                    MixedFunction1 update = new MixedFunction1(5, payload);
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = (kotlinx.coroutines.flow.MutableStateFlow) preferenceStore.notificationState;
                    NotificationPreferences notificationPreferences = (NotificationPreferences) update.invoke(stateFlow.getValue());
                    stateFlow.setValue(notificationPreferences);
                    SharedPreferences prefs = preferenceStore.prefs;
                    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
                    // Each of the seven flags is written under its own key so the stored
                    // preferences match the value just published.
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("notification_preview", notificationPreferences.showPreview);
                    edit.putBoolean("notification_messages", notificationPreferences.messages);
                    edit.putBoolean("notification_consultant", notificationPreferences.consultant);
                    edit.putBoolean("notification_study", notificationPreferences.studyReminders);
                    edit.putBoolean("notification_exams", notificationPreferences.exams);
                    edit.putBoolean("notification_community", notificationPreferences.community);
                    edit.putBoolean("notification_updates", notificationPreferences.updates);
                    edit.apply();
                    AppNotifier appNotifier3 = AppServices.notifier;
                    if (appNotifier3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notifier");
                        throw null;
                    }
                    // After a preference change all shown notifications are cancelled and the page
                    // receives the updated push status.
                    appNotifier3.cancelAll();
                    model.postPushStatus(session);
                    return;
                }
                case "notifications.preview":
                    model.sendTestNotification();
                    return;
                case "notifications.request": {
                    // The permission request is optional; when no request callback has been
                    // installed the message is dropped.
                    DispatchTask request = model.notificationPermissionRequest;
                    if (request == null) {
                        return;
                    }
                    request.invoke();
                    return;
                }
                case "notifications.status":
                    model.registerPush(session);
                    return;
                case "push.registered": {
                    String token = payload.optString("token");
                    String userId = payload.optString("userId");
                    // A registration report is accepted only for the shell's current user.
                    if (!Intrinsics.areEqual(userId, model.getShellState().userId)) {
                        return;
                    }
                    int tokenLength = token.length();
                    // Accepted token length is 40 to 1800 characters inclusive, e.g. a
                    // 39-character or 1801-character token is ignored.
                    if (40 <= tokenLength) {
                        if (!(tokenLength < 1801)) {
                            return;
                        }
                        SharedPreferences push = model.pushPreferences;
                        Intrinsics.checkNotNullExpressionValue(push, "push");
                        // Stores the confirmed token and user together, drops any pending token
                        // and clears lastError so the status posted next reports success.
                        SharedPreferences.Editor edit = push.edit();
                        edit.putBoolean("push_enabled", true);
                        edit.putString("registered_token", token);
                        edit.putString("registered_user", userId);
                        edit.remove("pending_token");
                        edit.apply();
                        model.lastError = null;
                        model.postPushStatus(session);
                        return;
                    }
                    return;
                }
                case "push.failed":
                    // Registration failures are recorded only for a signed-in shell user that
                    // matches the payload; lastError is set to a fixed user-facing message and
                    // pushed back to the page.
                    if (model.getShellState().userId == null || !Intrinsics.areEqual(payload.optString("userId"), model.getShellState().userId)) {
                        return;
                    }
                    model.lastError = "اتصال اعلان کامل نشد؛ اینترنت را بررسی کن و دوباره تلاش کن.";
                    model.postPushStatus(session);
                    return;
                case "share": {
                    String text = payload.optString("text");
                    Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
                    // Shared text is cut to 8000 characters; blank text opens nothing.
                    String truncated = kotlin.text.StringsKt.take(text, 8000);
                    if (!kotlin.text.StringsKt.isBlank(truncated)) {
                        try {
                            model.getContext().startActivity(Intent.createChooser(new Intent("android.intent.action.SEND")
                                    .setType("text/plain")
                                    .putExtra("android.intent.extra.TEXT", truncated),
                                    "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc"));
                            return;
                        } catch (Throwable th) {
                            kotlin.ResultKt.createFailure(th);
                            return;
                        }
                    }
                    return;
                }
                case "companion.open": {
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    String requestId = payload.optString("id");
                    // The request id must be a canonical UUID with groups of 8-4-4-4-12 hex
                    // digits, otherwise nothing happens.
                    Pattern uuidPattern = Pattern.compile("^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}$");
                    Intrinsics.checkNotNullExpressionValue(uuidPattern, "compile(...)");
                    Intrinsics.checkNotNull(requestId);
                    if (!uuidPattern.matcher(requestId).matches()) {
                        return;
                    }
                    // Picks a browser package that supports custom tabs; none found, or only this
                    // app itself, shows a message instead of opening a page.
                    String browserPackage = androidx.browser.customtabs.CustomTabsClient.getPackageName(model.getContext(), null);
                    if (browserPackage != null && !browserPackage.equals(model.getContext().getPackageName())) {
                        Object result;
                        try {
                            P.O_2 builder = new P.O_2(2);
                            builder.b.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            d2.p_2 build = builder.a();
                            build.f.setPackage(browserPackage);
                            Context context = model.getContext();
                            // The validated request id is appended to a fixed connect URL, and the
                            // intent is pinned to the chosen browser package before starting.
                            Uri parse = Uri.parse("https://app.example/auth/connect-app?request=".concat(requestId));
                            Intent intent = build.f;
                            intent.setData(parse);
                            context.startActivity(intent, build.g);
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = kotlin.ResultKt.createFailure(th);
                        }
                        // Any exception while building or launching the custom tab is reported to
                        // the user through showMessage; success shows nothing.
                        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                            model.showMessage("\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0645\u0631\u0648\u0631\u06af\u0631 \u0645\u0645\u06a9\u0646 \u0646\u0634\u062f\u061b \u0641\u0639\u0644\u0627\u064b \u0627\u0632 \u0648\u0631\u0648\u062f \u0645\u0639\u0645\u0648\u0644\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646.");
                        }
                        return;
                    }
                    model.showMessage("\u0645\u0631\u0648\u0631\u06af\u0631 \u0633\u0627\u0632\u06af\u0627\u0631 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f\u061b \u0641\u0639\u0644\u0627\u064b \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0648 \u0631\u0645\u0632 \u0648\u0627\u0631\u062f \u0634\u0648.");
                    return;
                }
                case "account.clearing": {
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    // The registered token is read before logout runs and is then posted to the
                    // page as push.detach, after which every other tab is closed.
                    String registeredToken = model.pushPreferences.getString("registered_token", null);
                    model.logout();
                    JSONObject put = new JSONObject().put("token", registeredToken);
                    Intrinsics.checkNotNullExpressionValue(put, "put(...)");
                    model.postEvent(session, "push.detach", put);
                    model.closeOtherTabs(session);
                    return;
                }
                case "account.state": {
                    if (model.webTabs.get(model.getBucket()) != session) {
                        return;
                    }
                    String userId = payload.optString("userId");
                    // Only a 36-character id other than the literal "null" counts as a user; a
                    // missing value, which optString returns as empty, becomes null and means
                    // signed out.
                    if (!(!Intrinsics.areEqual(userId, "null") && userId.length() == 36)) {
                        userId = null;
                    }
                    String owner = userId;
                    // When connected, a repository owned by a different account is cleared and the
                    // connection flag is dropped, so data from one account is not kept under
                    // another.
                    if (model.isConnected() && !Intrinsics.areEqual(model.repository.prefs.getString("owner", null), owner)) {
                        model.repository.clear();
                        model.connected.setValue(Boolean.FALSE);
                    }
                    // ownerChanged is true only when a non-null shell user is replaced, including
                    // sign-out, e.g. "A" to null is a change but null to "A" is not.
                    boolean ownerChanged = model.getShellState().userId != null && !Intrinsics.areEqual(model.getShellState().userId, owner);
                    String currentOwner = model.getShellState().userId;
                    // With no user in the shell, for example after a restart, the persisted
                    // web_owner stands in as the previous owner.
                    String previousOwner = currentOwner == null ? model.preferences.getString("web_owner", null) : currentOwner;
                    // On any change of shell user, logout runs only if the previous owner also
                    // differs, e.g. shell null, stored web_owner "A" and incoming "A" closes other
                    // tabs without logging out.
                    if (!Intrinsics.areEqual(model.getShellState().userId, owner) && (model.getShellState().userId != null || owner != null)) {
                        if (!Intrinsics.areEqual(previousOwner, owner)) {
                            model.logout();
                        }
                        model.closeOtherTabs(session);
                    }
                    // The new owner is written to the shell, bound to this tab's bridge and
                    // persisted as web_owner before navigation tasks are posted, so those tasks
                    // see the updated owner.
                    model.setShellState(HybridUiState.copy(model.getShellState(), null, null, false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, owner, 32767));
                    session.bridgeUserId = owner;
                    SharedPreferences prefs = model.preferences;
                    Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("web_owner", owner);
                    edit.apply();
                    PersonalTimerWidgetProvider.updateAll(model.getApplication());
                    if (ownerChanged) {
                        model.mainHandler.post(new PageNavigationTask(model, owner, 0));
                    }
                    // Completes a web sign-in: for a non-null owner, when no login restore is
                    // running or the owner equals the stored migration_owner.
                    if (owner != null && (!model.restoringLogin || owner.equals(model.preferences.getString("migration_owner", null)))) {
                        String pendingRoute = model.pendingRoute;
                        // A pending route is used only during a login restore; it is cleared in
                        // every case so a later sign-in cannot reuse it.
                        String route = model.restoringLogin ? pendingRoute : null;
                        model.pendingRoute = null;
                        SharedPreferences sessionPrefs = model.preferences;
                        Intrinsics.checkNotNullExpressionValue(sessionPrefs, "preferences");
                        SharedPreferences.Editor sessionEdit = sessionPrefs.edit();
                        sessionEdit.putBoolean("web_session", true);
                        sessionEdit.remove("migration_owner");
                        sessionEdit.apply();
                        SupabaseClient repository = AppServices.client;
                        if (repository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("client");
                            throw null;
                        }
                        // Drops the native client's session, its stored session and cookies once
                        // the web session is marked active.
                        repository.session = null;
                        repository.store.clearSession();
                        repository.cookieJar.clear();
                        model.restoringLogin = false;
                        if (route != null) {
                            model.navigate(route);
                        }
                    }
                    // A signed-out report while web_session is set ends the native session too.
                    if (owner == null && model.preferences.getBoolean("web_session", false)) {
                        model.logout();
                    }
                    model.postPendingTimerEvents(session);
                    model.registerPush(session);
                    // A navigation task with mode 1 is posted on every account.state, after
                    // pending timer events and push registration were sent.
                    model.mainHandler.post(new PageNavigationTask(model, owner, 1));
                    return;
                }
                case "notice":
                    model.showMessage(payload.optString("message"));
                    return;
                // A personal timer reported finished by the page: the pending stop record is
                // removed only if user, session id and store state agree.
                case "personal.finished": {
                    ActiveSessionStore timerStore = model.timerStore;
                    String userId = payload.optString("userId");
                    Intrinsics.checkNotNullExpressionValue(userId, "optString(...)");
                    String sessionId = payload.optString("sessionId");
                    Intrinsics.checkNotNullExpressionValue(sessionId, "optString(...)");
                    timerStore.getClass();
                    boolean stopped = false;
                    // The check and the stop run under ActiveSessionStore.stateLock, and widgets are refreshed
                    // inside it, only when the stop took effect.
                    synchronized (ActiveSessionStore.stateLock) {
                        // Requires the payload user to be the store's web owner, the session id to
                        // match the store's UUID pattern, and retryPendingStop to succeed.
                        if (userId.equals(timerStore.getWebOwner()) && ActiveSessionStore.uuidPattern.matches(sessionId) && timerStore.retryPendingStop()) {
                            PushMessageHelper pushMessageHelper = timerStore.stateStore;
                            pushMessageHelper.getClass();
                            // Commits no new entries and removes only the pending-stop key built
                            // from user and session id; the returned flag tells whether the
                            // removal was committed.
                            stopped = ((PushMessageHelper) pushMessageHelper.payload).commitChanges(kotlin.collections.MapsKt.emptyMap(), kotlin.collections.SetsKt.setOf(PushMessageHelper.pendingStopKey(userId, sessionId)));
                            if (stopped) {
                                PersonalTimerWidgetProvider.updateAll(timerStore.context);
                            }
                        }
                    }
                    // Pending timer events are posted to the page only after a committed stop,
                    // outside the lock.
                    if (!stopped) {
                        return;
                    }
                    model.postPendingTimerEvents(session);
                    return;
                }
                // Unknown types are ignored silently.
                default:
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping or declaring it: the
     * unchecked cast to the type variable is erased at runtime. The RuntimeException return type
     * only lets callers write "throw rethrowUnchecked(th)"; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
