package com.evnebex.sound.engine;

/** A link of the sound engine's node chains (see NodeHashTable); a null next means unlinked. */
class Node {
    long key;
    Node previous;
    Node next;

    void remove() {
        if (next != null) {
            previous.next = next;
            next.previous = previous;
            next = null;
            previous = null;
        }
    }
}
