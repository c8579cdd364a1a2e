// Stand-in for Firebase components' Publisher (only its type is used).
package events;

public interface EventPublisher {
}
