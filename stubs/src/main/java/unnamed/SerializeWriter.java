package unnamed;

/** Stand-in: com.alibaba.fastjson.serializer.SerializeWriter: JSON text into a buffer, with its features. */
public final class SerializeWriter {
    private final StringBuilder out = new StringBuilder();
    public int features;
    public boolean directWrite;

    public SerializeWriter(SerializerFeature... features) {
        for (SerializerFeature feature : features) {
            this.features |= feature.mask;
        }
    }

    public boolean isEnabled(SerializerFeature feature) {
        return (features & feature.mask) != 0;
    }

    public SerializeWriter append(String text) {
        out.append(text);
        return this;
    }

    public SerializeWriter append(char c) {
        out.append(c);
        return this;
    }

    public void write(int c) {
        out.append((char) c);
    }

    public void write(String text) {
        out.append(text);
    }

    public void writeInt(int value) {
        out.append(value);
    }

    public void writeLong(long value) {
        out.append(value);
    }

    public void writeNull() {
        out.append("null");
    }

    /** null, or the empty form the feature asks for when it is enabled. */
    public void writeNull(SerializerFeature feature) {
        if (feature == SerializerFeature.WriteNullListAsEmpty && isEnabled(feature)) {
            out.append("[]");
        } else if (feature == SerializerFeature.WriteNullNumberAsZero && isEnabled(feature)) {
            out.append('0');
        } else {
            writeNull();
        }
    }

    /** A quoted, escaped JSON string. */
    public void writeString(String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
