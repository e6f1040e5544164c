/*
 * Binds the views of a checkbox setting layout that is inflated straight into a container the
 * caller supplies. inflate adds the layout's views to parent and then binds parent itself, so
 * getRoot returns the caller's container, not a view created by the layout. bind looks up the
 * checkbox, two LinearLayouts and a title under the root, and throws a NullPointerException naming
 * the first one absent.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Typed as plain View because it is whatever view bind receives, which after inflate is the parent
 * container.
 */
public final class SettingCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox settingCheckboxCb;

  @NonNull
  public final LinearLayout settingCheckboxRelativeLayout;

  @NonNull
  public final LinearLayout settingCheckboxTextContainer;

  @NonNull
  public final TextView settingCheckboxTitle;

  private SettingCheckboxViewBinding(@NonNull View rootView, @NonNull CheckBox settingCheckboxCb,
      @NonNull LinearLayout settingCheckboxRelativeLayout,
      @NonNull LinearLayout settingCheckboxTextContainer, @NonNull TextView settingCheckboxTitle) {
    this.rootView = rootView;
    this.settingCheckboxCb = settingCheckboxCb;
    this.settingCheckboxRelativeLayout = settingCheckboxRelativeLayout;
    this.settingCheckboxTextContainer = settingCheckboxTextContainer;
    this.settingCheckboxTitle = settingCheckboxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it has no detached form, so a parent is always
   * required.
   */
  @NonNull
  public static SettingCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent, and bind then searches
    // parent's descendants. If parent already holds views with these ids, the lookups may return
    // those instead of the new ones.
    inflater.inflate(R.layout.setting_checkbox_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingCheckboxViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup and skips the return, so construction happens only
    // once all four views are found.
    missingId: {
      id = R.id.setting_checkbox_cb;
      CheckBox settingCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxCb == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_relative_layout;
      LinearLayout settingCheckboxRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxRelativeLayout == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_text_container;
      LinearLayout settingCheckboxTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxTextContainer == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_title;
      TextView settingCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here, unlike
      // the cast-based roots in the other bindings.
      return new SettingCheckboxViewBinding(rootView, settingCheckboxCb,
          settingCheckboxRelativeLayout, settingCheckboxTextContainer, settingCheckboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
