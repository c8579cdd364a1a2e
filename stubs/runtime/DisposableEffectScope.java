// Stand-in for Compose runtime's DisposableEffectScope under its alias name; P.E_2 is the instance.
package runtime;

public interface DisposableEffectScope {
}
