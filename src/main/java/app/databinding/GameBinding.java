/*
 * Abstract holder for the game screen's views: the buttons, the keypad Buttons view, the
 * PapanTsilang board, the header frames, and the point, level, clock and question rows with their
 * text and sprite views. It does no binding work itself. A concrete subclass maps the inflated
 * tree into an array and passes the views, in this constructor's parameter order, to be stored as
 * final public fields.
 */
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
     * Parameter order is fixed and differs from the slot order in the subclass, so each argument
     * must be matched to its parameter by name. Views of the same type, such as the four
     * JTextViews, would compile even if swapped.
     */
    public GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JImageButton btnCek, JButton btnDelete,
            JImageButton btnHelp, Buttons btnKeypad, FrameLayout header, SpriteImageView imgClock,
            SpriteImageView imgPoint, LinearLayout lnClock, FrameLayout lnLevel,
            LinearLayout lnPoint, FrameLayout lnQuestion, PapanTsilang papanTsilang, JTextView tvLevel,
            JTextView tvPoint, JTextView tvQuestion, JTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCek = btnCek;
        this.btnDelete = btnDelete;
        this.btnHelp = btnHelp;
        this.btnKeypad = btnKeypad;
        this.header = header;
        this.imgClock = imgClock;
        this.imgPoint = imgPoint;
        this.lnClock = lnClock;
        this.lnLevel = lnLevel;
        this.lnPoint = lnPoint;
        this.lnQuestion = lnQuestion;
        this.papanTsilang = papanTsilang;
        this.tvLevel = tvLevel;
        this.tvPoint = tvPoint;
        this.tvQuestion = tvQuestion;
        this.tvTime = tvTime;
    }
}
