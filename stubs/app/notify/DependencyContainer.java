// Stand-in for Firebase components' ComponentContainer: a component's view of its dependencies, by type
// or by key, as an instance, a Provider, a Set, or a Provider of the Set.
package app.notify;

import java.util.Set;

import deps.DependencyProvider;

public interface DependencyContainer {
    Object get(Class type);

    DependencyProvider getProvider(Class type);

    Object get(DependencyKey key);

    DependencyProvider getProvider(DependencyKey key);

    Set setOf(DependencyKey key);

    DependencyProvider setOfProvider(DependencyKey key);
}
