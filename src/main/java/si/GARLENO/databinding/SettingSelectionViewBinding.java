/*
 * Binds the setting_selection_view layout's views: an image button, two linear layouts and two
 * text views. inflate adds the layout to a parent the caller must supply and binds that parent as
 * the root. bind checks the button first, then the layouts, then the title and the value. It
 * throws a NullPointerException naming the first id that has no matching view.
 * SettingRadiobuttonListViewBinding looks up the same button id name.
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

public final class SettingSelectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by R.id.setting_selection_view_btn_icon, an id that SettingRadiobuttonListViewBinding
   * also looks up for its own button.
   */
  @NonNull
  public final ImageButton settingSelectionViewBtnIcon;

  @NonNull
  public final LinearLayout settingSelectionViewRelativeLayout;

  @NonNull
  public final LinearLayout settingSelectionViewTextContainer;

  @NonNull
  public final TextView settingSelectionViewTitle;

  @NonNull
  public final TextView settingSelectionViewValue;

  private SettingSelectionViewBinding(@NonNull View rootView,
      @NonNull ImageButton settingSelectionViewBtnIcon,
      @NonNull LinearLayout settingSelectionViewRelativeLayout,
      @NonNull LinearLayout settingSelectionViewTextContainer,
      @NonNull TextView settingSelectionViewTitle, @NonNull TextView settingSelectionViewValue) {
    this.rootView = rootView;
    this.settingSelectionViewBtnIcon = settingSelectionViewBtnIcon;
    this.settingSelectionViewRelativeLayout = settingSelectionViewRelativeLayout;
    this.settingSelectionViewTextContainer = settingSelectionViewTextContainer;
    this.settingSelectionViewTitle = settingSelectionViewTitle;
    this.settingSelectionViewValue = settingSelectionViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent with the message parent, because the @NonNull annotation is not
    // checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so bind is given parent and
    // searches all of its descendants.
    inflater.inflate(R.layout.setting_selection_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingSelectionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out with id still naming the view just tried, skipping the return.
    // For example, if the button is present but the title is absent, id ends as
    // R.id.setting_selection_view_title.
    missingId: {
      id = R.id.setting_selection_view_btn_icon;
      ImageButton settingSelectionViewBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewBtnIcon == null) {
        break missingId;
      }

      id = R.id.setting_selection_view_relative_layout;
      LinearLayout settingSelectionViewRelativeLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.setting_selection_view_text_container;
      LinearLayout settingSelectionViewTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewTextContainer == null) {
        break missingId;
      }

      id = R.id.setting_selection_view_title;
      TextView settingSelectionViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_selection_view_value;
      TextView settingSelectionViewValue = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewValue == null) {
        break missingId;
      }

      return new SettingSelectionViewBinding(rootView, settingSelectionViewBtnIcon,
          settingSelectionViewRelativeLayout, settingSelectionViewTextContainer,
          settingSelectionViewTitle, settingSelectionViewValue);
    }
    // getResourceName turns the int id into package:type/entry form, so the message reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
