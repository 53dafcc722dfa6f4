package unnamed;

import java.util.Map;

/** Stand-in: com.alibaba.fastjson.parser.JSONLexerBase (an unquoted symbol, e.g. a JSONP callback name) under the renamed name the code uses; it extends the one lexer stand-in. */
public class JsonReader3 extends JsonLexer {
    public JsonReader3(String text) {
        super(text);
    }

    /** The identifier at the current token (after a '.', the one that follows it), interned in the symbol table. */
    @SuppressWarnings("unchecked")
    public String readString(Object symbolTable) {
        if (getToken() == 25) {
            nextToken();
        }
        if (getToken() != 18) {
            throw new JsonException("illegal identifier : " + tokenName());
        }
        String symbol = stringVal();
        if (symbolTable instanceof Map) {
            Map<String, String> symbols = (Map<String, String>) symbolTable;
            String known = symbols.putIfAbsent(symbol, symbol);
            return known != null ? known : symbol;
        }
        return symbol;
    }
}
