package app.cache.model;

import android.animation.Animator;

import i.m.c.g_2;
import i.m.c.l;

/**
 * On each start, clears the shared flag and sets the repeat count to zero, the same reset as on
 * cancel.
 */
public final class ResetOnStartListener implements Animator.AnimatorListener {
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
	}

	public void onAnimationStart(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
		state.e = false;
		target.setRepeatAnimCount(0);
	}

	public ResetOnStartListener(AnimatedView target, l state) {
		this.target = target;
		this.state = state;
	}
}
