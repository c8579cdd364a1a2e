/*
 * Stateless singleton sequence with no items: every iterator is the shared empty iterator, and
 * drop returns INSTANCE for any count, so dropping never allocates a wrapper.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // sequences.DroppableSequence
    public final Sequence drop(int i) {
        return INSTANCE;
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
