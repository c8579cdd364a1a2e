// Stand-in for Compose UI's VectorKt (a = DefaultFillType, non-zero).
package o0;

public final class H_2 {
    public static final int a = 0;
}
