package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: com.alibaba.fastjson.JSONPObject (a JSONP call: function name and parameters) under the renamed name the code uses. */
public class JsonArray {
    public final String function;
    public final List<Object> parameters = new ArrayList<>();

    public JsonArray(String function) {
        this.function = function;
    }

    public void add(Object parameter) {
        parameters.add(parameter);
    }
}
