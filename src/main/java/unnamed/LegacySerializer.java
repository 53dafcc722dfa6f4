/*
 * Marks a deprecated serializer type that adds nothing to Serializable2.
 */
package unnamed;

@Deprecated
public interface LegacySerializer extends Serializable2 {

}
