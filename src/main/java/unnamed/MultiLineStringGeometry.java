/*
 * Models a MultiLineString geometry whose coordinates nest arrays per line, per point and per axis
 * value, with the annotation listing type, bbox and coordinates as the field order.
 */
package unnamed;

@GeoType(typeName = "MultiLineString", orders = {"type", "bbox", "coordinates"})
public class MultiLineStringGeometry extends GeoJsonObject {
  public double[][][] coordinates;

  public MultiLineStringGeometry() {
    super("MultiLineString");
  }

  public void setCoordinates(double[][][] coordinates) {
    this.coordinates = coordinates;
  }

  public double[][][] getCoordinates() {
    return coordinates;
  }
}
