/*
 * Wraps a Java Class as a lightweight class reference that works out Kotlin-style qualified and
 * simple names without Kotlin reflection. A static table records each listed function interface
 * together with its position in the list. Name lookups try the Clamp mappings first and fall back
 * to the plain Java names. Equality and hashing both go through mf0.c0, so they agree with each
 * other.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ClassReference implements ClassSupplier {
    public static final Map classIds;

    static {
        // function interfaces in arity order; the position is the stored id
        Iterable<Class> kClasses = CollectionsKt.listOf(new Class[]{
                Action.class, Function1.class, PairMapper.class, ThreeArgFunction.class,
                FourArgFunction.class, TokenProvider.class, SixArgFunction.class, SevenArgFunction.class,
                ConfigurableSource.class, NineArgFunction.class, TenArgFunction.class, ElevenArgFunction.class,
                TwelveArgFunction.class, ThirteenArgFunction.class, FourteenArgFunction.class, FifteenArgFunction.class,
                SixteenArgFunction.class, SeventeenArgFunction.class, EighteenArgFunction.class, NineteenArgFunction.class,
                SharedCallback.class, TwentyOneArgFunction.class, TwentyTwoArgFunction.class
        });
        // The list is presized from the source's size, or 10 when that is unknown, and pairs each
        // class with its zero-based index.
        ArrayList<Pair2> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kClasses, 10));
        int i = 0;
        for (Object obj : kClasses) {
            int i2 = i + 1;
            // Overflow guard that throws once the counter wraps negative; the 23 entries here
            // cannot reach that point.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            pairs.add(new Pair2((Class) obj, i));
            i = i2;
        }
        // The map is built from these (class, index) pairs, so Action.class pairs with 0 and
        // TwentyTwoArgFunction.class with 22.
        classIds = MapHelpers.mapOfList(pairs);
    }

    public final Class jClass;

    public ClassReference(Class jClass) {
        // getClass() is called only for its side effect: a null jClass throws NullPointerException
        // here, at construction, rather than later.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class getType() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        Class<?> cls = this.jClass;
        cls.getClass();

        // Anonymous and local classes have no qualified name, so the result is null.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }

        // For arrays, a primitive component that Clamp maps yields that mapped name with Array
        // appended; every other array, including object arrays, is kotlin.Array.
        if (cls.isArray()) {
            Class<?> component = cls.getComponentType();
            String wrapped = component.isPrimitive() ? Clamp.kotlinQualifiedName(component.getName()) : null;
            return wrapped != null ? wrapped.concat("Array") : "kotlin.Array";
        }

        String mapped = Clamp.kotlinQualifiedName(cls.getName());
        return mapped != null ? mapped : cls.getCanonicalName();
    }

    public final String getSimpleName() {
        Class<?> cls = this.jClass;
        cls.getClass();

        if (cls.isAnonymousClass()) {
            return null;
        }

        // Local classes drop the enclosing method or constructor name prefix so that only the
        // class's own name remains.
        if (cls.isLocalClass()) {
            String simple = cls.getSimpleName();

            // 1. In a method
            Method m = cls.getEnclosingMethod();
            if (m != null) {
                // substringAfter returns the name unchanged when the method name plus $ is absent;
                // for example, run$Helper inside a method run gives Helper.
                return StringsKt.substringAfter(simple, m.getName() + "$", simple);
            }

            // 2. In a constructor
            Constructor<?> c = cls.getEnclosingConstructor();
            if (c != null) {
                return StringsKt.substringAfter(simple, c.getName() + "$", simple);
            }

            // A local class outside any method or constructor keeps the text after the last $, so
            // Outer$Inner gives Inner; a name with no $ is kept whole.
            int outer = simple.lastIndexOf('$');
            return outer == -1 ? simple : simple.substring(outer + 1, simple.length());
        }

        if (cls.isArray()) {
            Class<?> component = cls.getComponentType();
            String wrapped = component.isPrimitive() ? Clamp.kotlinSimpleName(component.getName()) : null;
            return wrapped != null ? wrapped.concat("Array") : "Array";
        }

        String mapped = Clamp.kotlinSimpleName(cls.getName());
        return mapped != null ? mapped : cls.getSimpleName();
    }

    @Override
    public final boolean equals(Object other) {
        // Two references are equal only when both are ClassReference and mf0.c0 gives equal
        // results for each; hashCode uses the same call, so equal objects hash alike.
        return (other instanceof ClassReference)
                && mf0.c0(this).equals(mf0.c0((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return mf0.c0(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
