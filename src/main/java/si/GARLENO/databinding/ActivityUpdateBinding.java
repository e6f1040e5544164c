/*
 * Holds typed references to the views of the update screen: two text titles, a radio-button list
 * item and two selection items, all under a ScrollView root. inflate builds the tree from the
 * activity_update layout and passes its root to bind, and bind can also be used alone on an
 * existing tree. bind looks up the five children in a fixed order and throws as soon as one is
 * missing, so every instance it returns has all five fields set.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;
import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SettingsViews.SettingsSelectionItem;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView settingsConnectionSettingsPrintingUpdateTitle;

  @NonNull
  public final TextView settingsConnectionSettingsTitle;

  @NonNull
  public final SettingsRadioButtonListItem settingsUpdateRbConnectionSelector;

  @NonNull
  public final SettingsSelectionItem settingsUpdateSiConnectionRefresh;

  @NonNull
  public final SettingsSelectionItem settingsUpdateSiPrinterAppUpdate;

  private ActivityUpdateBinding(@NonNull ScrollView rootView,
      @NonNull TextView settingsConnectionSettingsPrintingUpdateTitle,
      @NonNull TextView settingsConnectionSettingsTitle,
      @NonNull SettingsRadioButtonListItem settingsUpdateRbConnectionSelector,
      @NonNull SettingsSelectionItem settingsUpdateSiConnectionRefresh,
      @NonNull SettingsSelectionItem settingsUpdateSiPrinterAppUpdate) {
    this.rootView = rootView;
    this.settingsConnectionSettingsPrintingUpdateTitle = settingsConnectionSettingsPrintingUpdateTitle;
    this.settingsConnectionSettingsTitle = settingsConnectionSettingsTitle;
    this.settingsUpdateRbConnectionSelector = settingsUpdateRbConnectionSelector;
    this.settingsUpdateSiConnectionRefresh = settingsUpdateSiConnectionRefresh;
    this.settingsUpdateSiPrinterAppUpdate = settingsUpdateSiPrinterAppUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container; the result is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing view breaks out with id still holding that view's id; the two title ids are
    // checked first, so they are the ones reported when several views are missing.
    missingId: {
      id = R.id.settings_connection_settings_printing_update_title;
      TextView settingsConnectionSettingsPrintingUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsConnectionSettingsPrintingUpdateTitle == null) {
        break missingId;
      }

      id = R.id.settings_connection_settings_title;
      TextView settingsConnectionSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsConnectionSettingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_update_rb_connection_selector;
      // The result is typed by the assignment target, so a view of another class under this id
      // fails here with ClassCastException.
      SettingsRadioButtonListItem settingsUpdateRbConnectionSelector = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateRbConnectionSelector == null) {
        break missingId;
      }

      id = R.id.settings_update_si_connection_refresh;
      SettingsSelectionItem settingsUpdateSiConnectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateSiConnectionRefresh == null) {
        break missingId;
      }

      id = R.id.settings_update_si_printer_app_update;
      SettingsSelectionItem settingsUpdateSiPrinterAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateSiPrinterAppUpdate == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityUpdateBinding((ScrollView) rootView,
          settingsConnectionSettingsPrintingUpdateTitle, settingsConnectionSettingsTitle,
          settingsUpdateRbConnectionSelector, settingsUpdateSiConnectionRefresh,
          settingsUpdateSiPrinterAppUpdate);
    }
    // Converts the saved id to its resource name for the exception text, e.g. ending in
    // id/settings_update_si_printer_app_update when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
