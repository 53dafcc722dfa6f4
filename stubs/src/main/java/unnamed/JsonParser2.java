package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in: com.alibaba.fastjson.parser.DefaultJSONParser: parses values (maps, lists, strings, numbers, booleans, null) from its lexer. */
public class JsonParser2 {
    public final JsonReader3 lexer;
    private final Map<String, String> symbols = new HashMap<>();

    public JsonParser2(String text) {
        this.lexer = new JsonReader3(text);
    }

    public JsonLexer getReader() {
        return lexer;
    }

    /** The symbol table the lexer interns names in. */
    public Object nextString() {
        return symbols;
    }

    public Object parse() {
        switch (lexer.getToken()) {
            case 12: {
                // Objects come back as a LinkedHashMap here, where fastjson builds a JSONObject.
                Map<String, Object> map = new LinkedHashMap<>();
                lexer.nextToken();
                while (lexer.getToken() != 13) {
                    if (lexer.getToken() != 4 && lexer.getToken() != 18) {
                        throw new JsonException("syntax error, expect name, actual " + lexer.tokenName());
                    }
                    String key = lexer.stringVal();
                    lexer.nextToken();
                    if (lexer.getToken() != 17) {
                        throw new JsonException("syntax error, expect :, actual " + lexer.tokenName());
                    }
                    lexer.nextToken();
                    map.put(key, parse());
                    // A missing comma between entries is let through here, where fastjson reports
                    // a syntax error.
                    if (lexer.getToken() == 16) {
                        lexer.nextToken();
                    }
                }
                lexer.nextToken();
                return map;
            }
            case 14: {
                // Arrays come back as an ArrayList, where fastjson builds a JSONArray.
                List<Object> list = new ArrayList<>();
                lexer.nextToken();
                while (lexer.getToken() != 15) {
                    list.add(parse());
                    if (lexer.getToken() == 16) {
                        lexer.nextToken();
                    }
                }
                lexer.nextToken();
                return list;
            }
            case 2: {
                BigInteger value = new BigInteger(lexer.stringVal());
                lexer.nextToken();
                return value.bitLength() < 32 ? (Object) value.intValue() : value.bitLength() < 64 ? (Object) value.longValue() : value;
            }
            case 3: {
                BigDecimal value = new BigDecimal(lexer.stringVal());
                lexer.nextToken();
                return value;
            }
            case 4: {
                String value = lexer.stringVal();
                lexer.nextToken();
                return value;
            }
            case 6:
                lexer.nextToken();
                return Boolean.TRUE;
            case 7:
                lexer.nextToken();
                return Boolean.FALSE;
            case 8:
                lexer.nextToken();
                return null;
            default:
                throw new JsonException("syntax error, " + lexer.tokenName());
        }
    }
}
