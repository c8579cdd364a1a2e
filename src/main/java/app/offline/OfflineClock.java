/*
 * Holds an immutable snapshot of three clock readings (wall and elapsed as longs, boot as an int)
 * and treats two snapshots as equal when all three values match.
 */
package app.offline;

public final class OfflineClock {
    public final long wall;
    public final long elapsed;
    public final int boot;

    public OfflineClock(long wall, long elapsed, int boot) {
        this.wall = wall;
        this.elapsed = elapsed;
        this.boot = boot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, because instanceof is false for a null reference.
        if (!(other instanceof OfflineClock)) {
            return false;
        }
        OfflineClock other2 = (OfflineClock) other;
        return this.wall == other2.wall && this.elapsed == other2.elapsed && this.boot == other2.boot;
    }

    @Override
    public final int hashCode() {
        // Equal snapshots pass the same inputs here, so they get equal hash codes, as equals
        // requires.
        return Integer.hashCode(this.boot) + u.c0_2.a(Long.hashCode(this.wall) * 31, 31, this.elapsed);
    }

    @Override
    public final String toString() {
        return "OfflineClock(wall=" + this.wall + ", elapsed=" + this.elapsed + ", boot=" + this.boot + ")";
    }
}
