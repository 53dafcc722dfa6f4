/*
 * Parses a RawCC closed-caption stream with a three-state machine. It reads a file header holding
 * a tag and a version, then repeated sample headers that each give a timestamp and a chunk count.
 * The chunks that follow are 3 bytes each and go to a single track as one sample. The scratch
 * buffer is reused for every header and chunk, state carries progress between read calls, and init
 * must run first because readSamples writes to trackOutput.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * Extracts closed-caption samples from RawCC input.
 */
public final class RawCcExtractor implements Extractor {

    public static final int STATE_FINDING_HEADER = 0;
    public static final int STATE_READING_SAMPLE_HEADER = 1;
    public static final int STATE_READING_PAYLOAD = 2;

    public static final int HEADER_SIZE = 8;
    public static final int LENGTH_FIELD_SIZE = 4;
    public static final int SIGNATURE_SIZE = 8;
    /**
     * The largest sample header: an 8-byte timestamp plus a 1-byte chunk count, which also sizes
     * scratch.
     */
    public static final int SAMPLE_HEADER_SIZE = 9;

    public static final int RAW_CC_TAG = ExtractorUtil.stringToTag("");

    public final Format format;
    public final ParsableByteArray scratch;

    public int state = STATE_FINDING_HEADER;
    public int version;
    public int chunksRemaining;
    public long timestampUs;
    public int sampleSize;

    public TrackOutput trackOutput;

    public RawCcExtractor(Format format) {
        this.format = format;
        scratch = new ParsableByteArray(SAMPLE_HEADER_SIZE);
    }

    @Override
    public void init(ExtractorOutput output) {
        // The input cannot be sought and its duration is unset.
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        trackOutput = output.track(0, 3);
        output.endTracks();
        trackOutput.format(format);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        scratch.reset();
        input.peekFully(scratch.data, 0, SIGNATURE_SIZE);
        // Of the 8 peeked bytes, only the first int is compared with the tag.
        return scratch.readInt() == RAW_CC_TAG;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException, InterruptedException {

        // Returns only after a whole sample is written (0) or the input ends at a header boundary
        // (-1); a file header falls through to its first sample header within the same call.
        while (true) {
            switch (state) {
                case STATE_FINDING_HEADER:

                    if (!readFileHeader(input)) {
                        return -1;
                    }
                    state = STATE_READING_SAMPLE_HEADER;

                    break;
                case STATE_READING_SAMPLE_HEADER:

                    if (readSampleHeader(input)) {
                        state = STATE_READING_PAYLOAD;
                    } else {
                        state = STATE_FINDING_HEADER;
                        // Going back to STATE_FINDING_HEADER means that a later read expects a new
                        // file header.
                        return -1;
                    }

                    break;
                case STATE_READING_PAYLOAD:

                    readSamples(input);
                    state = STATE_READING_SAMPLE_HEADER;
                    return 0;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Every seek restarts at the file header, whatever position and timeUs are given.
        state = STATE_FINDING_HEADER;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public final boolean readFileHeader(ExtractorInput input)
            throws IOException, InterruptedException {

        scratch.reset();
        // The true flag lets a clean end of input return false instead of throwing, and read turns
        // that into -1.
        if (input.readFully(scratch.data, 0, HEADER_SIZE, true)) {
            if (scratch.readInt() != RAW_CC_TAG) {
                throw new IOException("Input not RawCC");
            }
            version = scratch.readUnsignedByte();
            return true;
        }
        return false;
    }

    public final boolean readSampleHeader(ExtractorInput input)
            throws IOException, InterruptedException {

        scratch.reset();
        if (version == 0) {
            if (!input.readFully(scratch.data, 0, LENGTH_FIELD_SIZE + 1, true)) {
                return false;
            }
            // Multiplying in long before dividing keeps precision and avoids int overflow: a value
            // of 90000 gives 90000 * 1000 / 45 = 2000000 µs.
            timestampUs = scratch.readUnsignedInt() * 1000L / 45L;
        } else if (version == 1) {
            if (!input.readFully(scratch.data, 0, SAMPLE_HEADER_SIZE, true)) {
                return false;
            }
            timestampUs = scratch.readLong();
        } else {
            throw new ParserException("Unsupported version number: " + version);
        }

        // Both versions end with a one-byte chunk count from 0 to 255, and sampleSize restarts for
        // the new sample.
        chunksRemaining = scratch.readUnsignedByte();
        sampleSize = 0;

        return true;
    }

    public final void readSamples(ExtractorInput input)
            throws IOException, InterruptedException {

        while (chunksRemaining > 0) {
            scratch.reset();
            // Each chunk is exactly 3 bytes, so 4 chunks make a 12-byte sample; this readFully
            // call does not allow end of input, so input that ends mid-chunk raises an error.
            input.readFully(scratch.data, 0, 3);
            trackOutput.sampleData(scratch, 3);
            sampleSize += 3;
            chunksRemaining--;
        }

        // A header with zero chunks writes no metadata, so no empty sample is emitted.
        if (sampleSize > 0) {
            trackOutput.sampleMetadata(timestampUs, 1,
                sampleSize, 0, null);
        }
    }
}
