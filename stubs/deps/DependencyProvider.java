// Stand-in for Firebase components' Provider, as the component container hands it out.
package deps;

public interface DependencyProvider {
    Object get();
}
