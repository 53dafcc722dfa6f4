package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EmsgEncoder {

  public final ByteArrayOutputStream byteStream;
  public final DataOutputStream dataStream;

  /**
   * Creates a new emsg encoder with a reusable byte array backed stream.
   */
  public EmsgEncoder() {
    byteStream = new ByteArrayOutputStream(/* size= */ 512);
    dataStream = new DataOutputStream(byteStream);
  }

  /**
   * Returns a byte array containing an encoded emsg that corresponds to the given metadata.
   *
   * @param metadata The metadata to encode.
   * @param timescale The sample timestamps timescale.
   * @return The serialized byte array.
   */
  @Nullable
  public byte[] encode(EventMessage metadata, long timescale) {
    Checks.checkArgument(timescale >= 0);

    byteStream.reset();
    try {
      writeString(dataStream, metadata.schemeIdUri);
      String val = metadata.value != null ? metadata.value : "";
      writeString(dataStream, val);
      writeUnsignedInt(dataStream, timescale);
      long presentationTimeUs =
          ExtractorUtil.scaleLargeTimestamp(metadata.presentationTimeUs, timescale,
              1000000L);
      writeUnsignedInt(dataStream, presentationTimeUs);
      long durationMs =
          ExtractorUtil.scaleLargeTimestamp(metadata.durationMs, timescale, 1000L);
      writeUnsignedInt(dataStream, durationMs);
      writeUnsignedInt(dataStream, metadata.id);
      dataStream.write(metadata.messageData);
      dataStream.flush();
      return byteStream.toByteArray();
    } catch (IOException ioException) { // not expected.
      throw new RuntimeException(ioException);
    }
  }

  public static void writeUnsignedInt(DataOutputStream output, long value) throws IOException {
    output.writeByte((int) (value >>> 24) & 0xFF);
    output.writeByte((int) (value >>> 16) & 0xFF);
    output.writeByte((int) (value >>> 8) & 0xFF);
    output.writeByte((int) value & 0xFF);
  }

  public static void writeString(DataOutputStream output, String str) throws IOException {
    output.writeBytes(str);
    output.writeByte(0);
  }
}
