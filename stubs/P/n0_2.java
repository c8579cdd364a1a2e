// Stand-in for Compose runtime's ProvidedValue: a = the local, b = the value provided.
package P;

public final class n0_2 {
    public final y_2 a;
    public final Object b;

    public n0_2(y_2 local, Object value) {
        this.a = local;
        this.b = value;
    }
}
