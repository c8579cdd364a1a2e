// Stand-in for an R8 outline (placed among Compose animation classes): a data-class hashCode step
// for a long field.
package u;

public final class c0_2 {
    public static int a(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
