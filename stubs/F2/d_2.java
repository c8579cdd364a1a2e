// Stand-in for Firebase encoders' ObjectEncoder (a = encode value into the context).
package F2;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
