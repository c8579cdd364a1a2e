// Stand-in for Compose runtime's ComposableLambdaKt: d = rememberComposableLambda(key, block, composer).
package X;

public final class j_2 {
    public static d_2 d(int key, Object block, P.o_2 composer) {
        composer.X(key);
        Object remembered = composer.L();
        d_2 lambda;
        if (remembered instanceof d_2) {
            lambda = (d_2) remembered;
            // The block is swapped without invalidating anything, unlike Compose's update, which
            // recomposes when the block changes.
            lambda.c = block;
        } else {
            lambda = new d_2(key, true, block);
            composer.g0(lambda);
        }
        composer.p(false);
        return lambda;
    }
}
