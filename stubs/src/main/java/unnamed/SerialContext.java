package unnamed;

/** Stand-in: com.alibaba.fastjson.serializer.SerialContext (where a value sits in the object graph: its parent and field). */
public class SerialContext {
    public final SerialContext parent;
    public final Object object;
    public final Object fieldName;
    public final int features;

    public SerialContext(SerialContext parent, Object object, Object fieldName, int features, int fieldFeatures) {
        this.parent = parent;
        this.object = object;
        this.fieldName = fieldName;
        this.features = features;
    }

    /** The JSON path of this value: $, $.field, $[index]. */
    public String path() {
        if (parent == null) {
            return "$";
        }
        return fieldName instanceof Integer ? parent.path() + "[" + fieldName + "]" : parent.path() + "." + fieldName;
    }
}
