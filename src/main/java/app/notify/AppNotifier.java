/*
 * Bundles several separate roles behind five untyped fields whose meaning depends on which
 * constructor or factory filled them. The roles are a key-value state holder that feeds per-key
 * state flows, a splitter that turns nested paragraph styles into measured paragraph entries, a
 * Bidi-aware caret positioner over an Android Layout, an HTTP request builder, a guard in front of
 * a dependency container, and a notification poster. Each method casts the fields to what its own
 * setup stored, so it works only on an instance built for that role. Notifications flow from
 * notifyIfNeeded, which checks the category setting and the posted-key record, either to in-app
 * subscribers or to post, which picks a channel, builds the notification and records its key.
 * Caret queries run horizontalPosition through paragraphForOffset, paragraphStart,
 * trimTrailingSpace and the cached paragraphBidi.
 */
package app.notify;

import inject.InstanceProvider;

import util.StateCallback;
import util.DependencyException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal._HeadersCommonKt;
import okhttp3.internal._UtilCommonKt;
import okhttp3.internal.http.HttpMethod;

import ordering.PostedTimeComparator;

import richtext.ParagraphEntry;
import richtext.ParagraphStyleSpec;
import richtext.PlatformParagraphSpec;
import richtext.RangeFilter;
import richtext.RangeOrder;
import richtext.SpanStyleSpec;
import richtext.StyleRange;
import richtext.StyledText;
import richtext.StyledTextOps;
import richtext.TextIntrinsics;
import richtext.TextStyleSpec;
import richtext.WidthComputation;

import platform.ParagraphMeasurer;
import measure.ScaleInfo;
import fonts.FontResolver;

import style.IndentSpec;
import style.LineHeightSpec;
import style.MotionSpec;


import app.session.SettingsHolder;


import app.session.NotificationPreferences;


import events.EventPublisher;
import deps.DependencyProvider;
import provision.ValueSource;

import backend.BackendRegistry;
import scheduling.WorkScheduler;
import eventstore.EventStore;
import sync.SyncGuard;
import dispatch.EventDispatcher;

import factory.InstanceFactory;

import androidx.core.content.PermissionChecker;

import textlayout.BidiRun;
import textlayout.LayoutLines;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import notifycompat.ConversationMessage;
import notifycompat.ConversationStyle;
import notifycompat.CustomViewStyle;
import notifycompat.LongTextStyle;
import notifycompat.MessageSender;
import notifycompat.NotificationBuilder;
import notifycompat.NotificationPoster;

import ir.melvator.app.HooshApplication;
import ir.melvator.app.MainActivity;
import ir.melvator.app.R;

import java.io.EOFException;
import java.text.Bidi;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The dependency lookups, the two intrinsic widths, needsRefresh and the factory get() each read
 * the fields in a different way, so only the interface methods that match the constructor used
 * will work.
 */
public final class AppNotifier implements DependencyContainer, TextIntrinsics, InstanceFactory {
    /**
     * General-purpose slots; each constructor or factory below states what it puts in them, and
     * the methods cast them back to those types.
     */
    public Object target;
    public Object prefs;
    public Object store;
    public Object context;
    public Object seen;

    /**
     * Sets up state-holder use: context holds a copy of the initial entries, while store and seen
     * map keys to state flows that set() pushes new values into.
     */
    public AppNotifier(Map initialState) {
        context = new LinkedHashMap<>(initialState);
        prefs = new LinkedHashMap<>();
        store = new LinkedHashMap<>();
        seen = new LinkedHashMap<>();
        // The callback is created last and is handed this instance after all three maps exist.
        target = new StateCallback(2, this);
    }

