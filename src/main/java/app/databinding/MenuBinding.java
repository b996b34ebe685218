package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

/**
 * Base binding for the main menu: social and action buttons, a grid, a logo, two bars and two
 * texts.
 */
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

    public final RelativeLayout buttonBar;

    public final RelativeLayout relativeBar;

    public final JTextView versionText;

    public final JTextView nameText;

    /**
     * The fixed order is about, facebook and instagram, then more, play, rate and setting, then
     * the grid, logo, button bar, relative bar, version text and name text.
     */
    public MenuBinding(Object obj, View view, int i2, JImageButton jImageButton, JImageButton jImageButton2,
            JImageButton jImageButton3, JButton jButton, JButton jButton2, JButton jButton3,
            JButton jButton4, GridView gridView, SpriteImageView spriteImageView,
            RelativeLayout relativeLayout, RelativeLayout relativeLayout2, JTextView jTextView,
            JTextView jTextView2) {
        super(obj, view, i2);
        aboutButton = jImageButton;
        facebookButton = jImageButton2;
        instagramButton = jImageButton3;
        moreButton = jButton;
        playButton = jButton2;
        rateButton = jButton3;
        settingButton = jButton4;
        this.gridView = gridView;
        logoImage = spriteImageView;
        buttonBar = relativeLayout;
        relativeBar = relativeLayout2;
        versionText = jTextView;
        nameText = jTextView2;
    }
}
