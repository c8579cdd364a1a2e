// Stand-in for Compose runtime's DisposableEffectResult: a() = dispose.
package P;

public interface D_2 {
    void a();
}
