package unnamed;

/** Stand-in: fastjson's com.alibaba.fastjson.support.geo.Geometry (a GeoJSON object and its type) under the renamed name the code uses. */
public abstract class GeoJsonObject {
    public final String type;

    protected GeoJsonObject(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
