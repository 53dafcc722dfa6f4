package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/** Stand-in: com.chad.library.adapter.base.module.BaseLoadMoreModule under the renamed name the code uses. */
public class AdapterBinding extends BaseLoadMoreModule {
    public AdapterBinding(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
