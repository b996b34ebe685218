package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JScrollLevel;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

/**
 * Base binding for the level list: paging buttons, a header with point and level, and a scrolling
 * list.
 */
public abstract class LevelListBinding extends ViewDataBinding {

    public final JImageButton leftButton;
    public final JImageButton rightButton;
    public final FrameLayout header;
    public final SpriteImageView imgPoint;
    public final FrameLayout lnLevel;
    public final LinearLayout lnPoint;
    public final LinearLayout rootList;
    public final JScrollLevel scrollView;
    public final JTextView tvLevel;
    public final JTextView tvPoint;

    /**
     * The fixed order is left and right buttons, header, point image, level frame, point row, list
     * root, scroll view, level text and point text.
     */
    public LevelListBinding(Object obj, View view, int i2, JImageButton jImageButton, JImageButton jImageButton2,
            FrameLayout frameLayout, SpriteImageView spriteImageView, FrameLayout frameLayout2,
            LinearLayout linearLayout, LinearLayout linearLayout2, JScrollLevel jScrollLevel,
            JTextView jTextView, JTextView jTextView2) {
        super(obj, view, i2);
        leftButton = jImageButton;
        rightButton = jImageButton2;
        header = frameLayout;
        imgPoint = spriteImageView;
        lnLevel = frameLayout2;
        lnPoint = linearLayout;
        rootList = linearLayout2;
        scrollView = jScrollLevel;
        tvLevel = jTextView;
        tvPoint = jTextView2;
    }
}
