/*
 * Parses a JSONP-style call into a JsonArray named after the function. The name may be qualified
 * by one extra member, and the parenthesized, comma-separated arguments that follow are each
 * parsed by the parser's generic parse and added in order. Tokens that don't match the expected
 * shape raise JsonException naming the offending token.
 */
package unnamed;

import java.lang.reflect.Type;

public class JsonpDeserializer implements JsonDeserializer {

    public final static JsonpDeserializer INSTANCE = new JsonpDeserializer();

    @Override
    public <T> T deserialize(JsonParser2 parser, Type type, Object fieldName) {
        final JsonReader3 reader = (JsonReader3) parser.getReader();
        String function = reader.readString(parser.nextString());
        reader.nextToken();
        int tok = reader.getToken();
        // token 25 joins a qualified function name
        if (tok == 25) {
            String member = reader.readString(parser.nextString());
            function += ".";
            function += member;
            reader.nextToken();
            tok = reader.getToken();
        }
        // The array carries the full function name, for example "cb.run" when token 25 joined "cb"
        // and "run".
        JsonArray params = new JsonArray(function);
        // token 10 opens the argument list
        if (tok != 10) {
            throw new JsonException("illegal jsonp : " + reader.tokenName());
        }
        // read arguments while separated by token 16
        do {
            reader.nextToken();
            params.add(parser.parse());
            tok = reader.getToken();
        } while (tok == 16);
        // token 11 closes the argument list
        if (tok != 11) {
            throw new JsonException("illegal jsonp : " + reader.tokenName());
        }
        // Advances past the closing token so the reader sits after the whole call before the
        // optional trailing token is checked.
        reader.nextToken();
        // skip an optional trailing token 24
        if (reader.getToken() == 24) {
            reader.nextToken();
        }
        return (T) params;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
