/*
 * Iterable view of a GeneratorSequence that always splits its string into delimited ranges, so the
 * source must be kind 1; other kinds hand the library constructor arguments of the wrong types.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable, KMappedMarker {
    public final GeneratorSequence source;

    public SequenceIterable(GeneratorSequence generatorSequence) {
        this.source = generatorSequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Always builds the iterator GeneratorSequence uses for kind 1 over source.
        return GeneratorSequence.libraryIterator("kotlin.text.DelimitedRangesSequence", this.source.input, 0, 0, this.source.options);
    }
}
