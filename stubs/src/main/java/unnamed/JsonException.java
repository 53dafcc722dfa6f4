package unnamed;

/** Stand-in: com.alibaba.fastjson.JSONException under the renamed name the code uses. */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
