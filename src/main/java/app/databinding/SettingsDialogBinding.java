/*
 * Holds references to the settings dialog's fourteen views: header, body, footer, close button and
 * title, plus sound, music and show number groups, each with a RelativeLayout, a JTextView and a
 * SpriteImageView field. The constructor only stores views the subclass has already located; no
 * setting values are bound here, so callers update these views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class SettingsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final JButton btnClose;

  @NonNull
  public final SpriteImageView btnMusic;

  @NonNull
  public final SpriteImageView btnShowNumber;

  @NonNull
  public final SpriteImageView btnSound;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final JTextView imgTitle;

  @NonNull
  public final RelativeLayout rectMusic;

  @NonNull
  public final RelativeLayout rectShowNumber;

  @NonNull
  public final RelativeLayout rectSound;

  @NonNull
  public final JTextView tvMusic;

  @NonNull
  public final JTextView tvShowNumber;

  @NonNull
  public final JTextView tvSound;

  public SettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, JButton btnClose, SpriteImageView btnMusic, SpriteImageView btnShowNumber,
      SpriteImageView btnSound, FrameLayout footer, FrameLayout header, JTextView imgTitle,
      RelativeLayout rectMusic, RelativeLayout rectShowNumber, RelativeLayout rectSound,
      JTextView tvMusic, JTextView tvShowNumber, JTextView tvSound) {
    // The base class keeps the root and binding component; the subclass passes zero observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnClose = btnClose;
    this.btnMusic = btnMusic;
    this.btnShowNumber = btnShowNumber;
    this.btnSound = btnSound;
    this.footer = footer;
    this.header = header;
    this.imgTitle = imgTitle;
    this.rectMusic = rectMusic;
    this.rectShowNumber = rectShowNumber;
    this.rectSound = rectSound;
    this.tvMusic = tvMusic;
    this.tvShowNumber = tvShowNumber;
    this.tvSound = tvSound;
  }
}
