/*
 * Describes a run of consecutive wheel indexes, possibly negative, that WheelView wants as rows.
 */
package com.solteto.wozaijinan.widget.wheelview;

/**
 * A run of wheel item indexes: count items from first.
 */
public class ItemsRange {
	private int first;
	private int count;

	public ItemsRange() {
		this(0, 0);
	}

	public ItemsRange(int first, int count) {
		this.first = first;
		this.count = count;
	}

	public int getFirst() {
		return first;
	}

	public int getLast() {
		// First 3 with count 4 ends at 6; an empty range ends at first - 1, so it contains no
		// index.
		return getFirst() + getCount() - 1;
	}

	public int getCount() {
		return count;
	}

	public boolean contains(int index) {
		return index >= getFirst() && index <= getLast();
	}
}
