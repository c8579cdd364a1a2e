// Stand-in for the type of Compose runtime's Composer.Empty sentinel.
package P;

public final class S_2 {
    @Override
    public String toString() {
        return "Empty";
    }
}
