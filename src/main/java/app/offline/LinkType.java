/*
 * Declares four link categories as enum constants.
 */
package app.offline;

/**
 * ordinal() follows declaration order, so reordering these constants changes ordinal values.
 */
public enum LinkType
{
    Internal,
    External,
    Contact,
    Blocked;
    private LinkType() {}
}
