package app.cache.model;

import android.animation.Animator;

import i.m.c.g_2;
import i.m.c.l;

/**
 * Counts repeats on the view through a flag shared with the reset listeners.
 */
public final class RepeatCountListener implements Animator.AnimatorListener {
	public final AnimatedView target;
	public final l state;

	public void onAnimationCancel(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
	}

	public void onAnimationEnd(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
	}

	public void onAnimationRepeat(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
		// With the flag set and the count at 1, the count becomes -1; with the flag clear, the
		// count rises by one and the flag is set.
		if (target.getRepeatAnimCount() == 1 && state.e) {
			target.setRepeatAnimCount(-1);
		} else if (!state.e) {
			AnimatedView view = target;
			view.setRepeatAnimCount((view.getRepeatAnimCount() + 1));
			state.e = true;
		}
	}

	public void onAnimationStart(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
	}

	public RepeatCountListener(AnimatedView target, l state) {
		this.target = target;
		this.state = state;
	}
}
