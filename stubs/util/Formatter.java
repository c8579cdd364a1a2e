// Stand-in for R8 outlines of Firebase encoders' FieldDescriptor.Builder: hashMapOf = the properties
// map with one annotation (by its type), readOnly = build()'s unmodifiable copy of it.
package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Formatter {
    public static HashMap hashMapOf(Class type, Object annotation) {
        HashMap properties = new HashMap();
        properties.put(type, annotation);
        return properties;
    }

    public static Map readOnly(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
