/*
 * Turns a count of seconds into clock text.
 */
package ir.melvator.app.hybrid;

import java.util.Locale;

/**
 * Text of a study timer: minutes and seconds, with hours in front once the count reaches one hour,
 * for example 62 gives 01:02 and 3723 gives 1:02:03.
 */
public final class TimerFormat {
    public static String formatElapsed(long seconds) {
        long hours = seconds / 3600;
        // Below one hour the minutes are not wrapped, so 3599 gives 59:59; from 3600 on, the
        // minutes come from the remainder.
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
