/*
 * Binds the setting_list layout, whose root is a LinearLayout holding a text view and an image
 * view found by id. Both inflate methods build the layout and pass its root to bind. bind checks
 * the two children in order and throws a NullPointerException naming the first one missing.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class SettingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout settingRl;

  private SettingListBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLine,
      @NonNull ImageView icon, @NonNull LinearLayout settingRl) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.icon = icon;
    this.settingRl = settingRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. When
    // attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each null lookup breaks out with id still set to the id being tried. For example, a missing
    // icon leaves id equal to R.id.icon for the message below.
    missingId: {
      id = R.id.firstLine;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // settingRl is the root cast to LinearLayout, so it and getRoot return the same object. A
      // root of any other type fails here with a ClassCastException.
      LinearLayout settingRl = (LinearLayout) rootView;

      return new SettingListBinding((LinearLayout) rootView, firstLine, icon, settingRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
