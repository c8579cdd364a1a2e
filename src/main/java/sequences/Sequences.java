package sequences;

import h3.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Sequences extends SequencesBase {
    public static List toList(Sequence sequence) {
        Iterator<Object> it = sequence.iterator();
        // Empty and one-item results come from u_2.e and U3.l_2.W. Only results of two or more
        // items are an ArrayList.
        if (!it.hasNext()) {
            return u_2.e;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return U3.l_2.W(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
