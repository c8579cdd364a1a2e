package sequences;

/**
 * A sequence that can apply a further skip itself instead of being wrapped in a new
 * LimitedSequence.
 */
public interface DroppableSequence extends Sequence {
    Sequence drop(int i);
}
