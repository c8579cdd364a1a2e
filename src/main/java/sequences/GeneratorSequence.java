/*
 * Sequence that picks its iterator by kind, which only the chosen constructor sets. The three
 * sources are a sequence generated from an initial-value function and a next-value function,
 * delimited ranges found in a string by a match function, or a bottom-up walk of a file tree. Each
 * iterator() call builds a new library sequence, so every pass starts afresh.
 */
package sequences;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class GeneratorSequence implements Sequence {
    // 0: built from two functions, 1: built from a string, 2: built from a file
    public final int kind;
    public final Object input;
    public final Object options;

    public GeneratorSequence(File file) {
        this.kind = 2;
        // BOTTOM_UP yields each directory's contents before the directory itself.
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        this.input = file;
        this.options = direction;
    }

    public GeneratorSequence(String str, Function2 options) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(str, "input");
        this.input = str;
        this.options = options;
    }

    public GeneratorSequence(Function0 initial, Function1 next) {
        this.kind = 0;
        this.input = initial;
        this.options = next;
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return libraryIterator("kotlin.sequences.GeneratorSequence", input, options);
            case 1:
                return libraryIterator("kotlin.text.DelimitedRangesSequence", input, 0, 0, options);
            // Only kind 2 reaches here, since the constructors set no other value.
            default:
                return FilesKt.walk((File) input, (FileWalkDirection) options).iterator();
        }
    }

    /**
     * kotlin-stdlib keeps the sequences behind kinds 0 and 1 (GeneratorSequence, and
     * DelimitedRangesSequence from start index 0 with no limit) package-private, so their own
     * iterators are reached through their constructors.
     */
    static Iterator libraryIterator(String className, Object... args) {
        try {
            // Takes the first declared constructor, so the class must have a single one whose
            // parameters match args in order and type.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return ((Sequence) constructor.newInstance(args)).iterator();
        } catch (ReflectiveOperationException e) {
            // Reflective failures surface as an unchecked exception wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
