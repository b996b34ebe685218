package app.cache.model;

import android.animation.Animator;

import i.m.c.g_2;
import i.m.c.l;

/**
 * On cancel, clears the shared flag and resets the view's repeat count to zero.
 */
public final class ResetOnCancelListener implements Animator.AnimatorListener {
	public final AnimatedView target;
	public final l state;

	public void onAnimationCancel(Animator animator) {
		if (animator == null) {
			g_2.e("animator");
			throw null;
		}
		// Shares this flag object with the repeat and start listeners.
		state.e = false;
		target.setRepeatAnimCount(0);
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
	}

	public ResetOnCancelListener(AnimatedView target, l state) {
		this.target = target;
		this.state = state;
	}
}
