package unnamed;

import com.zenvezo.entsearch.entity.ScheduleItem;

import java.util.List;

public final class ScheduleListTypeToken extends TypeToken<List<? extends ScheduleItem>> {
}
