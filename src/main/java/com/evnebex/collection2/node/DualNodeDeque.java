/*
 * Circular doubly linked deque of DualNode objects around a sentinel that links to itself when
 * empty; both adds splice a node beside the sentinel, and removeLast returns null when only the
 * sentinel remains.
 */
package com.evnebex.collection2.node;

import net.runelite.rs.api.RSDualNodeDeque;

public final class DualNodeDeque implements RSDualNodeDeque {

    DualNode sentinel;

    public DualNodeDeque() {
        sentinel = new DualNode();
        sentinel.previousDual = sentinel;
        sentinel.nextDual = sentinel;
    }

    public void addFirst(DualNode node) {
        // A non-null nextDual means the node is still linked somewhere, so removeDual runs before
        // it is relinked here.
        if (node.nextDual != null) node.removeDual();
        node.nextDual = sentinel.nextDual;
        node.previousDual = sentinel;
        node.nextDual.previousDual = node;
        node.previousDual.nextDual = node;
    }

    public void addLast(DualNode node) {
        if (node.nextDual != null) node.removeDual();
        node.nextDual = sentinel;
        node.previousDual = sentinel.previousDual;
        node.nextDual.previousDual = node;
        node.previousDual.nextDual = node;
    }

    public DualNode removeLast() {
        DualNode last = sentinel.previousDual;
        if (last == sentinel) return null;
        last.removeDual();
        return last;
    }
}
