package unnamed;

import java.lang.reflect.Type;

/** Stand-in: com.alibaba.fastjson.parser.deserializer.ObjectDeserializer under the name the code uses. */
public interface ObjectDeserializer {
    <T> T deserialze(JsonParser2 parser, Type type, Object fieldName);

    int getFastMatchToken();
}
