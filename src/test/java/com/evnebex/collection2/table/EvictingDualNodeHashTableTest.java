/*
 * Each test starts from a capacity-2 table holding a under key 1 and b under key 2. The tests
 * check that get refreshes recency so the next put evicts the least recently used entry, and that
 * unlinking a node removes it and frees its place. A third test checks DualNodeDeque's tail
 * removal.
 */
package com.evnebex.collection2.table;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evnebex.collection2.node.DualNode;
import com.evnebex.collection2.node.DualNodeDeque;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EvictingDualNodeHashTableTest {

    /**
     * With capacity 2 and two entries already put, any further put must evict one.
     */
    private final EvictingDualNodeHashTable table = new EvictingDualNodeHashTable(2);
    private final DualNode a = new DualNode();
    private final DualNode b = new DualNode();
    private final DualNode c = new DualNode();

    @BeforeEach
    void fill() {
        table.put(a, 1);
        table.put(b, 2);
    }

    @Test
    void evictsTheLeastRecentlyUsedEntry() {
        // Reading a makes b the oldest, so put(c) below evicts key 2 and not key 1.
        assertSame(a, table.get(1)); // a is now newer than b
        table.put(c, 3);
        assertNull(table.get(2));
        assertSame(a, table.get(1));
        assertSame(c, table.get(3));
    }

    @Test
    void unlinkedNodeLeavesTheTableAndFreesItsPlace() {
        // Unlinking the node removes it from the table, so c fits without evicting b.
        a.unlink();
        assertNull(table.get(1));
        table.put(c, 3);
        assertSame(b, table.get(2));
        assertSame(c, table.get(3));
    }

    @Test
    void removeLastTakesTheOldestOutOneAtATime() {
        DualNodeDeque deque = new DualNodeDeque();
        DualNode d = new DualNode();
        // addFirst pushes to the front, so c, added first, is the last element; a third removeLast
        // on the emptied deque gives null.
        deque.addFirst(c);
        deque.addFirst(d);
        assertSame(c, deque.removeLast());
        assertSame(d, deque.removeLast());
        assertNull(deque.removeLast());
    }
}
