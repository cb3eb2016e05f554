/*
 * Stores nodes in buckets chosen by masking a long key, each bucket a circular doubly linked list
 * around a self-linked sentinel. put links a node just after its sentinel; get scans backward.
 * first resets the shared index/current cursor that next advances.
 */
package com.evnebex.sound.engine;

class NodeHashTable {
	int size;
	Node[] buckets;
	Node currentGet;
	Node current;
	int index = 0;

	NodeHashTable(int size) {
		this.size = size;
		this.buckets = new Node[size];

		for(int i = 0; i < size; i++) {
			Node sentinel = this.buckets[i] = new Node();
			sentinel.previous = sentinel;
			sentinel.next = sentinel;
		}

	}

	Node get(long key) {
		// Masking equals key modulo size only for power-of-two sizes: size 8 sends key 13 to
		// bucket 5.
		Node sentinel = this.buckets[(int)(key & (this.size - 1))];

		for(this.currentGet = sentinel.previous; sentinel != this.currentGet; this.currentGet = this.currentGet.previous) {
			if(this.currentGet.key == key) {
				Node found = this.currentGet;
				this.currentGet = this.currentGet.previous;
				return found;
			}
		}

		this.currentGet = null;
		return null;
	}

	void put(Node node, long key) {
		if(node.next != null) {
			node.remove();
		}

		Node sentinel = this.buckets[(int) (key & (this.size - 1))];
		node.next = sentinel.next;
		node.previous = sentinel;
		node.next.previous = node;
		node.previous.next = node;
		node.key = key;
	}

	Node first() {
		this.index = 0;
		return this.next();
	}

	Node next() {
		// While current hasn't wrapped back to the previous bucket's sentinel, that bucket still
		// has nodes left to return.
		if(this.index > 0 && this.buckets[this.index - 1] != this.current) {
			Node node = this.current;
			this.current = node.next;
			return node;
		} else {
			while(this.index < this.size) {
				Node node = this.buckets[this.index++].next;
				if(this.buckets[this.index - 1] != node) {
					this.current = node.next;
					return node;
				}
			}

			return null;
		}
	}
}
