package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in: com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as a {@link BaseLoadMoreView}; hands on to BRVAH's own. */
public final class DefaultLoadMoreView extends BaseLoadMoreView {
    private final SimpleLoadMoreView view = new SimpleLoadMoreView();

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return view.getLoadComplete(holder);
    }

    @Override
    public View getLoadEnd(BaseViewHolder holder) {
        return view.getLoadEndView(holder);
    }

    @Override
    public View getLoadFailed(BaseViewHolder holder) {
        return view.getLoadFailView(holder);
    }

    @Override
    public View getLoading(BaseViewHolder holder) {
        return view.getLoadingView(holder);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return view.getRootView(parent);
    }
}
