/*
 * Defines a generic one-way conversion from F to T and a nested factory that supplies converters
 * for response bodies, request bodies and strings. Every factory method returns null unless a
 * subclass overrides it. The two static helpers only delegate to TypeUtils2.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface Converter<F, T> {
    /**
     * The result may be null, and any I/O failure during conversion is passed on as IOException.
     */
    @Nullable T convert(F value) throws IOException;

    abstract class Factory {
        public @Nullable
        Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null is the default. A factory subclass overrides only the converter kinds
            // it supports.
            return null;
        }

        public @Nullable
        Converter<?, RequestBody> requestBodyConverter(
                Type type,
                Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations,
                Retrofit retrofit) {
            return null;
        }

        public @Nullable
        Converter<?, String> stringConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /**
         * This is a thin pass-through, so its behavior for an out-of-range index is whatever
         * TypeUtils2 does.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return TypeUtils2.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return TypeUtils2.getRawType(type);
        }
    }
}
