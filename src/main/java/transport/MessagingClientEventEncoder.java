/*
 * Writes the a field of a U2.e_2 value into the given context under a fixed descriptor named
 * messagingClientEvent, through one shared instance.
 */
package transport;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements F2.d_2 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final F2.c_2 descriptor;

    static {
        // The descriptor's property map holds a single entry keyed by I2.e_2, copied into an
        // unmodifiable map.
        HashMap map = new HashMap();
        map.put(I2.e_2.class, new I2.a_2(1));
        descriptor = new F2.c_2("messagingClientEvent", Collections.unmodifiableMap(new HashMap(map)));
    }

    @Override
    public void a(Object value, Object target) throws IOException {
        U2.e_2 extension = (U2.e_2) value;
        F2.e_2 context = (F2.e_2) target;
        context.e(descriptor, extension.a);
    }
}
