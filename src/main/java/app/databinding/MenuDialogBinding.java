/*
 * Holds references to the menu dialog's views plus one boolean input, list mode. The constructor
 * stores each view it is given; setListMode is implemented by the subclass, which stores the flag,
 * marks it dirty and swaps the play button's icon on the next binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class MenuDialogBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each binding pass; false until setListMode is first called.
   */
  public boolean mListMode;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final JImageButton btnMenu;

  @NonNull
  public final JImageButton btnPlay;

  @NonNull
  public final JImageButton btnRate;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final SpriteImageView imgPoint;

  @NonNull
  public final JTextView imgTitle;

  @NonNull
  public final JTextView tvDuration;

  @NonNull
  public final JTextView tvPoint;

  public MenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, JImageButton btnMenu, JImageButton btnPlay, JImageButton btnRate,
      FrameLayout footer, FrameLayout header, SpriteImageView imgPoint, JTextView imgTitle,
      JTextView tvDuration, JTextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnMenu = btnMenu;
    this.btnPlay = btnPlay;
    this.btnRate = btnRate;
    this.footer = footer;
    this.header = header;
    this.imgPoint = imgPoint;
    this.imgTitle = imgTitle;
    this.tvDuration = tvDuration;
    this.tvPoint = tvPoint;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views at once.
   */
  public abstract void setListMode(boolean listMode);
}
