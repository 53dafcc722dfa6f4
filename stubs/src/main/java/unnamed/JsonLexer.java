package unnamed;

/** Stand-in: com.alibaba.fastjson.parser.JSONLexer: JSON text (and JSONP's parentheses, dots and semicolons) as fastjson's tokens. */
public class JsonLexer {
    private static final String[] NAMES = {"", "error", "int", "float", "string", "iso8601", "true", "false", "null", "new",
            "(", ")", "{", "}", "[", "]", ",", ":", "ident", "fieldName", "EOF", "Set", "TreeSet", "undefined", ";", "."};

    protected final String text;
    protected int pos;
    private int token;
    private String stringVal;

    public JsonLexer(String text) {
        this.text = text;
        nextToken();
    }

    public final int getToken() {
        return token;
    }

    public final String stringVal() {
        return stringVal;
    }

    public final String tokenName() {
        return NAMES[token];
    }

    /**
     * The expected token is ignored here, where fastjson first tries to match it and falls back to
     * a full scan only if that fails.
     */
    public final void nextToken(int expect) {
        nextToken();
    }

    public final void nextToken() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        stringVal = null;
        if (pos >= text.length()) {
            token = 20;
            return;
        }
        char c = text.charAt(pos);
        int single = "(){}[],:".indexOf(c);
        if (single >= 0) {
            token = 10 + single;
            pos++;
        } else if (c == ';') {
            token = 24;
            pos++;
        } else if (c == '.') {
            token = 25;
            pos++;
        } else if (c == '"' || c == '\'') {
            scanString(c);
        } else if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            stringVal = text.substring(start, pos);
            token = stringVal.matches("-?\\d+") ? 2 : 3;
        } else if (Character.isJavaIdentifierStart(c)) {
            int start = pos++;
            while (pos < text.length() && Character.isJavaIdentifierPart(text.charAt(pos))) {
                pos++;
            }
            stringVal = text.substring(start, pos);
            // Only true, false and null get their own tokens, where fastjson also gives new,
            // undefined, Set and TreeSet theirs.
            token = "true".equals(stringVal) ? 6 : "false".equals(stringVal) ? 7 : "null".equals(stringVal) ? 8 : 18;
        } else {
            token = 1;
            pos++;
        }
    }

    private void scanString(char quote) {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < text.length() && text.charAt(pos) != quote) {
            char c = text.charAt(pos++);
            if (c == '\\' && pos < text.length()) {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n':
                        sb.append('\n');
                        break;
                    case 't':
                        sb.append('\t');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default:
                        sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        if (pos >= text.length()) {
            throw new JsonException("unclosed string");
        }
        pos++;
        stringVal = sb.toString();
        token = 4;
    }
}
