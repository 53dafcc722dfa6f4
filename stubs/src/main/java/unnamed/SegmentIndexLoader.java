package unnamed;

import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Stand-in: com.google.android.exoplayer2.source.dash.DashUtil (load a DASH manifest; read a representation's sidx) for single-segment representations (SegmentBase with indexRange). */
public final class SegmentIndexLoader {
    private SegmentIndexLoader() {
    }

    /**
     * Reads only Period, Representation and SegmentBase elements and a Representation's own
     * BaseURL; ExoPlayer's DashManifestParser also handles SegmentTemplate and SegmentList and
     * resolves BaseURL elements at the MPD, Period and AdaptationSet levels.
     */
    public static Manifest load(DataSource dataSource, Uri uri) throws IOException {
        byte[] xml = readAll(dataSource, new DataSpec(uri, 0, -1));
        Element mpd;
        try {
            mpd = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        } catch (Exception e) {
            throw new SegmentIndexException("Bad manifest: " + e.getMessage());
        }
        List<Period> periods = new ArrayList<>();
        NodeList periodNodes = mpd.getElementsByTagName("Period");
        for (int p = 0; p < periodNodes.getLength(); p++) {
            Element period = (Element) periodNodes.item(p);
            List<Representation> representations = new ArrayList<>();
            NodeList reps = period.getElementsByTagName("Representation");
            for (int r = 0; r < reps.getLength(); r++) {
                Element rep = (Element) reps.item(r);
                String base = resolve(uri.toString(), text(rep, "BaseURL"));
                Element segmentBase = child(rep, "SegmentBase");
                RangedUri init = null;
                RangedUri index = null;
                if (segmentBase != null) {
                    index = range(segmentBase.getAttribute("indexRange"));
                    Element initialization = child(segmentBase, "Initialization");
                    init = initialization == null ? null : range(initialization.getAttribute("range"));
                }
                int id = r;
                try {
                    id = Integer.parseInt(rep.getAttribute("id"));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids keep their position
                }
                representations.add(new Representation(id, Collections.singletonList(new Segment(base, base, init, index))));
            }
            // A Period without a start attribute gets 0 here; ExoPlayer's parser derives it from
            // the previous period's start and duration.
            periods.add(new Period(durationMs(period.getAttribute("start"), 0), representations));
        }
        // A missing duration gives -1 here, where ExoPlayer uses C.TIME_UNSET.
        return new Manifest(durationMs(mpd.getAttribute("mediaPresentationDuration"), -1), periods);
    }

    /** Reads the segment's sidx box from its index range; null when it has none. */
    public static ParsedSegmentIndex fetchSegmentIndex(DataSource dataSource, int trackType, Segment segment) throws IOException {
        RangedUri indexUri = segment.getIndexRange();
        if (indexUri == null) {
            return null;
        }
        byte[] box = readAll(dataSource, new DataSpec(indexUri.resolveUri(segment.baseUrl), indexUri.start, indexUri.length, segment.cacheKey));
        ParsableByteArray sidx = new ParsableByteArray();
        sidx.reset(box, box.length);
        sidx.skipBytes(4);
        if (sidx.readInt() != ExtractorUtil.stringToTag("sidx")) {
            return null;
        }
        int version = sidx.readUnsignedByte();
        sidx.skipBytes(3 + 4);
        long timescale = sidx.readUnsignedInt();
        long earliestTime = version == 0 ? sidx.readUnsignedInt() : sidx.readLong();
        long offset = indexUri.start + indexUri.length + (version == 0 ? sidx.readUnsignedInt() : sidx.readLong());
        sidx.skipBytes(2);
        int count = sidx.readUnsignedShort();
        int[] sizes = new int[count];
        long[] offsets = new long[count];
        long[] timesUs = new long[count];
        long time = earliestTime;
        for (int i = 0; i < count; i++) {
            // The top bit, the reference type, is masked off, so entries pointing to further sidx
            // boxes are read as media; ExoPlayer's extractor throws a ParserException for them.
            sizes[i] = sidx.readInt() & 0x7FFFFFFF;
            offsets[i] = offset;
            timesUs[i] = ExtractorUtil.scaleLargeTimestamp(time, 1000000L, timescale);
            time += sidx.readUnsignedInt();
            sidx.skipBytes(4);
            offset += sizes[i];
        }
        return new ParsedSegmentIndex(sizes, offsets, timesUs);
    }

    private static byte[] readAll(DataSource dataSource, DataSpec spec) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            dataSource.open(spec);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = dataSource.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            dataSource.close();
        }
        return out.toByteArray();
    }

    private static Element child(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    private static String text(Element parent, String name) {
        Element e = child(parent, name);
        return e == null ? "" : e.getTextContent().trim();
    }

    private static String resolve(String base, String reference) {
        return reference.isEmpty() ? base : java.net.URI.create(base).resolve(reference).toString();
    }

    /** "first-last" as a RangedUri of the base URL. */
    private static RangedUri range(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] ends = value.split("-");
        long start = Long.parseLong(ends[0]);
        return new RangedUri(null, start, Long.parseLong(ends[1]) - start + 1);
    }

    private static long durationMs(String iso, long fallback) {
        return iso == null || iso.isEmpty() ? fallback : Duration.parse(iso).toMillis();
    }
}
