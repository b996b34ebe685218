/*
 * Polls a JScrollLevel every 100 ms until its scroll position stops changing, then smooth-scrolls
 * to the nearest multiple of the group width and stops reposting itself.
 */
package app.cache.model;

import com.elravel.ttspintar.view.JScrollLevel;

public final class ScrollSnapTask implements Runnable {
	public final JScrollLevel scrollLevel;

	public void run() {
		JScrollLevel scrollLevel = this.scrollLevel;
		scrollLevel.setNeedsSnap(true);
		if (scrollLevel.getLastScrollX() == scrollLevel.getScrollX()) {
			// scrolling stopped: snap to the nearest group
			scrollLevel.setNeedsSnap(true);
			int group = scrollLevel.getScrollX() / scrollLevel.getDisplayWidthGroup();
			int scrollX = scrollLevel.getScrollX();
			int groupWidth = scrollLevel.getDisplayWidthGroup();
			int offset = scrollX - (group * groupWidth);
			int half = groupWidth / 2;
			// With group width 300: scrollX 470 gives group 1 and offset 170, past half, so it
			// goes to 600; scrollX 420 goes back to 300; an offset of exactly 150 stays put. A
			// group width of 0 throws ArithmeticException.
			if (offset > half) {
				scrollLevel.smoothScrollTo((group + 1) * groupWidth, scrollLevel.getScrollY());
			} else if (offset < half) {
				scrollLevel.smoothScrollTo(group * groupWidth, scrollLevel.getScrollY());
			}
			this.scrollLevel.removeCallbacks(this);
			return;
		}
		scrollLevel.setNeedsSnap(false);
		scrollLevel.postDelayed(this, 100);
	}

	public ScrollSnapTask(JScrollLevel scrollLevel) {
		this.scrollLevel = scrollLevel;
	}
}
