package com.evnebex.collection2.table;

import com.evnebex.collection2.node.DualNode;
import com.evnebex.collection2.node.DualNodeDeque;

import java.util.HashMap;
import java.util.Map;

/**
 * A keyed cache of at most capacity nodes that evicts the least recently used one.
 * The deque runs from most recent (first) to oldest (last).
 */
public final class EvictingDualNodeHashTable {

    private final int capacity;
    private final Map<Long, DualNode> nodes = new HashMap<>();
    private final DualNodeDeque recency = new DualNodeDeque();

    public EvictingDualNodeHashTable(int capacity) {
        this.capacity = capacity;
    }

    public DualNode get(long key) {
        DualNode node = nodes.get(key);
        if (node == null) return null;
        // A node unlinked from outside has left the deque and is no longer held.
        if (!node.isLinked()) {
            nodes.remove(key);
            return null;
        }
        recency.addFirst(node);
        return node;
    }

    public void put(DualNode node, long key) {
        DualNode old = nodes.remove(key);
        if (old != null) old.unlink();
        nodes.values().removeIf(n -> !n.isLinked());
        if (nodes.size() >= capacity) {
            DualNode oldest = recency.removeLast();
            nodes.remove(oldest.key);
        }
        node.key = key;
        nodes.put(key, node);
        recency.addFirst(node);
    }
}
