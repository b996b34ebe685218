package app.cache.model;

import com.elravel.ttspintar.view.JScrollLevel;

/**
 * Polls every 100 ms until scrolling stops, then snaps to the nearest group width.
 */
public final class ScrollSnapTask implements Runnable {
	public final JScrollLevel scrollLevel;

	public void run() {
		JScrollLevel scrollLevel = this.scrollLevel;
		scrollLevel.setNeedsSnap(true);
		if (scrollLevel.getLastScrollX() == scrollLevel.getScrollX()) {
			// scrolling stopped: snap to the nearest group
			JScrollLevel scrollLevel2 = this.scrollLevel;
			scrollLevel2.setNeedsSnap(true);
			int width = scrollLevel2.getScrollX() / scrollLevel2.getDisplayWidthGroup();
			int scrollX = scrollLevel2.getScrollX();
			int i = scrollLevel2.getDisplayWidthGroup();
			// e.g. scroll 250 and group width 100 gives group 2, offset 50; exactly half does not
			// scroll.
			int offset = scrollX - (width * i);
			int half = i / 2;
			if (offset > half) {
				scrollLevel2.smoothScrollTo((width + 1) * i, scrollLevel2.getScrollY());
			} else if (offset < half) {
				scrollLevel2.smoothScrollTo(width * i, scrollLevel2.getScrollY());
			}
			// Stops the polling once the snap is decided.
			this.scrollLevel.removeCallbacks(this);
			return;
		}
		JScrollLevel scrollLevel3 = this.scrollLevel;
		scrollLevel3.setNeedsSnap(false);
		scrollLevel3.postDelayed(this, 100);
	}

	public ScrollSnapTask(JScrollLevel scrollLevel) {
		this.scrollLevel = scrollLevel;
	}
}
