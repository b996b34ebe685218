package app.cache.model;

import android.animation.Animator;

import i.m.c.g_2;

/**
 * Calls the view's end handler once the animation finishes; other events only check for a null
 * animator.
 */
public final class ScrollEndListener implements Animator.AnimatorListener {
	public final AnimatedView target;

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
		target.onAnimEnd();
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

	public ScrollEndListener(AnimatedView target) {
		this.target = target;
	}
}
