/*
 * Read-only iteration over a dropped sequence, a list or an array, sharing one position counter
 * whose meaning changes by kind. For kind 0 it counts items still to skip, and for kinds 1 and 2
 * it is the next index. hasNext and next may be called in any order, and remove always throws.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * One read-only iterator for three kinds of source, picked by kind. Kind 0 wraps the iterator of a
 * DropSequence's source. Kinds 1 and 2 walk a kotlin AbstractList or an array by index from 0.
 */
public class SourceIterator implements Iterator, KMappedMarker {
    // 0: skips the first count items of a sequence, 1: indexed list, 2: array
    public final int kind;
    public final Object source;
    public int position;

    public SourceIterator(DropSequence sequence) {
        this.kind = 0;
        // The source iterator is taken once here, so each SourceIterator makes its own single pass
        // and the skip is not repeated.
        Iterator iterator = sequence.source.iterator();
        // A count of zero or below leaves nothing to skip, since the skip loops need a positive
        // position.
        this.position = sequence.count;
        this.source = iterator;
    }

    public SourceIterator(kotlin.collections.AbstractList list) {
        this.kind = 1;
        this.source = list;
    }

    public SourceIterator(Object[] objArr) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.source = objArr;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Skipping is lazy and shared with next. With count 3 over five items, the first
                // call consumes three and position reaches 0, so items four and five follow. If
                // the source ends first, hasNext is false.
                while (this.position > 0 && ((Iterator) this.source).hasNext()) {
                    ((Iterator) this.source).next();
                    this.position--;
                }
                return ((Iterator) this.source).hasNext();
            case 1:
                return this.position < ((kotlin.collections.AbstractList) this.source).size();
            default:
                return this.position < ((Object[]) this.source).length;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                while (this.position > 0 && ((Iterator) this.source).hasNext()) {
                    ((Iterator) this.source).next();
                    this.position--;
                }
                // If the source ran out while skipping, the failure comes from the source
                // iterator's own next.
                return ((Iterator) this.source).next();
            case 1:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.position;
                this.position = i + 1;
                return ((kotlin.collections.AbstractList) this.source).get(i);
            default:
                try {
                    Object[] objArr = (Object[]) this.source;
                    int i2 = this.position;
                    this.position = i2 + 1;
                    return objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so the position stays at the array length: for length
                    // 2, a third next reads index 2, throws, and leaves position at 2.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
