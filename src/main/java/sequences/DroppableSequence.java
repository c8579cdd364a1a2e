package sequences;

import kotlin.sequences.Sequence;

/**
 * A sequence that can apply a further skip itself instead of being wrapped in a new
 * DropSequence.
 */
public interface DroppableSequence extends Sequence {
    Sequence drop(int i);
}
