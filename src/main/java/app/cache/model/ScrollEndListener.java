/*
 * Calls onReset on a StyledGridView when its animation ends. Android's Animator also reports end
 * after a cancel, so a cancelled animation resets the view too. The other callbacks only reject a
 * null animator.
 */
package app.cache.model;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;


public final class ScrollEndListener implements Animator.AnimatorListener {
	public final StyledGridView target;

	public void onAnimationCancel(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
	}

	public void onAnimationEnd(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
		target.onReset();
	}

	public void onAnimationRepeat(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
	}

	public void onAnimationStart(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
	}

	public ScrollEndListener(StyledGridView target) {
		this.target = target;
	}
}
