/*
 * Reads and writes BigInteger values for a JSON serializer. Reading takes a number token's raw
 * text directly, or otherwise parses any value and converts it through TypeUtils. Writing emits
 * the digits as a bare number, unless BrowserCompatible is enabled and the value lies outside
 * MIN_SAFE_INTEGER..MAX_SAFE_INTEGER; in that case it is written as a quoted string.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;

public class SafeBigIntegerAdapter implements ObjectSerializer, ObjectDeserializer {
    public static final BigInteger MIN_SAFE_INTEGER = BigInteger.valueOf(-9007199254740991L);
    public static final BigInteger MAX_SAFE_INTEGER = BigInteger.valueOf(9007199254740991L);

    public static final SafeBigIntegerAdapter INSTANCE = new SafeBigIntegerAdapter();

    public static <T> T readBigInteger(JsonParser2 parser) {
        JsonLexer lexer = parser.lexer;
        // When the current token equals the fast-match token 2, the raw text is captured and the
        // lexer is advanced before conversion.
        if (lexer.getToken() == 2) {
            String val = lexer.stringVal();
            lexer.nextToken(16);

            // Text longer than 65535 characters is rejected before BigInteger parsing is
            // attempted.
            if (val.length() > 65535) {
                throw new JsonException("decimal overflow");
            }

            return (T) new BigInteger(val);
        }

        Object value = parser.parse();
        // A parsed null yields null rather than a conversion error.
        if (value == null) {
            return null;
        }

        return (T) TypeUtils.castToBigInteger(value);
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

    @Override
    public <T> T deserialze(JsonParser2 parser, Type type, Object fieldName) {
        return readBigInteger(parser);
    }

    @Override
    public void write(FormatContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = serializer.writer;

        if (object == null) {
            // A null value goes to writeNull, with WriteNullNumberAsZero as the feature to
            // consult.
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        BigInteger bigInt = (BigInteger) object;
        String str = bigInt.toString();
        // Text under 16 characters cannot exceed the bounds, so only longer text is range-checked.
        // For example, 9007199254740992 has 16 digits and is quoted only when BrowserCompatible is
        // on.
        if (str.length() >= 16) {
            if (SerializerFeature.isEnabled(features, out.features, SerializerFeature.BrowserCompatible)) {
                if (bigInt.compareTo(MIN_SAFE_INTEGER) < 0 || bigInt.compareTo(MAX_SAFE_INTEGER) > 0) {
                    out.writeString(str);
                    return;
                }
            }
        }

        out.write(str);
    }
}
