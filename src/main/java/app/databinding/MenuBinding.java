/*
 * Abstract holder for the main menu's views: three image buttons, four text buttons, a GridView, a
 * logo sprite, two RelativeLayout bars and two text views. It does no binding itself. A concrete
 * subclass maps the inflated tree and passes each view to this constructor, which stores them as
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class MenuBinding extends ViewDataBinding {

    public final JImageButton aboutButton;

    public final JImageButton facebookButton;

    public final JImageButton instagramButton;

    public final JButton moreButton;

    public final JButton playButton;

    public final JButton rateButton;

    public final JButton settingButton;

    public final GridView gridView;

    public final SpriteImageView logoImage;

    /**
     * MainMenuBinding fills this from the view with id lin_btn; relativeBar comes from rel_bar.
     */
    public final RelativeLayout buttonBar;

    public final RelativeLayout relativeBar;

    public final JTextView versionText;

    public final JTextView nameText;

    /**
     * The four JButton parameters share a type, as do the two RelativeLayout and the two JTextView
     * parameters, so the compiler checks their order at a call site only by position.
     */
    public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JImageButton aboutButton, JImageButton facebookButton,
            JImageButton instagramButton, JButton moreButton, JButton playButton, JButton rateButton,
            JButton settingButton, GridView gridView, SpriteImageView logoImage,
            RelativeLayout buttonBar, RelativeLayout relativeBar, JTextView versionText,
            JTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = aboutButton;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.moreButton = moreButton;
        this.playButton = playButton;
        this.rateButton = rateButton;
        this.settingButton = settingButton;
        this.gridView = gridView;
        this.logoImage = logoImage;
        this.buttonBar = buttonBar;
        this.relativeBar = relativeBar;
        this.versionText = versionText;
        this.nameText = nameText;
    }
}
