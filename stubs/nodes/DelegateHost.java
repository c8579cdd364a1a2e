// Stand-in for Compose UI's DelegatingNode (a Modifier.Node that owns delegate nodes).
package nodes;

import java.util.ArrayList;
import java.util.List;

public class DelegateHost extends b0.o_2 {
    public final List<Object> delegates = new ArrayList<>();

    public <T> T attachDelegate(T delegate) {
        // Only recorded; nothing is attached, unlike Compose.
        delegates.add(delegate);
        return delegate;
    }
}
