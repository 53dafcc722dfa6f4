/*
 * Renders timed metadata during ExoPlayer playback. Each render call reads at most one sample,
 * decodes it with a decoder built for the current stream, and queues the result with its
 * presentation time in a five-slot ring buffer. It then delivers at most one queued entry whose
 * time has been reached. Delivery goes through a Handler on the given looper, or straight to the
 * output when no looper is given. Seeking and disabling empty the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

public final class MetadataRenderer extends RendererBase implements Handler.Callback {

    @Deprecated
    public interface Output extends MetadataOutput {
    }

    /**
     * The what-code for messages posted to outputHandler; handleMessage throws on any other code.
     */
    public static final int MSG_METADATA = 0;

    /**
     * The capacity of the ring buffer. While five entries are waiting, render reads no more input
     * until one of them is delivered.
     */
    public static final int MAX_PENDING_METADATA = 5;

    public final MetadataOutput output;

    public final Handler outputHandler;

    public final MetadataDecoderFactory decoderFactory;

    public final FormatHolder formatHolder;

    public final LongValue buffer;

    /**
     * pendingMetadata and presentationTimesUs are parallel arrays, and a slot index refers to the
     * same entry in both.
     */
    public final Metadata[] pendingMetadata;

    public final long[] presentationTimesUs;

    /**
     * Waiting entries occupy the slots from headIndex through headIndex + pendingCount - 1,
     * counted modulo five.
     */
    public int pendingCount;

    public int headIndex;

    /**
     * Set in onStreamChanged and cleared in onDisabled. render calls it without a null check, so a
     * stream must be set before any sample is decoded.
     */
    public MetadataDecoder decoder;

    public boolean inputStreamEnded;

    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
    }


    public MetadataRenderer(
            MetadataOutput output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
        super(4);
        this.output = HandlerChecks.checkNotNull(output);
        outputHandler =
                outputLooper == null ? null : new Handler(outputLooper, this);
        this.decoderFactory = HandlerChecks.checkNotNull(decoderFactory);
        formatHolder = new FormatHolder();
        buffer = new LongValue();
        pendingMetadata = new Metadata[MAX_PENDING_METADATA];
        presentationTimesUs = new long[MAX_PENDING_METADATA];
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_METADATA) {
            throw new IllegalStateException();
        }
        outputMetadata((Metadata) msg.obj);
        return true;
    }


    @Override
    public void onDisabled() {
        flushPendingMetadata();
        decoder = null;
    }


    public final void flushPendingMetadata() {
        // Clearing the slots drops references to undelivered metadata; it does more than reset the
        // counters.
        Arrays.fill(pendingMetadata, null);
        headIndex = 0;
        pendingCount = 0;
    }


    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        flushPendingMetadata();
        // Input can resume after a reset, so the end-of-stream flag is cleared here.
        inputStreamEnded = false;
    }


    @Override
    public boolean isReady() {
        return true;
    }


    @Override
    public int supportsFormat(Format format) {
        if (decoderFactory.supportsFormat(format)) {
            // Returns 4 when RendererBase.formatSupport accepts the format's DRM data and 2
            // otherwise. Returns 0 when the factory cannot decode the format at all.
            return RendererBase.formatSupport(null, format.drmInitData)
                    ? 4 : 2;
        } else {
            return 0;
        }
    }


    public final void invokeRenderer(Metadata metadata) {
        if (outputHandler != null) {
            outputHandler.obtainMessage(MSG_METADATA, metadata).sendToTarget();
        } else {
            outputMetadata(metadata);
        }
    }


    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // No read happens once the input has ended or the queue is full, which keeps waiting
        // entries from being overwritten.
        if (!inputStreamEnded && pendingCount < MAX_PENDING_METADATA) {
            buffer.clear();
            int result = readSource(formatHolder, buffer, false);
            // Only a read result of -4 is handled as a sample. Any other result skips straight to
            // delivery.
            if (result == -4) {
                if (buffer.isEndOfStream()) {
                    inputStreamEnded = true;
                } else if (!buffer.isDecodeOnly()) {
                    buffer.value = formatHolder.format.subsampleOffsetUs;
                    buffer.flip();
                    try {
                        // Pending entries live in a ring buffer starting at headIndex
                        int index = (headIndex + pendingCount) % MAX_PENDING_METADATA;
                        pendingMetadata[index] = decoder.decode(buffer);
                        presentationTimesUs[index] = buffer.timeUs;
                        pendingCount++;
                    } catch (NativeException e) {
                        // A decoding failure is rethrown as a playback exception tagged with this
                        // renderer's index.
                        throw ExoPlaybackException.createForRenderer(e, getIndex());
                    }
                }
            }
        }

        // Only the head entry is checked, and at most one entry is delivered per call. Later
        // entries whose time has also passed wait for the following calls.
        if (pendingCount > 0 && presentationTimesUs[headIndex] <= positionUs) {
            invokeRenderer(pendingMetadata[headIndex]);
            pendingMetadata[headIndex] = null;
            // Example: a head at slot 4 wraps to slot 0.
            headIndex = (headIndex + 1) % MAX_PENDING_METADATA;
            pendingCount--;
        }
    }


    @Override
    public boolean isEnded() {
        return inputStreamEnded;
    }


    public final void outputMetadata(Metadata metadata) {
        output.onMetadata(metadata);
    }


    @Override
    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
        // Only the first format in the array is used to build the decoder.
        decoder = decoderFactory.createDecoder(formats[0]);
    }
}
