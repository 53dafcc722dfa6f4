package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** Stand-in: com.alibaba.fastjson.serializer.JavaBeanSerializer's writeWithClassName hook under the renamed name the code uses. */
public interface ObjectSerializerAware extends ObjectSerializer {
    void writeWithClassName(FormatContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
