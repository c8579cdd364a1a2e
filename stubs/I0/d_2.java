// Stand-in for a Compose UI semantics marker value (a property set to Unit).
package I0;

public final class d_2 {
}
