// Stand-in for Firebase encoders' FieldDescriptor: a field name and its annotations by type.
package F2;

import java.util.Map;

public final class c_2 {
    public final String name;
    public final Map properties;

    public c_2(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
