/*
 * Mutable holder for two long values, which callers write and read directly through its public
 * fields.
 */
package app.offline;

public final class LongPair {
    public long first;
    public long second;
}
