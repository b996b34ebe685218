/*
 * Clears the repeat tracking of a StyledGridView each time its animation starts, setting the
 * shared flag false and the repeat count to 0 before any repeat is seen, so counting restarts on
 * every run. Other callbacks only reject a null animator.
 */
package app.cache.model;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResetOnStartListener implements Animator.AnimatorListener {
	public final StyledGridView target;
	public final Ref.BooleanRef state;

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
		state.element = false;
		target.setRepeatAnimCount(0);
	}

	public ResetOnStartListener(StyledGridView target, Ref.BooleanRef state) {
		this.target = target;
		this.state = state;
	}
}
