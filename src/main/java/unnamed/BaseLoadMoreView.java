/*
 * Drives the footer of a load-more list. Subclasses build the footer view and expose four child
 * views, one for each loading state. convert then shows only the child that matches the given
 * LoadMoreStatus and hides the others. The getters are given the holder being bound, so they are
 * called again on every bind to find that holder's children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public abstract class BaseLoadMoreView {
    @NotNull
    public abstract View getLoadComplete(@NotNull BaseViewHolder baseViewHolder);

    @NotNull
    public abstract View getLoadEnd(@NotNull BaseViewHolder baseViewHolder);

    @NotNull
    public abstract View getLoadFailed(@NotNull BaseViewHolder baseViewHolder);

    @NotNull
    public abstract View getLoading(@NotNull BaseViewHolder baseViewHolder);

    @NotNull
    public abstract View onCreateView(@NotNull ViewGroup viewGroup);

    /**
     * A visibility of 0 is View.VISIBLE and 8 is View.GONE, so hidden children take up no layout
     * space instead of only becoming invisible.
     */
    public final void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * For Loading, Complete and Fail, the switch sets three views and then breaks to the shared
     * final line, which hides the end view. End sets all four views itself and returns early. Any
     * other status returns without changing any view. For example, Fail leaves only the
     * getLoadFailed view visible.
     */
    public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
        // These checks throw before any view is touched if either argument is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadMoreStatus, "loadMoreStatus");
        switch (loadMoreStatus) {
            case Loading:
                setViewVisible(getLoading(holder), true);
                setViewVisible(getLoadComplete(holder), false);
                setViewVisible(getLoadFailed(holder), false);
                break;
            case Complete:
                setViewVisible(getLoading(holder), false);
                setViewVisible(getLoadComplete(holder), true);
                setViewVisible(getLoadFailed(holder), false);
                break;
            case Fail:
                setViewVisible(getLoading(holder), false);
                setViewVisible(getLoadComplete(holder), false);
                setViewVisible(getLoadFailed(holder), true);
                break;
            case End:
                setViewVisible(getLoading(holder), false);
                setViewVisible(getLoadComplete(holder), false);
                setViewVisible(getLoadFailed(holder), false);
                setViewVisible(getLoadEnd(holder), true);
                return;
            default:
                return;
        }
        setViewVisible(getLoadEnd(holder), false);
    }
}