    /** Splits the text into paragraphs, resolving nested paragraph styles and placeholders per paragraph. */
    public AppNotifier(StyledText text, TextStyleSpec style, List placeholders, ScaleInfo scale,
                       FontResolver fontResolver) {
        // The full styled text is kept in context, and the placeholders, which carry positions in
        // the full text, are kept in prefs.
        this.context = text;
        this.prefs = placeholders;
        // Both widths are lazy, so each WidthComputation runs on its first read through
        // primaryWidth (store) or secondaryWidth (seen) and is then cached.
        store = LazyKt.lazy((Function0) new WidthComputation(this, 1));
        seen = LazyKt.lazy((Function0) new WidthComputation(this, 0));
        StyledText emptyText = StyledTextOps.EMPTY;
        ArrayList paragraphRanges = text.paragraphRanges;
        EmptyList noItems = EmptyList.INSTANCE;
        List sortedRanges;
        // A missing paragraph-range list counts as no ranges; otherwise the ranges are sorted with
        // RangeOrder(1), and the sweep below depends on that order.
        if (paragraphRanges != null) {
            sortedRanges = CollectionsKt.sortedWith(paragraphRanges, new RangeOrder(1));
        } else {
            sortedRanges = noItems;
        }
        // resolved collects back-to-back ranges that cover the text, each with its effective
        // paragraph style; open is a stack of ranges that are still open at position, with the
        // innermost one last.
        ArrayList resolved = new ArrayList<>();
        kotlin.collections.ArrayDeque open = new kotlin.collections.ArrayDeque();
        int count = sortedRanges.size();
        int index = 0;
        int position = 0;
        ParagraphStyleSpec baseStyle;
        while (true) {
            // The base style is read at the top of each pass so that it is also set after the
            // break.
            baseStyle = style.paragraphStyle;
            if (index >= count) {
                break;
            }
            StyleRange range = (StyleRange) sortedRanges.get(index);
            // The style of each range is the base style merged with the range's own item, so unset
            // fields fall back to the base.
            ParagraphStyleSpec rangeStyle = baseStyle.merge((ParagraphStyleSpec) range.item);
            int start = range.start;
            int end = range.end;
            if (start > end) {
                throw new IllegalArgumentException("Reversed range is not supported");
            }
            // Before a range at start opens, ranges that close earlier are emitted with the
            // innermost style. If the innermost one reaches past start, only up to start is
            // emitted. Example: open [0,10) A and a new range at 4 emit [0,4) A and set position
            // to 4.
            while (position < start && !open.isEmpty()) {
                StyleRange last = (StyleRange) open.last();
                int lastEnd = last.end;
                Object lastItem = last.item;
                if (start < lastEnd) {
                    resolved.add(new StyleRange(position, start, lastItem));
                    position = start;
                    continue;
                }
                resolved.add(new StyleRange(position, lastEnd, lastItem));
                // Pops the closed range together with any enclosing ranges that end at the same
                // offset, then moves position to that end.
                while (true) {
                    boolean empty = open.isEmpty();
                    position = last.end;
                    if (empty || position != ((StyleRange) open.last()).end) {
                        break;
                    }
                    open.removeLast();
                }
            }
            // Text that no range covers becomes its own paragraph with the base style.
            if (position < start) {
                resolved.add(new StyleRange(position, start, baseStyle));
                position = start;
            }
            Object top;
            if (open.isEmpty()) {
                top = null;
            } else {
                top = open.lastOrNull();
            }
            StyleRange current = (StyleRange) top;
            if (current != null) {
                int currentEnd = current.end;
                Object currentItem = current.item;
                int currentStart = current.start;
                // A duplicate of the innermost range replaces it, with the new style merged on top
                // of the old one.
                if (currentStart == start && currentEnd == end) {
                    open.removeLast();
                    ParagraphStyleSpec merged = ((ParagraphStyleSpec) currentItem).merge(rangeStyle);
                    open.addLast(new StyleRange(start, end, merged));
                } else if (currentStart == currentEnd) {
                    resolved.add(new StyleRange(currentStart, currentEnd, currentItem));
                    open.removeLast();
                    open.addLast(new StyleRange(start, end, rangeStyle));
                } else {
                    // A range must nest inside the innermost open range. A partial overlap that
                    // reaches past its end is rejected, and a nested range inherits the enclosing
                    // style through the merge.
                    if (currentEnd < end) {
                        throw new IllegalArgumentException();
                    }
                    ParagraphStyleSpec merged = ((ParagraphStyleSpec) currentItem).merge(rangeStyle);
                    open.addLast(new StyleRange(start, end, merged));
                }
            } else {
                open.addLast(new StyleRange(start, end, rangeStyle));
            }
            index++;
        }
        String fullText;
        // Drains the stack once all ranges are processed. Each pass emits from position to the
        // innermost end and pops every range that shares that end.
        while (true) {
            fullText = text.text;
            if (position > fullText.length() || open.isEmpty()) {
                break;
            }
            StyleRange last = (StyleRange) open.last();
            Object lastItem = last.item;
            int lastEnd = last.end;
            resolved.add(new StyleRange(position, lastEnd, lastItem));
            while (!open.isEmpty() && lastEnd == ((StyleRange) open.last()).end) {
                open.removeLast();
            }
            position = lastEnd;
        }
        // Text after the last range gets the base style.
        if (position < fullText.length()) {
            int length = fullText.length();
            resolved.add(new StyleRange(position, length, baseStyle));
        }
        // Empty text with no ranges still yields one empty paragraph, so the entry list is never
        // empty.
        if (resolved.isEmpty()) {
            resolved.add(new StyleRange(0, 0, baseStyle));
        }
        int resolvedCount = resolved.size();
        ArrayList entries = new ArrayList<>(resolvedCount);
        int total = resolved.size();
        for (int paragraph = 0; paragraph < total; paragraph++) {
            StyleRange range = (StyleRange) resolved.get(paragraph);
            int start = range.start;
            int end = range.end;
            String paragraphText;
            if (start != end) {
                paragraphText = fullText.substring(start, end);
            } else {
                paragraphText = "";
            }
            // Span ranges are clipped to the paragraph with the SHARED filter; a null result
            // counts as no spans.
            List spans = StyledTextOps.rangesWithin(text, start, end, RangeFilter.SHARED);
            if (spans == null) {
                spans = noItems;
            }
            StyledText paragraphStyled = new StyledText(paragraphText, spans);
            ParagraphStyleSpec paragraphStyle = (ParagraphStyleSpec) range.item;
            // An unset direction is inherited from the base style.
            if (paragraphStyle.direction == Integer.MIN_VALUE) {
                int direction = baseStyle.direction;
                int hyphens = paragraphStyle.hyphens;
                MotionSpec motion = paragraphStyle.motion;
                int alignment = paragraphStyle.alignment;
                long lineHeight = paragraphStyle.lineHeight;
                IndentSpec indent = paragraphStyle.indent;
                PlatformParagraphSpec platformStyle = paragraphStyle.platformStyle;
                LineHeightSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
                int lineBreak = paragraphStyle.lineBreak;
                paragraphStyle = new ParagraphStyleSpec(alignment, direction, lineHeight, indent, platformStyle,
                        lineHeightStyle, lineBreak, hyphens, motion);
            }
            Object defaultStyle = TextStyleSpec.DEFAULT;
            // The paragraph's text style combines the overall span style with the base paragraph
            // style merged with this paragraph's style.
            ParagraphStyleSpec mergedStyle = baseStyle.merge(paragraphStyle);
            SpanStyleSpec spanStyle = style.spanStyle;
            TextStyleSpec paragraphTextStyle = new TextStyleSpec(spanStyle, mergedStyle);
            List spanRanges = paragraphStyled.spanRanges;
            List paragraphSpans = spanRanges == null ? noItems : spanRanges;
            // Each placeholder that overlaps the paragraph must lie fully inside it and is shifted
            // to paragraph-relative offsets. Example: paragraph [10,30) and placeholder [12,15)
            // give [2,5).
            List allPlaceholders = (List) this.prefs;
            int placeholderCount = allPlaceholders.size();
            ArrayList localPlaceholders = new ArrayList<>(placeholderCount);
            int placeholderTotal = allPlaceholders.size();
            int placeholderIndex = 0;
            int paragraphStart;
            while (true) {
                // The paragraph start is re-read at the top of the loop so that it is set after
                // the break, where the entry uses it.
                paragraphStart = range.start;
                if (placeholderIndex >= placeholderTotal) {
                    break;
                }
                StyleRange placeholder = (StyleRange) allPlaceholders.get(placeholderIndex);
                int placeholderStart = placeholder.start;
                int placeholderEnd = placeholder.end;
                if (StyledTextOps.overlaps(paragraphStart, end, placeholderStart, placeholderEnd)) {
                    int startInText = placeholder.start;
                    if (paragraphStart > startInText || placeholderEnd > end) {
                        throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
                    }
                    Object item = placeholder.item;
                    localPlaceholders.add(new StyleRange(startInText - paragraphStart, placeholderEnd - paragraphStart, item));
                }
                placeholderIndex++;
            }
            // Each paragraph gets its own measurer, and the entry stores that measurer with the
            // paragraph's absolute start and end offsets.
            ParagraphMeasurer measurer = new ParagraphMeasurer(paragraphText, paragraphTextStyle, paragraphSpans,
                    localPlaceholders, fontResolver, scale);
            entries.add(new ParagraphEntry(measurer, paragraphStart, end));
        }
        // needsRefresh walks this entry list.
        target = entries;
    }

