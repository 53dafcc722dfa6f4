package unnamed;

import java.lang.reflect.Type;

/** Stand-in: com.alibaba.fastjson.parser.deserializer.ObjectDeserializer (as JSONPDeserializer spells it) under the renamed name the code uses. */
public interface JsonDeserializer {
    <T> T deserialize(JsonParser2 parser, Type type, Object fieldName);

    int getFastMatchToken();
}
