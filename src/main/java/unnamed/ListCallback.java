/*
 * Single-method callback that is handed a list of SubtitleFrame values.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void onItemsReady(List<SubtitleFrame> frames);
}
