/*
 * One method that takes a holder and a value and returns an object.
 */
package app.savedstate;

public interface ValueSaver {
    Object save(Y.b_2 holder, Object value);
}
