// Stand-in for Compose runtime's rememberCoroutineScope: a(composer) = the composition's scope (main
// looper and frame clock), cancelled when the composition is disposed.
package P;

public final class q0_2 {
    public static kotlinx.coroutines.CoroutineScope a(o_2 composer) {
        // One scope shared by the whole composition, not one per call site.
        return composer.effectScope();
    }
}
