/*
 * Narrows Type.getTypeName to a non-null result, marked with TypeAnnotation.
 */
package unnamed;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation
public interface TypeName extends Type {
    @Override
    @NotNull
    public String getTypeName();
}
