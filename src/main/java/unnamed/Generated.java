package unnamed;

/** Marks a compiler-generated serializer class; it carries no behaviour. */
public @interface Generated {
}
