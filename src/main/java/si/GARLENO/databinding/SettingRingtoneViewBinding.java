/*
 * Binds the setting_ringtone_view layout's views: two linear layouts and two text views, with no
 * button. inflate attaches the layout to a parent the caller must supply and binds that parent as
 * the root. bind looks up the four ids in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class SettingRingtoneViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout settingRingtoneViewLinearLayout;

  @NonNull
  public final LinearLayout settingRingtoneViewTextContainer;

  @NonNull
  public final TextView settingRingtoneViewTitle;

  @NonNull
  public final TextView settingRingtoneViewValue;

  private SettingRingtoneViewBinding(@NonNull View rootView,
      @NonNull LinearLayout settingRingtoneViewLinearLayout,
      @NonNull LinearLayout settingRingtoneViewTextContainer,
      @NonNull TextView settingRingtoneViewTitle, @NonNull TextView settingRingtoneViewValue) {
    this.rootView = rootView;
    this.settingRingtoneViewLinearLayout = settingRingtoneViewLinearLayout;
    this.settingRingtoneViewTextContainer = settingRingtoneViewTextContainer;
    this.settingRingtoneViewTitle = settingRingtoneViewTitle;
    this.settingRingtoneViewValue = settingRingtoneViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRingtoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime with the message parent; the @NonNull annotation alone does
    // not enforce this.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go straight into parent, and parent is what bind searches and what
    // getRoot later returns.
    inflater.inflate(R.layout.setting_ringtone_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingRingtoneViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A null result breaks out of this labeled block with id left at the failing lookup, so the
    // throw below reports that view. The return runs only when all four views are found.
    missingId: {
      id = R.id.setting_ringtone_view_linear_layout;
      LinearLayout settingRingtoneViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.setting_ringtone_view_text_container;
      LinearLayout settingRingtoneViewTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneViewTextContainer == null) {
        break missingId;
      }

      id = R.id.setting_ringtone_view_title;
      TextView settingRingtoneViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_ringtone_view_value;
      TextView settingRingtoneViewValue = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneViewValue == null) {
        break missingId;
      }

      return new SettingRingtoneViewBinding(rootView, settingRingtoneViewLinearLayout,
          settingRingtoneViewTextContainer, settingRingtoneViewTitle, settingRingtoneViewValue);
    }
    // A missing value view, for instance, leaves id at R.id.setting_ringtone_view_value, and the
    // message ends in id/setting_ringtone_view_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
