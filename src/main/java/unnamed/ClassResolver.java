/*
 * Declares a single lookup that maps a Java class to a resolved-class result.
 */
package unnamed;

public interface ClassResolver {

    ResolvedClass resolve(Class<?> cls);

}
