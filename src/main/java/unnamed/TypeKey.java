/*
 * Lookup key that pairs a type with a qualifier class. Unqualified marks an unqualified key.
 * Equality and hash cover both classes, and toString prints the qualifier as an @-prefix.
 */
package unnamed;

public final class TypeKey {
    public final Class qualifier;
    public final Class type;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static TypeKey forType(Class type) {
        // The Unqualified marker stands in as the qualifier, so keys for the same type without a
        // qualifier are equal.
        return new TypeKey(Unqualified.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requiring the exact class means an instance of any subclass never equals a TypeKey.
            if (obj != null && TypeKey.class == obj.getClass()) {
                TypeKey typeKey = (TypeKey) obj;
                return this.type.equals(typeKey.type) && this.qualifier.equals(typeKey.qualifier);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes qualifier.hash + type.hash·31, which uses the same two fields as equals.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class qualifier = this.qualifier;
        Class unqualified = Unqualified.class;
        Class type = this.type;
        // An unqualified key prints just the type name; otherwise the output is "@", the qualifier
        // name, a space and the type name.
        return qualifier == unqualified ? type.getName() : "@" + this.qualifier.getName() + " " + type.getName();
    }
}
