package app.view;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Visibility values 8 and 0 are View.GONE and View.VISIBLE; a null view throws instead of being
 * ignored.
 */
public final class ViewUtilsKt {
    public static final void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? 8 : 0);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }
}
