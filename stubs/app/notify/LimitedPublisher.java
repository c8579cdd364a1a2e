// Stand-in for Firebase components' RestrictedComponentContainer.RestrictedPublisher: the Publisher a
// restricted container hands out in place of the delegate it wraps.
package app.notify;

public final class LimitedPublisher implements events.EventPublisher {
    public final events.EventPublisher delegate;

    public LimitedPublisher(events.EventPublisher delegate) {
        this.delegate = delegate;
    }
}
