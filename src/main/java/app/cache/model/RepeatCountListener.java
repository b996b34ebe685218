/*
 * Counts animation repeats on a StyledGridView through its repeat count and a shared boolean
 * holder; only the repeat callback acts, and the others just reject a null animator. Trace from
 * count 0 with the flag false: the first repeat sets count 1 and the flag true, the second sets
 * count -1, and later repeats change nothing while the flag stays true.
 */
package app.cache.model;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RepeatCountListener implements Animator.AnimatorListener {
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
		if (target.getRepeatAnimCount() == 1 && state.element) {
			target.setRepeatAnimCount(-1);
		} else if (!state.element) {
			StyledGridView view = target;
			view.setRepeatAnimCount((view.getRepeatAnimCount() + 1));
			state.element = true;
		}
	}

	public void onAnimationStart(Animator animator) {
		if (animator == null) {
			Intrinsics.checkNotNullParameter(animator, "animator");
			throw null;
		}
	}

	public RepeatCountListener(StyledGridView target, Ref.BooleanRef state) {
		this.target = target;
		this.state = state;
	}
}
