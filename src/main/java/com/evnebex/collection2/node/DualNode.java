package com.evnebex.collection2.node;

/**
 * A node that sits in a {@link DualNodeDeque}. A non-null nextDual means it is linked.
 */
public class DualNode {

    /** The key it was last put under in a table. */
    public long key;
    DualNode previousDual;
    DualNode nextDual;

    public void removeDual() {
        if (nextDual == null) return;
        previousDual.nextDual = nextDual;
        nextDual.previousDual = previousDual;
        previousDual = null;
        nextDual = null;
    }

    /** True while the node is in a deque, and so in the table that put it there. */
    public boolean isLinked() {
        return nextDual != null;
    }

    /** Drops the node from its deque; the table that held it forgets it on its next lookup. */
    public void unlink() {
        removeDual();
    }
}
