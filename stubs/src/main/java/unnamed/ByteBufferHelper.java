package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Stand-in: com.bumptech.glide.util.ByteBufferUtil under the renamed name the code uses; hands on to it. */
public final class ByteBufferHelper {
    private ByteBufferHelper() {
    }

    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        return ByteBufferUtil.fromStream(stream);
    }
}
