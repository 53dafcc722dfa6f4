package unnamed;

import java.util.List;

/** Stand-in: a DASH representation (its id and media segments) under the name the code uses. */
public final class Representation {
    public final int representationId;
    public final List<Segment> segments;

    public Representation(int representationId, List<Segment> segments) {
        this.representationId = representationId;
        this.segments = segments;
    }
}
