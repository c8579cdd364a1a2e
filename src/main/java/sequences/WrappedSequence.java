/*
 * Sequence over a stored iterator or list: kind 0 hands out the same iterator each call, so a
 * second pass resumes where the first stopped; other kinds start fresh from the list.
 */
package sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class WrappedSequence implements Sequence {
    public final int kind;
    public final Object source;

    public WrappedSequence(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return (Iterator) this.source;
            default:
                return ((List) this.source).iterator();
        }
    }
}
