package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** Stand-in: com.alibaba.fastjson.serializer.ObjectSerializer (the serializer context is FormatContext here). */
public interface ObjectSerializer {
    void write(FormatContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
