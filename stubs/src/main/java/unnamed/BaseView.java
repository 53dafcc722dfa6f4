package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: the template engine's interactive view component: its context, configuration, options and callbacks. */
public abstract class BaseView {
    public final Context hostContext;
    public PlayerConfig config;
    public PlayerConfig playerConfig;
    public Object data;
    public Object source;
    public Map<String, String> options = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
    public TouchCallback touchCallback;
    public InteractionListener listener;
    public final ValueCell helper = new ValueCell();
    public final ExtraInfo extraInfo = new ExtraInfo();

    public BaseView(Context context) {
        this.hostContext = context;
    }

    public abstract boolean onEvent(Object... args);

    public interface TouchCallback {
        void onTrigger(PlayerConfig config, Object data, Object value);
    }

    public interface InteractionListener {
        void onInteraction(PlayerConfig config, Object source, Map<String, Object> extra);
    }

    /** The current value of the component. */
    public static final class ValueCell {
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    /** Extra facts reported with an interaction. */
    public static final class ExtraInfo {
        private final Map<String, Object> values = new HashMap<>();

        public void put(String key, Object value) {
            values.put(key, value);
        }

        public Map<String, Object> snapshot() {
            return new HashMap<>(values);
        }
    }
}
