/*
 * Empty final subclass of PlaceholderBase; it adds no members or behavior.
 */
package unnamed;

public final class MetadataPlaceholder extends PlaceholderBase {
}
