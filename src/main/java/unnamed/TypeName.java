package unnamed;

import java.lang.reflect.Type;

@TypeAnnotation
public interface TypeName extends Type {
    @Override
    @NotNull
    public String getTypeName();
}
