// Stand-in for Firebase components' Provider (get = the instance).
package provision;

public interface ValueSource {
    Object get();
}
