/*
 * Reads one JSON object's fields into a Parsed record, matching names against three options by
 * index. Fields that are not present stay null or false.
 */
package unnamed;

import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class StreamParser {

    public static final JsonReader.Options nameOptions = JsonReader.Options.of("", "mm", "");

    public static Parsed parse(JsonReader reader) throws IOException {
        String origin = null;
        Parsed.Kind parsed = null;
        boolean dirty = false;

        while(reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for names not listed,
            // which the default branch skips along with their values.
            switch(reader.selectName(nameOptions)) {
                case 0:
                    origin = reader.nextString();
                    break;
                case 1:
                    parsed = Parsed.Kind.fromValue(reader.nextInt());
                    break;
                case 2:
                    dirty = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new Parsed(origin, parsed, dirty);
    }
}
