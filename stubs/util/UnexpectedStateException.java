// Stand-in for Firebase components' DependencyException: a component asked for a dependency it did
// not declare.
package util;

public class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException(String message) {
        super(message);
    }
}
