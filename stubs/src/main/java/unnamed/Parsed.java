package unnamed;

/** Stand-in: com.airbnb.lottie.model.content.MergePaths (name, mode, hidden) under the renamed name the code uses. */
public class Parsed {
    public final String name;
    public final Kind kind;
    public final boolean hidden;

    public Parsed(String name, Kind kind, boolean hidden) {
        this.name = name;
        this.kind = kind;
        this.hidden = hidden;
    }

    /** Stand-in: MergePaths.MergePathsMode. */
    public enum Kind {
        MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS;

        public static Kind fromValue(int id) {
            switch (id) {
                case 2:
                    return ADD;
                case 3:
                    return SUBTRACT;
                case 4:
                    return INTERSECT;
                case 5:
                    return EXCLUDE_INTERSECTIONS;
                default:
                    return MERGE;
            }
        }
    }
}
