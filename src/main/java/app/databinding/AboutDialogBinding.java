/*
 * Holds direct references to the about dialog's views so callers reach them without lookups by id.
 * The constructor takes each view already located by the subclass and stores it in a final field;
 * nothing here binds data to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JTextView;

public abstract class AboutDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final JButton btnClose;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final JTextView imgTitle;

  @NonNull
  public final JTextView nameapp;

  @NonNull
  public final JTextView tvVersion;

  public AboutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, JButton btnClose, FrameLayout footer, FrameLayout header,
      JTextView imgTitle, JTextView nameapp, JTextView tvVersion) {
    // The base class keeps the root view and binding component; the local field count is the
    // number of observed fields, which the subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnClose = btnClose;
    this.footer = footer;
    this.header = header;
    this.imgTitle = imgTitle;
    this.nameapp = nameapp;
    this.tvVersion = tvVersion;
  }
}
