package com.solteto.wozaijinan.widget;

/**
 * A view that shows a star level from 1 to 5.
 */
public interface StarLevelView {
	void setStarLevel(int level);
}
