// Stand-in for Firebase components' DependencyException: a component asked for a dependency it did
// not declare.
package util;

public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