    /**
     * Request-builder setup: the method defaults to GET, the headers start empty, and the URL
     * (context) and body (seen) stay null until url() and method() set them.
     */
    public AppNotifier() {
        target = new LinkedHashMap<>();
        prefs = "GET";
        store = new Headers.Builder();
    }

    /**
     * Maps category ordinals 0 to 5 to fixed display titles; any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static String channelTitle(NotificationCategory category) {
        int ordinal = category.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw new NoWhenBranchMatchedException();
                            }
                            return "\u062a\u0627\u0632\u0647\u200c\u0647\u0627\u06cc Nova";
                        }
                        return "\u0647\u0645\u0631\u0627\u0647 \u0647\u0648\u0634\u0645\u0646\u062f \u062a\u0648";
                    }
                    return "\u0632\u0645\u0627\u0646 \u062a\u0645\u0631\u06a9\u0632 \u00b7 Nova";
                }
                return "\u0645\u0633\u06cc\u0631 \u0645\u0637\u0627\u0644\u0639\u0647 \u00b7 Nova";
            }
            return "\u0645\u0634\u0627\u0648\u0631 \u062a\u0648 \u00b7 Nova";
        }
        return "\u06af\u0641\u062a\u200c\u0648\u06af\u0648 \u00b7 Nova";
    }

    public static NotificationChannel createChannel(String id, String name, String description) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and lock-screen visibility 0 is
        // Notification.VISIBILITY_PRIVATE.
        NotificationChannel channel = new NotificationChannel(id, name, 4);
        channel.setDescription(description);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(0);
        return channel;
    }

    /**
     * Queue setup: seen holds the items, context holds the preferences, prefs holds the storage
     * key, store holds the separator, and target holds the executor. The other fields start null
     * through the int constructor.
     */
    public static AppNotifier loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        AppNotifier queue = new AppNotifier(0);
        queue.seen = new ArrayDeque<>();
        queue.context = preferences;
        queue.prefs = "topic_operation_queue";
        queue.store = ",";
        queue.target = executor;
        // The stored string is read and split while holding the deque's lock, so the deque is
        // filled as one step.
        synchronized ((ArrayDeque) queue.seen) {
            ((ArrayDeque) queue.seen).clear();
            String stored = ((SharedPreferences) queue.context).getString((String) queue.prefs, "");
            // A missing or empty value, or one that contains no separator, leaves the queue empty.
            if (TextUtils.isEmpty(stored) || !stored.contains((String) queue.store)) {
                return queue;
            }
            // The limit of -1 keeps trailing empty parts, which are skipped below. Example: "a,b,"
            // splits into "a", "b" and "", and only a and b are queued.
            String[] parts = stored.split((String) queue.store, -1);
            if (parts.length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    ((ArrayDeque) queue.seen).add(part);
                }
            }
        }
        return queue;
    }

    /**
     * Ordinals 0 and 1 get their own placeholder text; every other category shares a generic one
     * and never throws.
     */
    public static String newItemText(NotificationCategory category) {
        int ordinal = category.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return "\u0627\u0639\u0644\u0627\u0646 \u062a\u0627\u0632\u0647\u200c\u0627\u06cc \u062f\u0627\u0631\u06cc";
            }
            return "\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f \u0645\u0634\u0627\u0648\u0631";
        }
        return "\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f";
    }

    public void notifyIfNeeded(NotificationData data, boolean appInForeground) {
        // Uses the current value of the settings flow, so a change takes effect on the next call.
        NotificationPreferences value = (NotificationPreferences) ((StateFlow) ((SettingsHolder) prefs).notificationSettings).getValue();
        int ordinal = data.category.ordinal();
        boolean enabled;
        // Ordinal 0 follows messages, 1 follows consultant, 2 and 3 follow studyReminders, and 5
        // follows updates. Ordinal 4 stays enabled with no setting, and any other ordinal throws.
        if (ordinal != 0) {
            enabled = true;
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            throw new NoWhenBranchMatchedException();
                        }
                        enabled = value.updates;
                    }
                } else {
                    enabled = value.studyReminders;
                }
            } else {
                enabled = value.consultant;
            }
        } else {
            enabled = value.messages;
        }
        if (enabled) {
            SharedPreferences posted = (SharedPreferences) store;
            String key = data.notificationId;
            // A key already in the posted store means the notification was delivered before, so
            // repeated calls with the same id do nothing.
            if (!posted.contains(key)) {
                if (appInForeground) {
                    MutableSharedFlow events = (MutableSharedFlow) target;
                    // While the app is in the foreground, in-app delivery replaces the system notification.
                    // This happens only if there is a subscriber and the emission is accepted;
                    // otherwise delivery falls through to post.
                    if (((Number) events.getSubscriptionCount().getValue()).intValue() > 0 && events.tryEmit(data)) {
                        // Recording the key after in-app delivery stops a later call from also
                        // posting a system notification for it.
                        markPosted(key);
                        return;
                    }
                }
                // A failed post records nothing, so a later call with the same id tries again.
                if (post(data)) {
                    markPosted(key);
                }
            }
        }
    }

    /** Records the key; once 200 keys are stored, trims back by dropping the first ones in comparator order. */
    public void markPosted(String key) {
        SharedPreferences posted = (SharedPreferences) store;
        // The key snapshot is taken before the new key is added, so the 200 threshold counts only
        // keys that were already stored. Example: with 200 stored, the first 20 in comparator
        // order are removed (200 minus 180), then the new key is added.
        ArrayList keys = (ArrayList) CollectionsKt.toMutableList((Collection) posted.getAll().keySet());
        SharedPreferences.Editor editor = posted.edit();
        editor.putLong(key, System.currentTimeMillis());
        if (keys.size() >= 200) {
            List ordered = CollectionsKt.sortedWith(keys, new PostedTimeComparator(2, this));
            Iterator iterator = CollectionsKt.take(ordered, keys.size() - 180).iterator();
            while (iterator.hasNext()) {
                editor.remove((String) iterator.next());
            }
        }
        // apply() writes asynchronously, so the put and all removals land as one edit.
        editor.apply();
    }

    public void set(Object value, String key) {
        ((LinkedHashMap) context).put(key, value);
        MutableStateFlow valueFlow = (MutableStateFlow) ((LinkedHashMap) store).get(key);
        if (valueFlow != null) {
            valueFlow.setValue(value);
        }
        MutableStateFlow otherFlow = (MutableStateFlow) ((LinkedHashMap) seen).get(key);
        if (otherFlow != null) {
            otherFlow.setValue(value);
        }
    }

    public void url(String url) throws EOFException {
        // WebSocket schemes are mapped to their HTTP equivalents.
        if (StringsKt.startsWith(url, "ws:", true)) {
            String rest = url.substring(3);
            url = "http:".concat(rest);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String rest = url.substring(4);
            url = "https:".concat(rest);
        }
        HttpUrl.Builder builder = new HttpUrl.Builder();
        // The URL is parsed with no base URL, and the built HttpUrl is kept in context for
        // build().
        builder.parse$okhttp(null, url);
        context = builder.build();
    }

    @Override
    public float primaryWidth() {
        return ((Number) ((Lazy) store).getValue()).floatValue();
    }

    @Override
    public Object get(Class type) {
        DependencyKey key = DependencyKey.of(type);
        if (!((Set) context).contains(key)) {
            String message = "Attempting to request an undeclared dependency " + type + ".";
            throw new DependencyException(message);
        }
        Object instance = ((DependencyContainer) target).get(type);
        // Only an EventPublisher request gets its instance wrapped in a LimitedPublisher; every
        // other type is returned as the container gave it.
        if (!type.equals(EventPublisher.class)) {
            return instance;
        }
        EventPublisher publisher = (EventPublisher) instance;
        return new LimitedPublisher(publisher);
    }

    @Override
    public DependencyProvider getProvider(Class type) {
        return getProvider(DependencyKey.of(type));
    }

    @Override
    public boolean needsRefresh() {
        ArrayList entries = (ArrayList) target;
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            if (((ParagraphEntry) entries.get(index)).intrinsics.needsRefresh()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public DependencyProvider getProvider(DependencyKey key) {
        // Each kind of request has its own declared set: plain gets use context, providers use
        // prefs, sets use store, and set providers use seen. An undeclared key throws before the
        // container is asked.
        if (!((Set) prefs).contains(key)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + key + ">.");
        }
        return ((DependencyContainer) target).getProvider(key);
    }

    @Override
    public Object get(DependencyKey key) {
        if (!((Set) context).contains(key)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + key + ".");
        }
        return ((DependencyContainer) target).get(key);
    }

    @Override
    public Set setOf(DependencyKey key) {
        if (!((Set) store).contains(key)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + key + ">.");
        }
        return ((DependencyContainer) target).setOf(key);
    }

    @Override
    public Object get() {
        Executor executor = (Executor) ((ValueSource) context).get();
        BackendRegistry registry = (BackendRegistry) ((ValueSource) prefs).get();
        WorkScheduler scheduler = (WorkScheduler) ((InstanceProvider) store).get();
        EventStore eventStore = (EventStore) ((ValueSource) seen).get();
        SyncGuard guard = (SyncGuard) ((ValueSource) target).get();
        return new EventDispatcher(executor, registry, scheduler, eventStore, guard);
    }

    @Override
    public DependencyProvider setOfProvider(DependencyKey key) {
        if (!((Set) seen).contains(key)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + key + ">>.");
        }
        return ((DependencyContainer) target).setOfProvider(key);
    }

    @Override
    public float secondaryWidth() {
        return ((Number) ((Lazy) seen).getValue()).floatValue();
    }

    /** Lazily computes and caches the Bidi of a paragraph; null when no reordering is needed. */
    public Bidi paragraphBidi(int paragraph) {
        // Cache layout: seen flags which paragraphs are computed, store holds their Bidi or null,
        // prefs holds the paragraph end offsets, target is a reusable char buffer, and context is
        // the Layout.
        boolean[] cached = (boolean[]) seen;
        boolean isCached = cached[paragraph];
        ArrayList bidis = (ArrayList) store;
        if (isCached) {
            return (Bidi) bidis.get(paragraph);
        }
        ArrayList ends = (ArrayList) this.prefs;
        int start;
        if (paragraph == 0) {
            start = 0;
        } else {
            // A paragraph starts where the one before it ends. Example: ends [5,12] give paragraph
            // 1 the range [5,12), which is 7 characters.
            start = ((Number) ends.get(paragraph - 1)).intValue();
        }
        int end = ((Number) ends.get(paragraph)).intValue();
        int length = end - start;
        char[] buffer = (char[]) target;
        // The buffer is reused only when it is long enough; it may be longer than the paragraph,
        // and only the first length characters are used.
        char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;
        Layout layout = (Layout) this.context;
        TextUtils.getChars(layout.getText(), start, end, chars, 0);
        Bidi bidi;
        if (Bidi.requiresBidi(chars, 0, length)) {
            // A right-to-left paragraph direction (-1) selects the Bidi flag
            // DIRECTION_RIGHT_TO_LEFT (1), and otherwise left-to-right (0).
            int flags = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1 ? 1 : 0;
            bidi = new Bidi(chars, 0, null, 0, length, flags);
            // A single run needs no reordering, so null is cached in that case as well as when the
            // text has no RTL content.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        bidis.set(paragraph, bidi);
        cached[paragraph] = true;
        // If a Bidi was kept, the array it was built from does not stay as the scratch buffer: the
        // field is cleared when that array was the buffer and otherwise keeps the old buffer. With
        // no Bidi, the array just used becomes the buffer.
        if (bidi != null) {
            char[] currentBuffer = (char[]) target;
            if (chars == currentBuffer) {
                chars = null;
            } else {
                chars = currentBuffer;
            }
        }
        target = chars;
        return bidi;
    }

    public Request build() {
        HttpUrl url = (HttpUrl) this.context;
        // url() must have been called first, because no default URL exists.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.prefs;
        // The headers are built from the builder on each call, so later header() calls do not
        // change a Request that was already built.
        Headers headers = ((Headers.Builder) store).build();
        RequestBody body = (RequestBody) seen;
        Map tags = (LinkedHashMap) target;
        byte[] sharedBytes = _UtilCommonKt.EMPTY_BYTE_ARRAY;
        Map tagCopy;
        if (tags.isEmpty()) {
            tagCopy = MapsKt.emptyMap();
        } else {
            tagCopy = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // okhttp's public Request constructor takes no tags; this builder never sets any.
        return new Request(url, headers, method, body);
    }

    public void cancel(String notificationKey) {
        NotificationPoster poster = new NotificationPoster((HooshApplication) context);
        // Three ids are cancelled: the account tag with the key hash, the untagged key hash, and
        // the untagged hash of the text before the first ':'. Example: "chat:42" cancels the
        // hashes of "chat:42" and "chat".
        int hashCode = notificationKey.hashCode();
        NotificationManager manager = poster.manager;
        manager.cancel("hoosh_account_notification", hashCode);
        manager.cancel(null, notificationKey.hashCode());
        manager.cancel(null, StringsKt.substringBefore(notificationKey, ':', notificationKey).hashCode());
        // The key is also removed from the posted record that post() writes to.
        SharedPreferences posted = (SharedPreferences) seen;
        SharedPreferences.Editor editor = posted.edit();
        editor.remove(notificationKey);
        editor.apply();
    }

    public void cancelAll() {
        // Cancels every key in the posted record, using the same three-id cancel for each one.
        for (String key : ((SharedPreferences) seen).getAll().keySet()) {
            cancel(key);
        }
    }

    public String resolveChannelId(NotificationCategory category) {
        int ordinal = category.ordinal();
        String channelId = category.channelId;
        String preferred;
        // Only ordinals 2 and 5 have a preferred shared channel; every other category always uses
        // its own channel id.
        if (ordinal != 2) {
            if (ordinal != 5) {
                return channelId;
            }
            preferred = "general_updates";
        } else {
            preferred = "study_reminders";
        }
        NotificationChannel notificationChannel = ((HooshApplication) this.context)
                .getSystemService(NotificationManager.class).getNotificationChannel(preferred);
        if (notificationChannel != null) {
            // hasUserSetImportance exists from API 29, so older devices treat the importance as
            // user-chosen. On newer devices, a preferred channel still at default importance (3)
            // that the user never changed is skipped in favour of the category's channel.
            int userSet = Build.VERSION.SDK_INT >= 29 && !notificationChannel.hasUserSetImportance() ? 0 : 1;
            if (notificationChannel.getImportance() != 3 || userSet != 0) {
                return preferred;
            }
        }
        return channelId;
    }

    public float horizontalClamped(int offset, boolean primary) {
        Layout layout = (Layout) this.context;
        // An offset past the end of its line is clamped to that line's end before the horizontal
        // position is read.
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    public float horizontalPosition(int offset, boolean primary, boolean upstream) {
        // Only upstream queries that fall exactly on a line boundary, and not at the start or end
        // of the text, need the Bidi handling below.
        if (!upstream) {
            return horizontalClamped(offset, primary);
        }
        Layout layout = (Layout) this.context;
        // The line is found with the upstream flag, so an offset between two lines can resolve to
        // the earlier line.
        int line = LayoutLines.lineForOffset(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) {
            return horizontalClamped(offset, primary);
        }
        if (offset != 0 && offset != layout.getText().length()) {
            int paragraph = paragraphForOffset(offset, upstream);
            boolean rtl;
            if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1) {
                rtl = true;
            } else {
                rtl = false;
            }
            // Trailing whitespace is left out, so the line Bidi covers only the visible characters
            // of the line.
            int visibleEnd = trimTrailingSpace(lineEnd, lineStart);
            int paragraphBegin = paragraphStart(paragraph);
            // createLineBidi takes paragraph-relative offsets, so the line bounds are shifted by
            // the paragraph start. The run offsets come back relative to the line and are shifted
            // by lineStart to make them absolute.
            int lineStartInParagraph = lineStart - paragraphBegin;
            int lineEndInParagraph = visibleEnd - paragraphBegin;
            Bidi bidi = paragraphBidi(paragraph);
            Bidi lineBidi;
            if (bidi != null) {
                lineBidi = bidi.createLineBidi(lineStartInParagraph, lineEndInParagraph);
            } else {
                lineBidi = null;
            }
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                BidiRun[] runs = new BidiRun[runCount];
                for (int run = 0; run < runCount; run++) {
                    runs[run] = new BidiRun(lineBidi.getRunStart(run) + lineStart, lineBidi.getRunLimit(run) + lineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
                // The levels array follows the runs in logical order; reorderVisually then sorts
                // the runs array in place into visual order.
                int levelCount = lineBidi.getRunCount();
                byte[] levels = new byte[levelCount];
                for (int run = 0; run < levelCount; run++) {
                    levels[run] = (byte) lineBidi.getRunLevel(run);
                }
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                if (offset == lineStart) {
                    int run = 0;
                    while (true) {
                        if (run >= runCount) {
                            run = -1;
                            break;
                        }
                        if (runs[run].start == offset) {
                            break;
                        }
                        run++;
                    }
                    BidiRun found = runs[run];
                    // At the line start, the direction is flipped for primary queries or when the
                    // run found has the same direction as the paragraph. Example: an LTR paragraph
                    // with a primary query turns rtl to true.
                    if (primary || rtl == found.rtl) {
                        if (!rtl) {
                            rtl = true;
                        } else {
                            rtl = false;
                        }
                    }
                    // At the visual edge of the line, the line's left or right edge is returned;
                    // otherwise the caret sits at the start of the neighbouring visual run, the
                    // earlier one when rtl and the later one when not.
                    if (run == 0 && rtl) {
                        return layout.getLineLeft(line);
                    }
                    if (run == runCount - 1 && !rtl) {
                        return layout.getLineRight(line);
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[run - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[run + 1].start);
                }
                // An end offset inside trailing whitespace is moved back to the visible end so
                // that it matches a run end.
                if (offset > visibleEnd) {
                    offset = trimTrailingSpace(offset, lineStart);
                }
                int run = 0;
                while (true) {
                    if (run >= runCount) {
                        run = -1;
                        break;
                    }
                    if (runs[run].end == offset) {
                        break;
                    }
                    run++;
                }
                BidiRun found = runs[run];
                // At the line end, the direction is flipped only for secondary queries whose
                // paragraph and run directions differ.
                if (!primary && rtl != found.rtl) {
                    if (!rtl) {
                        rtl = true;
                    } else {
                        rtl = false;
                    }
                }
                if (run == 0 && rtl) {
                    return layout.getLineLeft(line);
                }
                if (run == runCount - 1 && !rtl) {
                    return layout.getLineRight(line);
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[run - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[run + 1].end);
            }
            // With one run or no Bidi, the direction of the line's first character takes the place
            // of the run direction in the same flip rule.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (primary || rtl == rtlCharAt) {
                if (!rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }
            }
            // At the line start an rtl result picks the left edge, and at the line end a non-rtl
            // result does.
            if (offset == lineStart ? rtl : !rtl) {
                return layout.getLineLeft(line);
            }
            return layout.getLineRight(line);
        }
        return horizontalClamped(offset, primary);
    }

    public int paragraphForOffset(int offset, boolean upstream) {
        ArrayList ends = (ArrayList) this.prefs;
        // The paragraph end offsets are sorted, so a binary search finds the paragraph. A miss
        // gives the insertion point, and an exact hit gives the next paragraph, because an end
        // offset starts the next one. Example: ends [5,12] map offset 7 to 1 and offset 5 to 1.
        int index = CollectionsKt.binarySearch(ends, offset, 0, ends.size());
        if (index < 0) {
            index++;
            index = -index;
        } else {
            index++;
        }
        // Upstream queries keep an offset that sits on a paragraph end in the earlier paragraph.
        // Example: offset 5 with ends [5,12] returns 0.
        if (upstream && index > 0) {
            int previous = index - 1;
            if (offset == ((Number) ends.get(previous)).intValue()) {
                return previous;
            }
        }
        return index;
    }

    public int paragraphStart(int paragraph) {
        if (paragraph == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) prefs).get(paragraph - 1)).intValue();
    }

    public void header(String name, String value) {
        Headers.Builder headers = (Headers.Builder) store;
        _HeadersCommonKt.headersCheckName(name);
        _HeadersCommonKt.headersCheckValue(value, name);
        // Existing values for the name are removed first, so this sets the header rather than
        // adding another value.
        headers.removeAll(name);
        headers.add(name, value);
    }

    /** Moves the end back over trailing whitespace characters, not past the start. */
    public int trimTrailingSpace(int end, int start) {
        for (; end > start; end--) {
            char charAt = ((Layout) context).getText().charAt(end - 1);
            // Whitespace here means space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000; tab is not included. Example: "ab  " with start 0 and end 4 returns 2.
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (charAt < 8192 || charAt > 8202 || charAt == '\u2007')
                    && charAt != '\u205f' && charAt != '\u3000') {
                return end;
            }
        }
        return end;
    }

    public void method(String method, RequestBody body) {
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            // A null body is rejected for these five methods; a non-null body is rejected for any
            // method okhttp says cannot carry one.
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                    || method.equals("REPORT")) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        // The method and body are stored only after both checks pass, and build() reads them.
        prefs = method;
        seen = body;
    }

    /** Returns true iff the notification was shown; the key is then recorded as posted. */
    public boolean post(NotificationData data) {
        // Unit is the success value; it is also the starting outcome of the retry, which a failure
        // there replaces.
        Object success = Unit.INSTANCE;
        Context appContext = (HooshApplication) this.context;
        NotificationPoster poster = new NotificationPoster(appContext);
        NotificationCategory category = data.category;
        String channelId = resolveChannelId(category);
        // Nothing is posted, and false is returned, unless notifications are enabled for the app,
        // the channel is missing or not blocked (importance 0), and on API 33 and up
        // POST_NOTIFICATIONS is granted.
        if (poster.manager.areNotificationsEnabled()) {
            NotificationChannel notificationChannel = appContext.getSystemService(NotificationManager.class)
                    .getNotificationChannel(channelId);
            if ((notificationChannel == null || notificationChannel.getImportance() != 0)
                    && (Build.VERSION.SDK_INT < 33
                    || PermissionChecker.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") == 0)) {
                Intent intent = new Intent(appContext, MainActivity.class);
                intent.setAction("android.intent.action.VIEW");
                // Only app-relative paths are accepted as deep links.
                String path = data.deepLink;
                // A path must start with a single '/', contain no backslash and be at most 500
                // characters. Any other path falls back to the notifications path. Example:
                // "/chat/7" is kept and "//host/x" is dropped.
                if (path == null || !StringsKt.startsWith(path, "/", false) || StringsKt.startsWith(path, "//", false)
                        || StringsKt.contains(path, '\\', false) || path.length() > 500) {
                    path = null;
                }
                intent.setData(Uri.parse("https://studyapp.example".concat(path == null ? "/notifications" : path)));
                // SINGLE_TOP together with CLEAR_TOP brings back an existing activity instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                String key = data.notificationId;
                // Using the key hash as the request code gives each notification its own
                // PendingIntent. UPDATE_CURRENT refreshes the data of an intent that already
                // exists with the same code.
                PendingIntent deepLink = PendingIntent.getActivity(appContext, key.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // When previews are off, the real title and body are replaced by the channel title
                // and generic text everywhere below.
                boolean previewAllowed = ((NotificationPreferences) ((StateFlow) ((SettingsHolder) this.prefs).notificationSettings).getValue()).showPreview;
                String title = data.title;
                String titleText;
                if (previewAllowed) {
                    titleText = title;
                } else {
                    titleText = "Nova \u00b7 ".concat(channelTitle(category));
                }
                // This second notification carries only a generic title and text and is attached
                // as the public version.
                NotificationBuilder summary = new NotificationBuilder(appContext, channelId);
                summary.notification.icon = R.drawable.ic_melvator;
                summary.contentTitle = NotificationBuilder.limit("Nova");
                summary.contentText = NotificationBuilder.limit("\u0627\u0639\u0644\u0627\u0646 \u062a\u0627\u0632\u0647\u200c\u0627\u06cc \u062f\u0627\u0631\u06cc");
                Notification publicVersion = summary.build();
                NotificationBuilder builder = new NotificationBuilder(appContext, channelId);
                builder.notification.icon = R.drawable.ic_melvator;
                builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.logo));
                builder.badgeIconType = 2;
                builder.subText = NotificationBuilder.limit(channelTitle(category));
                builder.color = appContext.getColor(R.color.purple_track);
                builder.contentTitle = NotificationBuilder.limit(titleText);
                String body = data.body;
                builder.contentText = NotificationBuilder.limit(previewAllowed ? body : newItemText(category));
                builder.setFlag(16, true);
                builder.contentIntent = deepLink;
                builder.category = category.category;
                int unreadCount = data.unreadCount;
                // Negative counts are clamped to 0.
                builder.number = unreadCount < 0 ? 0 : unreadCount;
                builder.visibility = 0;
                builder.publicVersion = publicVersion;
                NotificationCategory message = NotificationCategory.Message;
                // Message notifications share one group and all other categories share another.
                builder.groupKey = category == message ? "msg" : "status";
                builder.alertLevel = 1;
                // Messages use a conversation style with one message. The sender is the sender
                // name when previews are on and one is given, otherwise the title; with previews
                // off, a generic label is used.
                if (category == message) {
                    String newMessage = "\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f";
                    if (previewAllowed) {
                        String senderName = data.senderName;
                        if (senderName != null) {
                            title = senderName;
                        }
                    } else {
                        title = "\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f";
                    }
                    MessageSender sender = new MessageSender();
                    sender.name = title;
                    ConversationStyle conversationStyle = new ConversationStyle(sender);
                    String messageText = previewAllowed ? body : newMessage;
                    long nowMs = System.currentTimeMillis();
                    ConversationMessage newestMessage = new ConversationMessage(messageText, nowMs, sender);
                    ArrayList recent = conversationStyle.messages;
                    recent.add(newestMessage);
                    if (recent.size() > 25) {
                        recent.remove(0);
                    }
                    builder.setStyle(conversationStyle);
                } else {
                    // Other categories use custom layouts: the collapsed view shows the channel
                    // title, title and body, and the expanded view shows only title and body.
                    RemoteViews collapsed = new RemoteViews(appContext.getPackageName(), R.layout.status_inner);
                    collapsed.setTextViewText(R.id.app_name, channelTitle(category));
                    collapsed.setTextViewText(R.id.description_tv, titleText);
                    collapsed.setTextViewText(R.id.body_tv, previewAllowed ? body : newItemText(category));
                    RemoteViews expanded = new RemoteViews(appContext.getPackageName(), R.layout.status_outer);
                    expanded.setTextViewText(R.id.description_tv, titleText);
                    expanded.setTextViewText(R.id.body_tv, previewAllowed ? body : newItemText(category));
                    builder.setStyle(new CustomViewStyle());
                    builder.contentView = collapsed;
                    builder.bigContentView = expanded;
                }
                // The action button opens the same deep link as tapping the notification.
                builder.addAction(R.drawable.ic_melvator, "\u0645\u0634\u0627\u0647\u062f\u0647", deepLink);
                Object result;
                try {
                    // The notification id is the key hash, the same untagged id that cancel()
                    // removes.
                    poster.post(key.hashCode(), builder.build());
                    result = success;
                } catch (Throwable postFailure) {
                    result = ResultKt.createFailure(postFailure);
                }
                // If the custom layout is rejected, retry once with a plain long-text style.
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    try {
                        // The custom views are cleared so the retry depends only on the standard
                        // long-text style.
                        builder.contentView = null;
                        builder.bigContentView = null;
                        LongTextStyle textStyle = new LongTextStyle();
                        textStyle.text = NotificationBuilder.limit(!previewAllowed ? newItemText(category) : body);
                        builder.setStyle(textStyle);
                        poster.post(key.hashCode(), builder.build());
                    } catch (Throwable retryFailure) {
                        success = ResultKt.createFailure(retryFailure);
                    }
                    // After a retry, the outcome is the retry's result alone, and the first
                    // failure is dropped.
                    result = success;
                }
                boolean failed = result instanceof Result.Failure;
                boolean shown = !failed;
                // The key is recorded with a timestamp only when a post succeeded, and cancel()
                // removes it from the same record.
                if (!failed) {
                    SharedPreferences posted = (SharedPreferences) seen;
                    SharedPreferences.Editor editor = posted.edit();
                    editor.putLong(key, System.currentTimeMillis());
                    editor.apply();
                }
                return shown;
            }
        }
        return false;
    }

    /**
     * Leaves every field null; loadQueue uses it and then fills the fields itself.
     */
    public AppNotifier(int marker) {}
}
