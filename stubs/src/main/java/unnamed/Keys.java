package unnamed;

import com.bumptech.glide.load.Key;
import java.nio.charset.Charset;

/** Stand-in: com.bumptech.glide.load.Key (its CHARSET) under the renamed name the code uses. */
public final class Keys {
    public static final Charset CHARSET = Key.CHARSET;

    private Keys() {
    }
}
