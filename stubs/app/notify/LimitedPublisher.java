// Stand-in for Firebase components' RestrictedComponentContainer.RestrictedPublisher: the Publisher a
// restricted container hands out instead of the real one (only its type is used here).
package app.notify;

public final class LimitedPublisher implements events.EventPublisher {
}
