// Stand-in for Compose foundation/UI's BringIntoViewResponder node interface (h0 = bringChildIntoView).
package F0;

public interface a_2 {
    Object h0(A0.l0_2 coordinates, A0.K rectProvider, kotlin.coroutines.Continuation continuation);
}
