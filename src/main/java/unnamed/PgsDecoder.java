/*
 * Decodes PGS subtitle packets into bitmap frames. decode first tries to zlib-inflate the input
 * into a reusable buffer. It then walks segments, each made of a type byte and a 16-bit length,
 * and feeds palette, object and composition segments into one shared PictureBuilder. At each end
 * segment it asks the builder for a frame. The builder gathers video size, plane position and
 * size, a 256-entry ARGB palette and run-length coded pixel bytes, then expands the runs into a
 * bitmap placed as fractions of the video size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** A {@link SubtitleDecoder} that decodes PGS subtitles. */
public final class PgsDecoder extends SubtitleDecoder {

  /**
   * Segment type codes that readSegment dispatches on; any other type is skipped using its
   * declared length.
   */
  public static final int SEGMENT_PALETTE = 0x14;
  public static final int SEGMENT_OBJECT = 0x15;
  public static final int SEGMENT_COMPOSITION = 0x16;
  public static final int SEGMENT_END = 0x80;

  /**
   * First byte of a zlib stream; inflate tries decompression only when the packet starts with it.
   */
  public static final byte ZLIB_HEADER = 0x78;

  public final ParsableByteArray reader;
  public final PictureBuilder pictureBuilder;

  /**
   * Created on the first compressed packet and then reused. inflateBuffer keeps its grown size
   * across packets, and outputPos holds how many bytes the last inflate produced.
   */
  public Inflater inflater;
  public byte[] inflateBuffer;
  public int outputPos;

  public PgsDecoder() {
    super("PgsDecoder");
    reader = new ParsableByteArray();
    pictureBuilder = new PictureBuilder();
  }

