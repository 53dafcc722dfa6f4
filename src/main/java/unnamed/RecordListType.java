/*
 * Captures the generic list-of-RecordItem type so Gson can deserialize such lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zenvezo.entsearch.entity.RecordItem;

import java.util.List;

public final class RecordListType extends TypeToken<List<? extends RecordItem>> {
    public RecordListType() {
    }
}
