/*
 * Gives typed access to the five views of the fragment_regulatory_settings layout, whose root is a
 * LinearLayout. inflate builds the layout from the LayoutInflater, attaches it to a parent only
 * when asked, and passes the root to bind. bind looks up each child in a fixed order and returns
 * the object only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing view. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentRegulatorySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner currentRegionSpinner;

  /**
   * A LinearLayout child rather than a single widget, so callers reach whatever it contains
   * through this container.
   */
  @NonNull
  public final LinearLayout regChannelCheckBoxes;

  @NonNull
  public final TextView regulatorySettingsChannelSelectionTitle;

  @NonNull
  public final TextView regulatorySettingsCurrentRegion;

  @NonNull
  public final TextView selectCountryWarningText;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which check every view
   * first.
   */
  private FragmentRegulatorySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner currentRegionSpinner, @NonNull LinearLayout regChannelCheckBoxes,
      @NonNull TextView regulatorySettingsChannelSelectionTitle,
      @NonNull TextView regulatorySettingsCurrentRegion,
      @NonNull TextView selectCountryWarningText) {
    this.rootView = rootView;
    this.currentRegionSpinner = currentRegionSpinner;
    this.regChannelCheckBoxes = regChannelCheckBoxes;
    this.regulatorySettingsChannelSelectionTitle = regulatorySettingsChannelSelectionTitle;
    this.regulatorySettingsCurrentRegion = regulatorySettingsCurrentRegion;
    this.selectCountryWarningText = selectCountryWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegulatorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulatorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate gets parent only for layout parameters; with attach set to false, the
    // root is returned unattached.
    View root = inflater.inflate(R.layout.fragment_regulatory_settings, parent, false);
    // Attaching is done by hand when requested, and it needs a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegulatorySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so at a break id identifies the absent view. For
    // example, if currentRegionSpinner and regChannelCheckBoxes are found but
    // regulatorySettingsChannelSelectionTitle is not, id holds that title's id and the last two
    // views are skipped.
    missingId: {
      id = R.id.currentRegionSpinner;
      Spinner currentRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (currentRegionSpinner == null) {
        break missingId;
      }

      id = R.id.regChannelCheckBoxes;
      LinearLayout regChannelCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (regChannelCheckBoxes == null) {
        break missingId;
      }

      id = R.id.regulatorySettingsChannelSelectionTitle;
      TextView regulatorySettingsChannelSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulatorySettingsChannelSelectionTitle == null) {
        break missingId;
      }

      id = R.id.regulatorySettingsCurrentRegion;
      TextView regulatorySettingsCurrentRegion = ViewBindings.findChildViewById(rootView, id);
      if (regulatorySettingsCurrentRegion == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all five views were found.
      id = R.id.selectCountryWarningText;
      TextView selectCountryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryWarningText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with
      // ClassCastException even when every child was found.
      return new FragmentRegulatorySettingsBinding((LinearLayout) rootView, currentRegionSpinner,
          regChannelCheckBoxes, regulatorySettingsChannelSelectionTitle,
          regulatorySettingsCurrentRegion, selectCountryWarningText);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text, and
    // the method ends by throwing rather than returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
