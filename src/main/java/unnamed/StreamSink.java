package unnamed;

import java.io.IOException;

public interface StreamSink {
    void accept(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    interface SinkProvider {
        StreamSink create();
    }

    void close() throws IOException;
}
