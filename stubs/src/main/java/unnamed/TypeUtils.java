package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;

/** Stand-in: com.alibaba.fastjson.util.TypeUtils (the two helpers the code calls). */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The element type of a collection type (Collection<E> -> E, an upper bound for wildcards), Object when unknown. */
    public static Type getCollectionItemType(Type collectionType) {
        if (collectionType instanceof ParameterizedType) {
            Type item = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
            if (item instanceof WildcardType) {
                Type[] upper = ((WildcardType) item).getUpperBounds();
                item = upper.length == 1 ? upper[0] : Object.class;
            }
            return item;
        }
        // A plain Class also lands here, even one extending a generic collection, whereas fastjson
        // follows such a class's generic superclass to find the element type.
        return Object.class;
    }

    public static BigInteger castToBigInteger(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        if (value instanceof Float || value instanceof Double || value instanceof BigDecimal) {
            return new BigDecimal(value.toString()).toBigInteger();
        }
        if (value instanceof Number) {
            return BigInteger.valueOf(((Number) value).longValue());
        }
        String text = value.toString().trim();
        if (text.isEmpty() || "null".equals(text)) {
            return null;
        }
        return new BigInteger(text);
    }
}
