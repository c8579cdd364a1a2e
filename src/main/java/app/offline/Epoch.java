/*
 * Mutable holder of one long; callers read and increase current directly.
 */
package app.offline;

/**
 * Version counter. Bumping current invalidates every Stamp (and so every FileExportTicket) taken
 * at an older value. Equality is identity: two counters are never interchangeable.
 */
public final class Epoch {
    public long current;
}
