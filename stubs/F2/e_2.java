// Stand-in for Firebase encoders' ObjectEncoderContext (e = add a field value).
package F2;

import java.io.IOException;

public interface e_2 {
    e_2 e(c_2 field, Object value) throws IOException;
}
