/*
 * Builds a flat list of byte ranges to download for a segmented manifest. getChunks walks every
 * period and representation, and addSegmentChunks resolves each segment's index, cached or
 * fetched. For each segment it adds the initialization range, then the index range, then one entry
 * per media segment. Each entry carries a microsecond start time offset by its period start.
 * loadIndex fetches the manifest itself through SegmentIndexLoader.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SegmentChunkSource extends BaseSegmentSource<Manifest, AdaptationSet> {

    public SegmentChunkSource(Uri uri, List<AdaptationSet> adaptationSets, LoadContext options) {
        super(uri, adaptationSets, options);
    }

    /**
     * Appends to the caller's list instead of returning one; duration decides how many media
     * segments of each index are taken.
     */
    public static void addSegmentChunks(DataSource dataSource, Representation r, long offset, long duration, boolean parseErrorTolerant, ArrayList<SegmentEntry> list) throws IOException, InterruptedException {
        for (int i = 0; i < r.segments.size(); i++) {
            Segment segment = r.segments.get(i);
            SegmentIndex index;
            try {
                index = getSegmentIndex(dataSource, r.representationId, segment);
                if (index == null) {
                    // Loading succeeded but there was no index.
                    throw new SegmentIndexException("Missing segment index");
                }
            } catch (IOException e) {
                // In tolerant mode a segment whose index load throws IOException is skipped with
                // nothing added for it; otherwise the exception propagates and entries already
                // added stay in the list.
                if (parseErrorTolerant) {
                    continue;
                } else {
                    throw e;
                }
            }

            // The result is used as the segment count for the period; -1 marks an index with no
            // bound, which is rejected even in tolerant mode because this check sits outside the
            // try.
            int offsetIndex = index.getSegmentNum(duration);
            if (offsetIndex == -1) {
                throw new SegmentIndexException("Unbounded segment index");
            }
            String baseUrl = segment.baseUrl;
            RangedUri initializationUri = segment.getInitializationRange();
            // Initialization and index ranges are stamped with the period start, not a segment
            // time.
            if (initializationUri != null) {
                addInitializationChunk(offset, baseUrl, initializationUri, list);
            }
            RangedUri indexUri = segment.getIndexRange();
            if (indexUri != null) {
                addInitializationChunk(offset, baseUrl, indexUri, list);
            }

            long firstSegmentNum = index.getFirstSegmentNum();
            // Example: first segment number 5 and count 3 give segments 5 through 7; a count of 0
            // makes last smaller than first, so no media entries are added.
            long lastSegmentNum = firstSegmentNum + offsetIndex - 1;
            for (long j = firstSegmentNum; j <= lastSegmentNum; j++) {
                // Index times are relative to the period, so the period start is added to each.
                long timeUs = offset + index.getTimeUs(j);
                RangedUri segmentUri = index.getSegmentUri(j);
                addInitializationChunk(timeUs, baseUrl, segmentUri, list);
            }
        }
    }

    @Nullable
    public static SegmentIndex getSegmentIndex(DataSource dataSource, int trackType, Segment segment) throws IOException, InterruptedException {
        // A cached index avoids any load; otherwise the fetched result is wrapped with the
        // segment's cache key, and a null fetch yields null, which addSegmentChunks turns into an
        // exception.
        SegmentIndex segmentIndex = segment.getCachedIndex();
        if (segmentIndex != null) {
            return segmentIndex;
        }
        ParsedSegmentIndex indexInfo = SegmentIndexLoader.fetchSegmentIndex(dataSource, trackType, segment);
        return indexInfo == null ? null : new CachedSegmentIndex(indexInfo, segment.cacheKey);
    }

    public static void addInitializationChunk(long presentationTimeUs, String baseUrl, RangedUri rangedUri, ArrayList<SegmentEntry> chunks) {
        Uri segmentUri = rangedUri.resolveUri(baseUrl);
        // The RangedUri's start and length select the bytes inside the URI that resolveUri builds
        // from the base URL.
        DataSpec dataSpec = new DataSpec(segmentUri, rangedUri.start, rangedUri.length, null);
        chunks.add(new SegmentEntry(presentationTimeUs, dataSpec));
    }

    @Override
    public List<SegmentEntry> getChunks(DataSource dataSource, Manifest manifest, boolean parseErrorTolerant) throws InterruptedException, IOException {
        ArrayList<SegmentEntry> list = new ArrayList<>();
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            Period period = manifest.getPeriod(i);
            // Period start is kept in milliseconds and converted here to match the microsecond
            // times from the index.
            long offset = TimeUtil.msToUs(period.startMs);
            long duration = manifest.getPeriodDurationUs(i);
            List<Representation> ars = period.representations;
            for (int j = 0; j < ars.size(); j++) {
                Representation ar = ars.get(j);
                addSegmentChunks(dataSource, ar, offset, duration, parseErrorTolerant, list);
            }
        }
        return list;
    }

    @Override
    public Manifest loadIndex(DataSource dataSource, Uri uri) throws IOException {
        return SegmentIndexLoader.load(dataSource, uri);
    }

}
