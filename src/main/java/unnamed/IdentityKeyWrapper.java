package unnamed;

/**
 * Element that hands out the node held by its owner and is equal only to itself.
 */
public final class IdentityKeyWrapper extends wq2 {

    public final pc1 owner;

    @Override
    public final void g(final pq2 node) {
        // The shared node needs no update.
    }

    @Override
    public pq2 f() {
        return this.owner.c_2;
    }

    public IdentityKeyWrapper(pc1 owner) {
        this.owner = owner;
    }

    @Override
    public final int hashCode() {
        return this.owner.c_2.hashCode();
    }

    /**
     * The hash follows the owner's node but equality is identity, so two wrappers never match even
     * with equal hashes.
     */
    @Override
    public final boolean equals(final Object other) {
        return other == this;
    }
}
