/*
 * Skips a fixed number of leading items of another sequence, lazily. The constructor checks the
 * count, and drop folds further skips into one DropSequence over the first source. Iteration is
 * handed to SourceIterator, which is given this instance.
 */
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence that yields its source with the first count items skipped.
 */
public final class DropSequence implements Sequence, DroppableSequence {
    public final int count;
    public final Sequence source;

    public DropSequence(Sequence sequence, int i) {
        this.source = sequence;
        this.count = i;
        // A negative count is rejected. Zero skips nothing.
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override // sequences.DroppableSequence
    public final Sequence drop(int i) {
        // Repeated drops merge into one skip over the original source: a count of 2 followed by
        // drop(3) gives a skip of 5. If the sum overflows to a negative int, this sequence is
        // wrapped instead.
        int i2 = this.count + i;
        return i2 < 0 ? new DropSequence(this, i) : new DropSequence(this.source, i2);
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        // Each call makes a new SourceIterator, so separate iterations start separately.
        return new SourceIterator(this);
    }
}
