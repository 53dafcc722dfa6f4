/*
 * Declares an empty final class: no fields, constructors or methods.
 */
package unnamed;

public final class EmptyMarkerTwo {
}
