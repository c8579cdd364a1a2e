// Stand-in for androidx.collection's MutableScatterMap (get/put), backed by a LinkedHashMap.
package Z;

import java.util.LinkedHashMap;

/**
 * Iterates in insertion order; a MutableScatterMap gives no order and is not a java.util.Map.
 */
public class u_2 extends LinkedHashMap<Object, Object> {
}
