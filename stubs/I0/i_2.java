// Stand-in for Compose UI's SemanticsPropertyReceiver (a SemanticsConfiguration: key -> value).
package I0;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    public final Map<t_2, Object> values = new LinkedHashMap<>();

    /** The text a reader would announce: the content description, else a state description. */
    public String description() {
        Object content = values.get(q_2.ContentDescription);
        if (content instanceof List && !((List) content).isEmpty()) return String.join(", ", (List<String>) content);
        Object state = values.get(q_2.d);
        return state instanceof String ? (String) state : null;
    }
}
