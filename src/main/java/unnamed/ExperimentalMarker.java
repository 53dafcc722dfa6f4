/*
 * Empty interface carrying the Marker annotation; it declares no members.
 */
package unnamed;

@Marker 
public interface ExperimentalMarker {
}
