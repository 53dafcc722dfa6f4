/*
 * Static helpers around Gson's JSON_ELEMENT adapter. parseJsonElement reads one element and maps
 * stream failures onto Gson exception types, writeJsonElement writes one element, and asWriter
 * adapts an Appendable to a Writer. AppendableWriter forwards writes straight to the Appendable.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

public final class JsonStreams {
    public JsonStreams() {
        // Throwing keeps the class static-only even though its constructor is public.
        throw new UnsupportedOperationException();
    }

    public static JsonElement parseJsonElement(JsonReader2 reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // Peeking first tells input that hits EOF before any token, with isEmpty still true,
            // from input that ends partway through a value.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // An empty document reads as JsonNull; running out of input later is a syntax error
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // An unparseable number becomes a syntax error instead of escaping as
            // NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    public static Writer asWriter(Appendable appendable) {
        // An existing Writer is returned as is, with no extra wrapping layer.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    public static void writeJsonElement(JsonElement element, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static final class AppendableWriter extends Writer {
        public final CharBuffer2 buffer = new CharBuffer2();
        public final Appendable appendable;

        @Override
        public void write(int i) throws IOException {
            this.appendable.append((char) i);
        }

        @Override
        public void write(char[] buf, int off, int len) throws IOException {
            CharBuffer2 charBuffer = this.buffer;
            // Pointing the reused buffer at the caller's array avoids a copy. append takes an end
            // index, hence len + off: off 2 and len 3 append chars 2 to 4.
            charBuffer.chars = buf;
            this.appendable.append(charBuffer, off, len + off);
        }

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        /**
         * Nothing is buffered here, so flush and close have no work.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        public static class CharBuffer2 implements CharSequence {
            public char[] chars;

            @Override
            public char charAt(int i) {
                return this.chars[i];
            }

            @Override
            public int length() {
                // Reports the whole array length, not the written slice; append picks the range by
                // start and end.
                return this.chars.length;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(this.chars, start, end - start);
            }
        }
    }
}
