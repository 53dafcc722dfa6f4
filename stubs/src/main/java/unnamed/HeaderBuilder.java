package unnamed;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import java.util.Map;

/** Stand-in: com.bumptech.glide.load.model.LazyHeaders under the renamed name the code uses; hands on to it. */
public final class HeaderBuilder implements HeaderProvider {
    private final Headers headers;

    private HeaderBuilder(Headers headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    /** Stand-in: LazyHeaders.Builder. */
    public static final class Builder {
        private final LazyHeaders.Builder builder = new LazyHeaders.Builder();

        public HeaderBuilder build() {
            return new HeaderBuilder(builder.build());
        }
    }
}
