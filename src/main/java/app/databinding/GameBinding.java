package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.Buttons;
import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.PapanTsilang;
import com.elravel.ttspintar.view.SpriteImageView;

/**
 * Base binding for the game screen: header stats, the board, the question text and the input
 * buttons.
 */
public abstract class GameBinding extends ViewDataBinding {

    public final JImageButton btnCek;
    public final JButton btnDelete;
    public final JImageButton btnHelp;
    public final Buttons btnKeypad;
    public final FrameLayout header;
    public final SpriteImageView imgClock;
    public final SpriteImageView imgPoint;
    public final LinearLayout lnClock;
    public final FrameLayout lnLevel;
    public final LinearLayout lnPoint;
    public final FrameLayout lnQuestion;
    public final PapanTsilang papanTsilang;
    public final JTextView tvLevel;
    public final JTextView tvPoint;
    public final JTextView tvQuestion;
    public final JTextView tvTime;

    /**
     * There are sixteen views in a fixed order: the check, delete and help buttons, then the
     * keypad, header, clock and point images, the clock, level, point and question rows, the
     * board, and the level, point, question and time texts. Subclasses must match this order
     * exactly.
     */
    public GameBinding(Object obj, View view, int i2, JImageButton jImageButton, JButton jButton,
            JImageButton jImageButton2, Buttons buttons, FrameLayout frameLayout, SpriteImageView spriteImageView,
            SpriteImageView spriteImageView2, LinearLayout linearLayout, FrameLayout frameLayout2,
            LinearLayout linearLayout2, FrameLayout frameLayout3, PapanTsilang papanTsilang, JTextView jTextView,
            JTextView jTextView2, JTextView jTextView3, JTextView jTextView4) {
        super(obj, view, i2);
        this.btnCek = jImageButton;
        this.btnDelete = jButton;
        this.btnHelp = jImageButton2;
        this.btnKeypad = buttons;
        this.header = frameLayout;
        this.imgClock = spriteImageView;
        this.imgPoint = spriteImageView2;
        this.lnClock = linearLayout;
        this.lnLevel = frameLayout2;
        this.lnPoint = linearLayout2;
        this.lnQuestion = frameLayout3;
        this.papanTsilang = papanTsilang;
        this.tvLevel = jTextView;
        this.tvPoint = jTextView2;
        this.tvQuestion = jTextView3;
        this.tvTime = jTextView4;
    }
}
