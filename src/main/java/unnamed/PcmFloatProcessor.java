/*
 * Converts linear PCM input to 32-bit float samples. configure records the format, and queueInput
 * decodes each little-endian sample into a reusable native-order direct buffer that getOutput
 * hands over once. isEnded turns true after queueEndOfStream once that output is drained. flush
 * drops pending output and the end flag but keeps the format, while reset also forgets the format
 * and scratch buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmFloatProcessor implements AudioProcessor {

  /**
   * Equals 1/2^31, so a scaled int lands in [-1.0, 1.0): Integer.MIN_VALUE maps to exactly -1.0.
   */
  public static final double INT_TO_FLOAT_SCALE = 4.656612875245797e-10;
  public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

  public int channelCount = -1;
  public int sampleRate = -1;
  public int encoding = 0;
  public ByteBuffer scratchBuffer = EMPTY_BUFFER;
  public ByteBuffer outputBuffer = EMPTY_BUFFER;
  public boolean inputEnded;

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
          throws UnhandledAudioFormatException {
    if (!BuildVersion.isLinearPcm(encoding)) {
      throw new UnhandledAudioFormatException(sampleRate, channelCount, encoding);
    }
    // Returns false and changes nothing when all three values match; a true result tells the
    // caller the format changed. A rejected encoding throws before this point, so the previous
    // format stays.
    if (this.sampleRate == sampleRate
            && this.channelCount == channelCount
            && this.encoding == encoding) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;

    return true;
  }

  @Override
  public boolean isActive() {
    return BuildVersion.isLinearPcm(encoding);
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public int getOutputEncoding() {
    // float output encoding
    return 4;
  }

  @Override
  public int getOutputSampleRateHz() {
    return sampleRate;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // 32-bit input keeps its size, 3-byte input grows to 4 bytes per sample
    boolean isPcm32Bit = encoding == 1073741824;
    int size = inputBuffer.limit() - inputBuffer.position();
    // Example: 300 bytes of 3-byte input hold 100 samples and need 400 output bytes, while 4-byte
    // input maps one to one.
    int outputSize = isPcm32Bit ? size : size / 3 * 4;
    // outputBuffer points at this same object, so the previous output must be consumed before the
    // next queueInput clears and overwrites it.
    if (scratchBuffer.capacity() < outputSize) {
      scratchBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
    } else {
      scratchBuffer.clear();
    }

    int limit = inputBuffer.limit();
    int position = inputBuffer.position();
    if (isPcm32Bit) {
      while (position < limit) {
        int value = (inputBuffer.get(position) & 0xFF)
                | ((inputBuffer.get(position + 1) & 0xFF) << 8)
                | ((inputBuffer.get(position + 2) & 0xFF) << 16)
                | ((inputBuffer.get(position + 3) & 0xFF) << 24);
        position += 4;
        writeFloatSample(value, scratchBuffer);
      }
    } else {
      while (position < limit) {
        // Puts the three little-endian bytes in the top 24 bits with a zero low byte so full scale
        // matches the 4-byte path: bytes 00 00 40 give 0x40000000, which scales to 0.5.
        int value =
                ((inputBuffer.get(position) & 0xFF) << 8)
                        | ((inputBuffer.get(position + 1) & 0xFF) << 16)
                        | ((inputBuffer.get(position + 2) & 0xFF) << 24);
        position += 3;
        writeFloatSample(value, scratchBuffer);
      }
    }

    // Marks all input consumed; flip then sets the limit to the bytes written and the position to
    // 0 for reading.
    inputBuffer.position(inputBuffer.limit());
    scratchBuffer.flip();
    outputBuffer = scratchBuffer;
  }

  public static void writeFloatSample(int value, ByteBuffer buffer) {
    int floatValue = Float.floatToIntBits((float) (INT_TO_FLOAT_SCALE * value));
    if (floatValue == NAN_BITS) {
      floatValue = Float.floatToIntBits(0f);
    }
    buffer.putInt(floatValue);
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // A second call before more input returns EMPTY_BUFFER, which is the state isEnded checks for.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public void flush() {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
  }

  @Override
  public void reset() {
    flush();
    sampleRate = -1;
    channelCount = -1;
    encoding = 0;
    scratchBuffer = EMPTY_BUFFER;
  }
}
