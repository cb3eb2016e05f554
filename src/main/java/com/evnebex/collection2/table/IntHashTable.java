/*
 * Maps each int key to its position in the constructor's key array with an open-addressing,
 * linear-probing table; get returns that position, or -1 for an absent key.
 */
package com.evnebex.collection2.table;

import net.runelite.rs.api.RSIntHashTable;

public class IntHashTable implements RSIntHashTable {

    int[] array;

    public IntHashTable(int[] keys) {
        int capacity;

        // Capacity is the smallest power of two above 1.5 times the key count, e.g. 5 keys give 8,
        // so an empty slot always remains and the probe loop in get ends.
        for (capacity = 1; capacity <= (keys.length >> 1) + keys.length; capacity <<= 1);

        array = new int[capacity + capacity];

        for (int index = 0; index < capacity + capacity; ++index) {
            array[index] = -1;
        }

        int index;
        for (index = 0; index < keys.length; ) {
            int slot;
            // Linear probing until a free slot is found.
            for (slot = keys[index] & capacity - 1; -1 != array[slot + slot + 1]; slot = slot + 1 & capacity - 1) {
            }
            array[slot + slot] = keys[index];
            array[slot + slot + 1] = index++;
        }
    }

    public int get(int key) {
        int mask = (array.length >> 1) - 1;

        for (int index = key & mask; ; index = index + 1 & mask) {
            int value = array[index + index + 1];

            if (value == -1) return -1;

            if (array[index + index] == key) return value;
        }
    }
}
