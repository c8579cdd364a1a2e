/*
 * Orders notification keys by the timestamp stored under each in AppNotifier's preferences. target
 * must be an AppNotifier whose store is a SharedPreferences, or compare throws ClassCastException.
 */
package ordering;

import android.content.SharedPreferences;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.notify.AppNotifier;

/**
 * The comparator R8 kept as kind 2 of this lambda group: it orders the keys of AppNotifier's posted
 * store by the time recorded under each, oldest first, so markPosted trims the oldest.
 */
public final class PostedTimeComparator implements Comparator {
    public final int kind;
    public final Object target;

    public PostedTimeComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        SharedPreferences posted = (SharedPreferences) ((AppNotifier) target).store;
        // A key with no stored time reads as 0 and so sorts before every recorded one; equal times
        // compare as 0.
        return ComparisonsKt.compareValues(posted.getLong((String) first, 0L), posted.getLong((String) second, 0L));
    }
}
