/*
 * Binds the setting_radiobutton_list_view layout's views: two linear layouts, two text views and
 * an image button. inflate attaches the layout to a parent the caller must supply and then binds
 * that parent as the root. bind looks up the five ids in a fixed order, layouts first and the
 * button last. It throws a NullPointerException naming the first id it cannot find. The button is
 * found under setting_selection_view_btn_icon, the same id name that SettingSelectionViewBinding
 * uses for its button.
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

public final class SettingRadiobuttonListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout settingRadiobuttonListViewRelativeLayout;

  @NonNull
  public final LinearLayout settingRadiobuttonListViewTextContainer;

  @NonNull
  public final TextView settingRadiobuttonListViewTitle;

  @NonNull
  public final TextView settingRadiobuttonListViewValue;

  /**
   * Looked up by R.id.setting_selection_view_btn_icon, the same constant
   * SettingSelectionViewBinding uses, not by an id with this layout's own prefix.
   */
  @NonNull
  public final ImageButton settingSelectionViewBtnIcon;

  private SettingRadiobuttonListViewBinding(@NonNull View rootView,
      @NonNull LinearLayout settingRadiobuttonListViewRelativeLayout,
      @NonNull LinearLayout settingRadiobuttonListViewTextContainer,
      @NonNull TextView settingRadiobuttonListViewTitle,
      @NonNull TextView settingRadiobuttonListViewValue,
      @NonNull ImageButton settingSelectionViewBtnIcon) {
    this.rootView = rootView;
    this.settingRadiobuttonListViewRelativeLayout = settingRadiobuttonListViewRelativeLayout;
    this.settingRadiobuttonListViewTextContainer = settingRadiobuttonListViewTextContainer;
    this.settingRadiobuttonListViewTitle = settingRadiobuttonListViewTitle;
    this.settingRadiobuttonListViewValue = settingRadiobuttonListViewValue;
    this.settingSelectionViewBtnIcon = settingSelectionViewBtnIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRadiobuttonListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message parent here, before any
    // inflation, even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches everything under parent, not only
    // the views added by this call.
    inflater.inflate(R.layout.setting_radiobutton_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingRadiobuttonListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup leaves id holding the id that was just tried and jumps past the return to
    // the throw. The return is reached only when all five lookups found a view.
    missingId: {
      id = R.id.setting_radiobutton_list_view_relative_layout;
      LinearLayout settingRadiobuttonListViewRelativeLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (settingRadiobuttonListViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.setting_radiobutton_list_view_text_container;
      LinearLayout settingRadiobuttonListViewTextContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (settingRadiobuttonListViewTextContainer == null) {
        break missingId;
      }

      id = R.id.setting_radiobutton_list_view_title;
      TextView settingRadiobuttonListViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingRadiobuttonListViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_radiobutton_list_view_value;
      TextView settingRadiobuttonListViewValue = ViewBindings.findChildViewById(rootView, id);
      if (settingRadiobuttonListViewValue == null) {
        break missingId;
      }

      id = R.id.setting_selection_view_btn_icon;
      ImageButton settingSelectionViewBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectionViewBtnIcon == null) {
        break missingId;
      }

      return new SettingRadiobuttonListViewBinding(rootView,
          settingRadiobuttonListViewRelativeLayout, settingRadiobuttonListViewTextContainer,
          settingRadiobuttonListViewTitle, settingRadiobuttonListViewValue,
          settingSelectionViewBtnIcon);
    }
    // If the button lookup fails, id is still R.id.setting_selection_view_btn_icon, so the message
    // ends in id/setting_selection_view_btn_icon, not in a name with this layout's prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
