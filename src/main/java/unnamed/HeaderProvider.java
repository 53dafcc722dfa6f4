/*
 * Lets a data provider supply its own header map, and offers two shared instances: an empty one
 * and a default built through HeaderBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * 数据提供方，实现此接口，提供自己的 Header
 */
public interface HeaderProvider {

    @Deprecated HeaderProvider EMPTY =
            new HeaderProvider() {
                @Override
                public Map<String, String> getHeaders() {
                    // Collections.emptyMap is immutable, so callers cannot add headers to this
                    // map.
                    return Collections.emptyMap();
                }
            };

    HeaderProvider DEFAULT = new HeaderBuilder.Builder().build();

    /** @return 保存 Header 的 Map */
    Map<String, String> getHeaders();
}
