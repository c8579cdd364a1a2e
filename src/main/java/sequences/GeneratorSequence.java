package sequences;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratorSequence implements Sequence {
    // 0: built from two functions, 1: built from a string, 2: built from a file
    public final int kind;
    public final Object input;
    public final Object options;

    /**
     * A file-based sequence always uses BOTTOM_UP. The caller cannot choose the direction.
     */
    public GeneratorSequence(File file) {
        this.kind = 2;
        r3.g_2 direction = r3.g_2.BOTTOM_UP;
        this.input = file;
        this.options = direction;
    }

    public GeneratorSequence(String str, C3.m_2 options) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(str, "input");
        this.input = str;
        this.options = options;
    }

    public GeneratorSequence(t3.a_2 initial, t3.c_2 next) {
        this.kind = 0;
        // For kind 0, input holds the function for the first value and options holds the function
        // for the next value.
        this.input = initial;
        this.options = next;
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        // Each call builds a fresh iterator over input and options. It does not share state with
        // earlier iterators.
        switch (this.kind) {
            case 0:
                return new FunctionIterator(this);
            case 1:
                return new C3.b_2(this);
            default:
                return new r3.e_2(this);
        }
    }
}
