package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Converter;

/** Stand-in: retrofit2.Utils (type helpers) under the renamed name the code uses; hands on to Retrofit's own copies. */
public final class TypeUtils2 {
    private TypeUtils2() {
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        return RetrofitTypes.upperBound(index, type);
    }

    public static Class<?> getRawType(Type type) {
        return RetrofitTypes.rawType(type);
    }

    /** Reaches the protected statics of Retrofit's Converter.Factory. */
    private abstract static class RetrofitTypes extends Converter.Factory {
        static Type upperBound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }

        static Class<?> rawType(Type type) {
            return getRawType(type);
        }
    }
}
