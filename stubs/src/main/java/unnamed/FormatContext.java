package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in: com.alibaba.fastjson.serializer.JSONSerializer: the writer, the serializers by class, indentation and the reference graph. */
public class FormatContext {
    public final SerializeWriter writer;
    public SerialContext serialContext;
    /** Values being written, with where they sit (for $ref references). */
    public final IdentityHashMap<Object, SerialContext> visited = new IdentityHashMap<>();
    private final Map<Class<?>, ObjectSerializer> serializers = new LinkedHashMap<>();
    private int indent;

    public FormatContext(SerializeWriter writer) {
        this.writer = writer;
        serializers.put(List.class, ListSerializer.INSTANCE);
    }

    public void put(Class<?> type, ObjectSerializer serializer) {
        serializers.put(type, serializer);
    }

    /**
     * The features are only stored here, while fastjson skips this context and its reference entry
     * when DisableCircularReferenceDetect is set.
     */
    public void setContext(SerialContext parent, Object object, Object fieldName, int features) {
        serialContext = new SerialContext(parent, object, fieldName, features, 0);
        visited.put(object, serialContext);
    }

    public void incrementIndent() {
        indent++;
    }

    public void decrementIndent() {
        indent--;
    }

    public void println() {
        writer.write('\n');
        for (int i = 0; i < indent; i++) {
            writer.write('\t');
        }
    }

    public boolean containsReference(Object value) {
        return visited.containsKey(value);
    }

    public void writeReference(Object object) {
        writer.write("{\"$ref\":\"" + visited.get(object).path() + "\"}");
    }

    /** The serializer of the class, or of its nearest registered supertype; strings, numbers and booleans otherwise. */
    public ObjectSerializer getObjectWriter(Class<?> type) {
        ObjectSerializer serializer = serializers.get(type);
        if (serializer != null) {
            return serializer;
        }
        for (Map.Entry<Class<?>, ObjectSerializer> e : serializers.entrySet()) {
            if (e.getKey().isAssignableFrom(type)) {
                return e.getValue();
            }
        }
        // Where fastjson would build a bean serializer, any other object is written here as its
        // toString in quotes.
        return FormatContext::writeValue;
    }

    /** Writes {@code separator "key":value} (an entry added by a filter). */
    public void beforeAddEntry(char separator, String key, Object value) {
        writer.write(separator);
        writer.writeString(key);
        writer.write(':');
        try {
            if (value == null) {
                writer.writeNull();
            } else {
                getObjectWriter(value.getClass()).write(this, value, key, null, 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeValue(FormatContext context, Object value, Object fieldName, Type fieldType, int features) {
        if (value == null) {
            context.writer.writeNull();
        } else if (value instanceof Number || value instanceof Boolean) {
            context.writer.write(value.toString());
        } else {
            context.writer.writeString(value.toString());
        }
    }
}
