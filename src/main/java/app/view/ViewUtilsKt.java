/*
 * Toggles a view between GONE and VISIBLE, never INVISIBLE, so a hidden view also gives up its
 * layout space.
 */
package app.view;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * A null view throws instead of being ignored.
 */
public final class ViewUtilsKt {
    public static final void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }
}
