/*
 * Captures the generic type List<? extends ScheduleItem> so that Gson can rebuild a typed list
 * from JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zenvezo.entsearch.entity.ScheduleItem;

import java.util.List;

public final class ScheduleListTypeToken extends TypeToken<List<? extends ScheduleItem>> {
}
