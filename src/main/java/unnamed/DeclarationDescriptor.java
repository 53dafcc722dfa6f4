/*
 * Describes a declared class-like type parameterized by T. It covers names, visibility, modifier
 * flags, type parameters, supertypes, superclasses, members, constructors and nested classes, plus
 * a nullable container of type T. The interface only declares queries. isSameAs and the
 * VersionMarkers methods carry SinceVersion annotations.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DeclarationDescriptor<T> extends DeclarationBase, TypeOwner, Named {
    @Override
    boolean equals(@Nullable2 Object other);

    @NotNull
    List<TypeParameter> getTypeParameters();

    @Nullable2
    Visibility getVisibility();

    @Override
    int hashCode();

    boolean isInner();

    boolean isAnnotation();

    /**
     * A separate comparison from equals, annotated SinceVersion 1.1.
     */
    @SinceVersion(version = "1.1")
    boolean isSameAs(@Nullable2 Object other);

    @NotNull
    List<SuperType> getSupertypes();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    @Nullable2
    T getContainer();

    boolean isOperator();

    @Override
    @NotNull
    Collection<Member<?>> getDeclaredMembers();

    @NotNull
    Collection<Constructor<T>> getConstructors();

    boolean isInterface();

    /**
     * Both getName and getQualifiedName may return null, so callers must handle declarations
     * without a name.
     */
    @Nullable2
    String getName();

    boolean isSealed();

    @NotNull
    Collection<DeclarationDescriptor<?>> getNestedClasses();

    @Nullable2
    String getQualifiedName();

    /**
     * The element bound means each listed superclass describes a subtype of T.
     */
    @NotNull
    List<DeclarationDescriptor<? extends T>> getSuperclasses();

    boolean isValue();

    /**
     * Empty static methods whose only content is their SinceVersion annotation; calling them does
     * nothing.
     */
    public static final class VersionMarkers {
        @SinceVersion(version = "1.3")
        public static void markVersion13() {
        }

        @SinceVersion(version = "1.4")
        public static void markVersion14() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11A() {
        }

        @SinceVersion(version = "1.5")
        public static void markVersion15() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11B() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11C() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11D() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11E() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11F() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11G() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11H() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11I() {
        }

        @SinceVersion(version = "1.1")
        public static void markVersion11J() {
        }
    }
}
