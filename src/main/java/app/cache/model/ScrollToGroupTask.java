/*
 * Jumps a JScrollLevel without animation to the start of one group, at group times the group
 * width, so group 2 with width 300 lands at 600.
 */
package app.cache.model;

import com.elravel.ttspintar.view.JScrollLevel;

public final class ScrollToGroupTask implements Runnable {
	public final JScrollLevel scrollLevel;
	public final int group;

	public ScrollToGroupTask(JScrollLevel scrollLevel, int group) {
		this.scrollLevel = scrollLevel;
		this.group = group;
	}

	public final void run() {
		JScrollLevel scrollLevel = this.scrollLevel;
		scrollLevel.setScrollX(scrollLevel.getDisplayWidthGroup() * group);
	}
}
