// Stand-in for AndroidX concurrent's ResolvableFuture: a future its owner completes by hand.
package C2;

public final class i_2 extends c1.h_2 {
}
