package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.engine.Resource;

/** Stand-in: com.bumptech.glide.load.ResourceDecoder, with the renamed options type the code uses. */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, LoadOptions options) throws IOException;

    Resource<Z> decode(T source, int width, int height, LoadOptions options) throws IOException;
}
