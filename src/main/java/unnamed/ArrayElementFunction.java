/*
 * JSON function that picks an element of a JSONArray given as the first argument, using the second
 * argument as an index wrapped by the array length.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayElementFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject root, Object[] args) {
        if (args != null && args.length >= 2) {
            Object arrayObj = args[0];
            Object indexObj = args[1];
            if (arrayObj instanceof JSONArray && indexObj instanceof Integer) {
                JSONArray arr = (JSONArray) arrayObj;
                if (arr.length() > 0) {
                    // Java's % keeps the sign, so index 5 on length 3 gives 2, but -1 gives -1,
                    // for which opt returns null.
                    return arr.opt(((Integer) indexObj).intValue() % arr.length());
                }
            }
        }
        return null;
    }
}
