/*
 * Orders OfflineStudyRecord objects by ascending created time; any other argument type fails the
 * casts with ClassCastException.
 */
package app.offline;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CreatedTimeComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        OfflineStudyRecord first = (OfflineStudyRecord) t1;
        OfflineStudyRecord second = (OfflineStudyRecord) t2;
        return ComparisonsKt.compareValues(first.created, second.created);
    }
}
