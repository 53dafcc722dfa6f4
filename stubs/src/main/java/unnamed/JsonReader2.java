package unnamed;

import java.io.Reader;

/** Stand-in: com.google.gson.stream.JsonReader under the renamed name the code uses. */
public class JsonReader2 extends com.google.gson.stream.JsonReader {
    public JsonReader2(Reader in) {
        super(in);
    }
}
