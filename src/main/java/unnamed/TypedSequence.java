package unnamed;

import java.util.Iterator;

public interface TypedSequence<T> {
    @NotNull
    Iterator<T> iterator();
}
