package unnamed;

import java.util.Collection;

/** Stand-in: kotlin.reflect.KDeclarationContainer under the renamed name the code uses. */
public interface DeclarationBase {
    Collection<Member<?>> getDeclaredMembers();
}
