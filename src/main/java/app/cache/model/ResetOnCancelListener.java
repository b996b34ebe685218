/*
 * Resets the repeat tracking of a StyledGridView when its animation is cancelled: the shared flag
 * goes false and the repeat count goes to 0. A RepeatCountListener holding the same flag holder
 * then counts from scratch on the next repeat. Every other callback only rejects a null animator.
 */
package app.cache.model;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResetOnCancelListener implements Animator.AnimatorListener {
	public final StyledGridView target;
	public final Ref.BooleanRef state;

	public void onAnimationCancel(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
		state.element = false;
		target.setRepeatAnimCount(0);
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
	}

	public ResetOnCancelListener(StyledGridView target, Ref.BooleanRef state) {
		this.target = target;
		this.state = state;
	}
}
