// Stand-in for the caller-id SDK's reader of serialized key material: signatures only, it reads no key
// (readObject fails, so the caller stops where hidden data is needed).
package ads;

import java.io.InputStream;
import java.util.Map;

public class KeyLoader {
    public KeyLoader(InputStream input, Map classes, Map cache) {
    }

    public Object readObject() {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }
}
