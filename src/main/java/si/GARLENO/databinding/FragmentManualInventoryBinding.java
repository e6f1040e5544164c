/*
 * Holds typed references to the views of the manual inventory fragment's layout, so callers reach
 * each widget through a field instead of looking it up by ID. The inflate overloads build the view
 * tree from R.layout.fragment_manual_inventory and pass its root to bind. bind finds every
 * required child by ID and hands them all to the private constructor. A binding therefore exists
 * only when each listed view was found; otherwise bind throws, naming the first missing ID. The
 * root must be a RelativeLayout, and it is exposed both through getRoot and through the
 * manualInventoryRlRoot field.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the same
 * view objects for its whole life.
 */
public final class FragmentManualInventoryBinding implements ViewBinding {
  /**
   * This is the same object as manualInventoryRlRoot; it is kept private and returned through
   * getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The tab strip and content area of this TabHost are bound separately as tabs and tabcontent,
   * under the platform IDs a TabHost expects.
   */
  @NonNull
  public final TabHost alertBoxInfoThTab;

  @NonNull
  public final LinearLayout manualInventoryLlCounter;

  @NonNull
  public final LinearLayout manualInventoryLlSort;

  @NonNull
  public final ProgressBar manualInventoryLoadingProgressBar;

  @NonNull
  public final ListView manualInventoryLvAssets;

  @NonNull
  public final RelativeLayout manualInventoryRlRoot;

  @NonNull
  public final RelativeLayout manualInventoryRlTabOverview;

  @NonNull
  public final LinearLayout manualInventoryRlTabStatistics;

  @NonNull
  public final Spinner manualInventorySortSpnAscDesc;

  @NonNull
  public final Spinner manualInventorySortSpnValues;

  @NonNull
  public final TextView manualInventorySortText;

  @NonNull
  public final TextView manualInventoryTvCounterShowingText;

  @NonNull
  public final TextView manualInventoryTvCounterShowingValue;

  /**
   * Looked up by android.R.id.tabcontent rather than an app ID, which is why the field name lacks
   * the manualInventory prefix.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * Private, and called only from bind after every lookup succeeded, so no field of a constructed
   * binding is null.
   */
  private FragmentManualInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TabHost alertBoxInfoThTab, @NonNull LinearLayout manualInventoryLlCounter,
      @NonNull LinearLayout manualInventoryLlSort,
      @NonNull ProgressBar manualInventoryLoadingProgressBar,
      @NonNull ListView manualInventoryLvAssets, @NonNull RelativeLayout manualInventoryRlRoot,
      @NonNull RelativeLayout manualInventoryRlTabOverview,
      @NonNull LinearLayout manualInventoryRlTabStatistics, @NonNull Spinner manualInventorySortSpnAscDesc,
      @NonNull Spinner manualInventorySortSpnValues, @NonNull TextView manualInventorySortText,
      @NonNull TextView manualInventoryTvCounterShowingText,
      @NonNull TextView manualInventoryTvCounterShowingValue, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.alertBoxInfoThTab = alertBoxInfoThTab;
    this.manualInventoryLlCounter = manualInventoryLlCounter;
    this.manualInventoryLlSort = manualInventoryLlSort;
    this.manualInventoryLoadingProgressBar = manualInventoryLoadingProgressBar;
    this.manualInventoryLvAssets = manualInventoryLvAssets;
    this.manualInventoryRlRoot = manualInventoryRlRoot;
    this.manualInventoryRlTabOverview = manualInventoryRlTabOverview;
    this.manualInventoryRlTabStatistics = manualInventoryRlTabStatistics;
    this.manualInventorySortSpnAscDesc = manualInventorySortSpnAscDesc;
    this.manualInventorySortSpnValues = manualInventorySortSpnValues;
    this.manualInventorySortText = manualInventorySortText;
    this.manualInventoryTvCounterShowingText = manualInventoryTvCounterShowingText;
    this.manualInventoryTvCounterShowingValue = manualInventoryTvCounterShowingValue;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, and attaches by hand below. Passing parent still
    // lets the root's XML layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_manual_inventory, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required view can throw after the
    // root was already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding the required IDs, not only one
   * made by inflate.
   */
  @NonNull
  public static FragmentManualInventoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. If, say, the sort spinner were missing, id would hold
      // R.id.manual_inventory_sort_spn_values when the block is left, and that name is the one
      // reported.
      id = R.id.alert_box_info_th_tab;
      TabHost alertBoxInfoThTab = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxInfoThTab == null) {
        break missingId;
      }

      id = R.id.manual_inventory_ll_counter;
      LinearLayout manualInventoryLlCounter = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryLlCounter == null) {
        break missingId;
      }

      id = R.id.manual_inventory_ll_sort;
      LinearLayout manualInventoryLlSort = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryLlSort == null) {
        break missingId;
      }

      id = R.id.manual_inventory_loading_progressBar;
      ProgressBar manualInventoryLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.manual_inventory_lv_assets;
      ListView manualInventoryLvAssets = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryLvAssets == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is needed. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout manualInventoryRlRoot = (RelativeLayout) rootView;

      id = R.id.manual_inventory_rl_tab_overview;
      RelativeLayout manualInventoryRlTabOverview = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryRlTabOverview == null) {
        break missingId;
      }

      id = R.id.manual_inventory_rl_tab_statistics;
      LinearLayout manualInventoryRlTabStatistics = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryRlTabStatistics == null) {
        break missingId;
      }

      id = R.id.manual_inventory_sort_spn_asc_desc;
      Spinner manualInventorySortSpnAscDesc = ViewBindings.findChildViewById(rootView, id);
      if (manualInventorySortSpnAscDesc == null) {
        break missingId;
      }

      id = R.id.manual_inventory_sort_spn_values;
      Spinner manualInventorySortSpnValues = ViewBindings.findChildViewById(rootView, id);
      if (manualInventorySortSpnValues == null) {
        break missingId;
      }

      id = R.id.manual_inventory_sort_text;
      TextView manualInventorySortText = ViewBindings.findChildViewById(rootView, id);
      if (manualInventorySortText == null) {
        break missingId;
      }

      id = R.id.manual_inventory_tv_counter_showing_text;
      TextView manualInventoryTvCounterShowingText = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryTvCounterShowingText == null) {
        break missingId;
      }

      id = R.id.manual_inventory_tv_counter_showing_value;
      TextView manualInventoryTvCounterShowingValue = ViewBindings.findChildViewById(rootView, id);
      if (manualInventoryTvCounterShowingValue == null) {
        break missingId;
      }

      // Platform IDs from android.R are found the same way as the app's own IDs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the
      // private root field.
      return new FragmentManualInventoryBinding((RelativeLayout) rootView, alertBoxInfoThTab,
          manualInventoryLlCounter, manualInventoryLlSort, manualInventoryLoadingProgressBar,
          manualInventoryLvAssets, manualInventoryRlRoot, manualInventoryRlTabOverview,
          manualInventoryRlTabStatistics, manualInventorySortSpnAscDesc, manualInventorySortSpnValues,
          manualInventorySortText, manualInventoryTvCounterShowingText,
          manualInventoryTvCounterShowingValue, tabcontent, tabs);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // si.GARLENO:id/manual_inventory_sort_text, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a partial binding, so callers never
    // receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
