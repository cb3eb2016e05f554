package com.evnebex.collection2.node;

/**
 * The texture provider's deque of built textures; it makes a new one on each clear and adds
 * nothing to it yet.
 */
public final class NodeDeque {
}
