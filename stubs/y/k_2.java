// Stand-in for Compose foundation's MutableInteractionSource: a = tryEmit; b = the interactions
// emitted so far.
package y;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final List<m_2> b = new ArrayList<>();

    public boolean a(m_2 interaction) {
        b.add(interaction);
        return true;
    }
}
