// Stand-in for Compose UI's PointerEvent (the changes of one pointer event).
package pointer;

import java.util.Collections;
import java.util.List;

public class TransferTicket {
    public final List<Object> changes;

    public TransferTicket(List<Object> changes) {
        this.changes = changes;
    }

    public TransferTicket() {
        this(Collections.emptyList());
    }
}
