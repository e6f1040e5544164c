/*
 * Binds the setting_input_view layout's views into one object: an image button, two linear layouts
 * and two text views. inflate adds the layout under a parent the caller must supply, then passes
 * that parent to bind, so the parent itself becomes the root. bind checks the five child ids in a
 * fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class SettingInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton settingInputViewBtnIcon;

  @NonNull
  public final LinearLayout settingInputViewRelativeLayout;

  @NonNull
  public final LinearLayout settingInputViewTextContainer;

  @NonNull
  public final TextView settingInputViewTitle;

  @NonNull
  public final TextView settingInputViewValue;

  private SettingInputViewBinding(@NonNull View rootView,
      @NonNull ImageButton settingInputViewBtnIcon,
      @NonNull LinearLayout settingInputViewRelativeLayout,
      @NonNull LinearLayout settingInputViewTextContainer, @NonNull TextView settingInputViewTitle,
      @NonNull TextView settingInputViewValue) {
    this.rootView = rootView;
    this.settingInputViewBtnIcon = settingInputViewBtnIcon;
    this.settingInputViewRelativeLayout = settingInputViewRelativeLayout;
    this.settingInputViewTextContainer = settingInputViewTextContainer;
    this.settingInputViewTitle = settingInputViewTitle;
    this.settingInputViewValue = settingInputViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check makes a null parent fail with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, which is why parent, and not a
    // returned child, is what bind searches.
    inflater.inflate(R.layout.setting_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingInputViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code below knows which view was absent. If all five lookups succeed, the return inside
    // the block is reached instead.
    missingId: {
      id = R.id.setting_input_view_btn_icon;
      ImageButton settingInputViewBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingInputViewBtnIcon == null) {
        break missingId;
      }

      id = R.id.setting_input_view_relative_layout;
      LinearLayout settingInputViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingInputViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.setting_input_view_text_container;
      LinearLayout settingInputViewTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingInputViewTextContainer == null) {
        break missingId;
      }

      id = R.id.setting_input_view_title;
      TextView settingInputViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingInputViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_input_view_value;
      TextView settingInputViewValue = ViewBindings.findChildViewById(rootView, id);
      if (settingInputViewValue == null) {
        break missingId;
      }

      return new SettingInputViewBinding(rootView, settingInputViewBtnIcon,
          settingInputViewRelativeLayout, settingInputViewTextContainer, settingInputViewTitle,
          settingInputViewValue);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing title view yields
    // a message ending in id/setting_input_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
