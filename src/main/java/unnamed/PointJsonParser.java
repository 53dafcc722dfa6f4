package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.component.sdk.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointJsonParser {

    public static PointF readPointObject(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginObject();
        float x = 0.0f;
        float y = 0.0f;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.hashCode();
            if (!nextName.equals("")) {
                if (!nextName.equals("")) {
                    jsonReader.skipValue();
                    continue;
                }
                y = readFloat(jsonReader);
                continue;
            }
            x = readFloat(jsonReader);
        }
        jsonReader.endObject();
        return new PointF(x * scale, y * scale);
    }

    public static PointF readPointArray(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginArray();
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.peek() != JsonToken.END_ARRAY) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return new PointF(x * scale, y * scale);
    }

    public static List<PointF> readPointList(JsonReader jsonReader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
            points.add(readPoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return points;
    }

    public static PointF readPoint(JsonReader jsonReader, float scale) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                return readPointNumber(jsonReader, scale);
            case BEGIN_ARRAY:
                return readPointArray(jsonReader, scale);
            case BEGIN_OBJECT:
                return readPointObject(jsonReader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + jsonReader.peek());
        }
    }

    // Reads a point whose coordinates follow directly inside an already opened array.
    public static PointF readPointNumber(JsonReader jsonReader, float scale) throws IOException {
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static float readFloat(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        switch (peek) {
            case NUMBER:
                return (float) jsonReader.nextDouble();
            case BEGIN_ARRAY: {
                jsonReader.beginArray();
                float value = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return value;
            }
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + peek);
        }
    }

    @ColorInt
    public static int readColor(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        int red = (int) (jsonReader.nextDouble() * 255.0d);
        int green = (int) (jsonReader.nextDouble() * 255.0d);
        int blue = (int) (jsonReader.nextDouble() * 255.0d);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, red, green, blue);
    }
}