  @Override
  public DecodeResult decode(byte[] data, int size, boolean reset) throws DecoderException {
    // Segments are read from the inflated bytes only when inflation finished; otherwise the raw
    // packet is parsed as it is.
    if (inflate(data, size)) {
      reader.reset(inflateBuffer, outputPos);
    } else {
      reader.reset(data, size);
    }
    // Decode segments until there are no more.
    pictureBuilder.reset();
    List<SubtitleFrame> cues = new ArrayList<>();
    // Three bytes is the smallest segment header (type plus length), so a shorter tail is ignored.
    while (reader.bytesLeft() >= 3) {
      SubtitleFrame cue = readSegment(reader, pictureBuilder);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new SubtitleOutput(Collections.unmodifiableList(cues));
  }

  public final boolean inflate(byte[] data, int size) {
    // Checking size first keeps data[0] from being read on an empty packet.
    if (size == 0 || data[0] != ZLIB_HEADER) {
      // The data doesn't contain a valid ZLIB header.
      return false;
    }
    if (inflater == null) {
      inflater = new Inflater();
      // Pick an estimated maximum decompressed size based on the uncompressed data size.
      inflateBuffer = new byte[size];
    }
    outputPos = 0;
    inflater.setInput(data, 0, size);
    try {
      // The loop stops at end of stream or when the inflater wants more input or a dictionary.
      // Only a finished stream counts as success, so truncated data falls back to raw parsing.
      while (!inflater.finished() && !inflater.needsDictionary() && !inflater.needsInput()) {
        // Grow the size of inflateBuffer if necessary.
        if (outputPos == inflateBuffer.length) {
          // size is at least 1 here, so doubling always grows the buffer; for example 100 bytes
          // becomes 200, then 400.
          inflateBuffer = Arrays.copyOf(inflateBuffer, inflateBuffer.length * 2);
        }
        outputPos += inflater.inflate(inflateBuffer, outputPos, inflateBuffer.length - outputPos);
      }
      return inflater.finished();
    } catch (DataFormatException e) {
      return false;
    } finally {
      // Resetting in finally readies the same Inflater for the next packet, whether this one
      // succeeded or threw.
      inflater.reset();
    }
  }

  /**
   * Reads one segment header and dispatches the payload. Afterwards the reader jumps to the
   * declared end, so a handler that reads less or nothing does not misalign the next segment.
   */
  public static SubtitleFrame readSegment(ParsableByteArray reader, PictureBuilder pictureBuilder) {
    int limit = reader.limit();
    int segmentType = reader.readUnsignedByte();
    int segmentLength = reader.readUnsignedShort();
    int nextSegmentPosition = reader.getPosition() + segmentLength;
    SubtitleFrame cue = null;
    // If the declared length runs past the data, moving to limit leaves fewer than 3 bytes, which
    // ends decode's loop.
    if (nextSegmentPosition > limit) {
      reader.setPosition(limit);
      return null;
    }
    switch (segmentType) {
      case SEGMENT_PALETTE:
        pictureBuilder.parsePalette(reader, segmentLength);
        break;
      case SEGMENT_OBJECT:
        pictureBuilder.parseObject(reader, segmentLength);
        break;
      case SEGMENT_COMPOSITION:
        pictureBuilder.parseComposition(reader, segmentLength);
        break;
      case SEGMENT_END:
        cue = pictureBuilder.buildFrame();
        // Clearing after each end segment keeps one display set's data out of the next frame.
        pictureBuilder.reset();
        break;
      default:
        // Do nothing.
        break;
    }
    reader.setPosition(nextSegmentPosition);
    return cue;
  }

  /**
   * Parse methods fill this state in whatever order segments arrive, and buildFrame consumes it;
   * decode and every end segment reset it.
   */
  public static final class PictureBuilder {

    public final ParsableByteArray objectData;
    /**
     * Indexed by the colour byte 0–255 and holding packed ARGB; entries never set stay 0, which is
     * fully transparent.
     */
    public final int[] colors;

    public int videoWidth;
    public int videoHeight;
    public int planeOffsetX;
    public int planeOffsetY;
    public int planeWidth;
    public int planeHeight;
    /**
     * Set only by parsePalette; buildFrame returns null while it is false.
     */
    public boolean isLoading;

    public PictureBuilder() {
      objectData = new ParsableByteArray();
      colors = new int[256];
    }

    /**
     * Returns null unless the video and plane sizes are known, a palette was loaded and the object
     * data arrived in full, meaning the position has reached the limit.
     */
    public SubtitleFrame buildFrame() {
      if (videoWidth == 0
          || videoHeight == 0
          || planeWidth == 0
          || planeHeight == 0
          || objectData.limit() == 0
          || objectData.getPosition() != objectData.limit()
          || !isLoading) {
        return null;
      }

      // parseObject left the position at the end of the received bytes, so it must be rewound
      // before decoding.
      objectData.setPosition(0);
      int[] argbPixels = new int[planeWidth * planeHeight];
      int argbPixelIndex = 0;
      // A non-zero byte is one pixel of that palette colour. A zero byte is followed by a flag
      // byte: 0 emits nothing, bit 0x40 makes a 14-bit length that uses the next byte, and bit
      // 0x80 means a palette index follows, otherwise the run is 0. For example, 0x00 0xC1 0x20
      // 0x05 gives (1<<8)|0x20 = 288 pixels of colors[5].
      while (argbPixelIndex < argbPixels.length) {
        int colorIndex = objectData.readUnsignedByte();
        if (colorIndex != 0) {
          argbPixels[argbPixelIndex++] = colors[colorIndex];
        } else {
          int switchBits = objectData.readUnsignedByte();
          if (switchBits != 0) {
            int runLength =
                (switchBits & 0x40) == 0
                    ? (switchBits & 0x3F)
                    : (((switchBits & 0x3F) << 8) | objectData.readUnsignedByte());
            int color = (switchBits & 0x80) == 0 ? 0 : colors[objectData.readUnsignedByte()];
            // The fill end is clamped to the array size, so an overlong last run cannot overflow;
            // the index then passes the length and the loop ends.
            Arrays.fill(
                argbPixels,
                argbPixelIndex,
                Math.min(argbPixelIndex + runLength, argbPixels.length),
                color);
            argbPixelIndex += runLength;
          }
        }
      }

      // The bitmap takes the packed ARGB ints directly. The frame then gives offsets and sizes as
      // fractions of the video; for example, planeOffsetX 480 in a 1920-wide video gives 0.25.
      Bitmap bitmap =
          Bitmap.createBitmap(argbPixels, planeWidth, planeHeight, Bitmap.Config.ARGB_8888);

      // Position and size relative to the video dimensions.
      return new SubtitleFrame(
          bitmap,
              (float) planeOffsetX / videoWidth, 0,
              (float) planeOffsetY / videoHeight, 0,
              (float) planeWidth / videoWidth,
              (float) planeHeight / videoHeight);
    }

    /**
     * Each entry is 5 bytes: index, Y, Cr, Cb and alpha. A 12-byte segment gives 12/5 = 2 entries,
     * because integer division drops the 2 header bytes.
     */
    public final void parsePalette(ParsableByteArray data, int segmentLength) {
      if (segmentLength % 5 != 2) {
        // Length of payload must be 2 (header) + 5n (entry size).
        return;
      }
      data.skipBytes(2);
      // Colours not listed in this segment become transparent 0.
      Arrays.fill(colors, 0);
      int entryCount = segmentLength / 5;
      for (int i = 0; i < entryCount; i++) {
        int index = data.readUnsignedByte();
        int y = data.readUnsignedByte();
        int cr = data.readUnsignedByte();
        int cb = data.readUnsignedByte();
        int a = data.readUnsignedByte();
        double yDouble = y;
        double crDouble = cr - 128;
        double cbDouble = cb - 128;
        // Converts YCrCb to RGB with BT.601 coefficients, clamps each channel to 0–255 and packs
        // them as alpha, red, green, blue; Y=128 with Cr=Cb=128 gives grey 128,128,128.
        colors[index] =
            (a << 24)
                | (ExtractorUtil.clamp((int) (yDouble + (1.402 * crDouble)), 0, 255) << 16)
                | (ExtractorUtil.clamp((int) (yDouble - (0.34414 * cbDouble) - (0.71414 * crDouble)), 0, 255) << 8)
                | ExtractorUtil.clamp((int) (yDouble + (1.772 * cbDouble)), 0, 255);
      }
      isLoading = true;
    }

    public final void parseObject(ParsableByteArray data, int segmentLength) {
      if (segmentLength < 4) {
        return;
      }
      data.skipBytes(3);
      boolean isBase = (data.readUnsignedByte() & 0x80) != 0;
      // Four bytes are already consumed: the three skipped bytes plus the flag byte.
      int bytesRemaining = segmentLength - 4;

      if (isBase) {
        if (bytesRemaining < 7) {
          return; // Malformed: not enough data for required fields.
        }
        // Only a first fragment, marked by bit 0x80 of the flag byte, carries the total length and
        // plane size, and it resizes objectData.
        int totalLength = data.readUnsignedInt24();
        if (totalLength < 4) {
          return; // Malformed: does not contain object width/height.
        }
        planeWidth = data.readUnsignedShort();
        planeHeight = data.readUnsignedShort();
        // totalLength includes the 4 width and height bytes; for example, 1004 leaves 1000 bytes
        // of run-length data.
        objectData.reset(totalLength - 4); // exclude object width/height
        // 7 is the 3-byte length plus two 2-byte sizes.
        bytesRemaining -= 7;
      }

      int position = objectData.getPosition();
      int limit = objectData.limit();
      // A continuation fragment that comes before any first fragment finds limit 0 and is dropped;
      // bytes past the declared total are ignored.
      if (position < limit && bytesRemaining > 0) {
        int bytesToRead = Math.min(bytesRemaining, limit - position);
        data.readBytes(objectData.data, position, bytesToRead);
        objectData.setPosition(position + bytesToRead);
      }
    }

    public final void parseComposition(ParsableByteArray data, int segmentLength) {
      // 19 bytes covers 4 bytes of video size, 11 skipped bytes and 4 bytes of plane offset.
      if (segmentLength < 19) {
        return;
      }
      videoWidth = data.readUnsignedShort();
      videoHeight = data.readUnsignedShort();
      data.skipBytes(11); // Ignore other fields.
      planeOffsetX = data.readUnsignedShort();
      planeOffsetY = data.readUnsignedShort();
    }

    /**
     * Clears everything except the palette array, whose old entries stay until the next palette
     * segment; because isLoading turns false, buildFrame still returns null until that palette
     * arrives.
     */
    public void reset() {
      videoWidth = 0;
      videoHeight = 0;
      planeOffsetX = 0;
      planeOffsetY = 0;
      planeWidth = 0;
      planeHeight = 0;
      objectData.reset(0);
      isLoading = false;
    }
  }
}
