/*
 * Declares an empty interface annotated with SinceVersion version 1.3.
 */
package unnamed;

@SinceVersion(version = "1.3")
public interface VersionedApi {
}
