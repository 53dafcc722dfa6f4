package unnamed;

import org.json.JSONObject;

/** Stand-in: a function of an ad SDK's template engine (evaluated over a JSON root) under the renamed name the code uses. */
public interface JsonFunction {
    Object evaluate(JSONObject root, Object[] args);
}
