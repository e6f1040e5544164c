/*
 * Holds typed references to the views of the fragment_automatic_inventory_v2 layout so callers can
 * reach them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a root inflated elsewhere. bind
 * looks up each of the 27 required children by id in a fixed order. It builds the binding only
 * when every lookup succeeds, and otherwise throws with the first missing id. After construction
 * nothing changes, since every reference is a final field set once by the private constructor.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAutomaticInventoryV2Binding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to RelativeLayout by bind. It is private, unlike the
   * children, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child view whose id is its name in snake case, for example
   * automatic_inventory_btn_scan for this one. None can be null, because bind refuses to build the
   * binding if any of them is absent.
   */
  @NonNull
  public final Button automaticInventoryBtnScan;

  @NonNull
  public final CheckBox automaticInventoryCbAutoAddNote;

  @NonNull
  public final CheckBox automaticInventoryCbAutoEdit;

  /**
   * Declared as AppCompatEditText rather than EditText, so the view in the layout must be that
   * class or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final AppCompatEditText automaticInventoryEtAutoAddNote;

  /**
   * The three counter image buttons and the three counter value text views further down are held
   * as six unrelated references. The binding itself links no button to any value.
   */
  @NonNull
  public final ImageButton automaticInventoryIbCounterAll;

  @NonNull
  public final ImageButton automaticInventoryIbCounterNotProcessed;

  @NonNull
  public final ImageButton automaticInventoryIbCounterProcessed;

  @NonNull
  public final ImageButton automaticInventoryIbPredefinedNotes;

  /**
   * The two LinearLayouts and three RelativeLayouts that follow are container views held in their
   * own right, separate from the text views they may hold, so a container can be changed as a
   * whole.
   */
  @NonNull
  public final LinearLayout automaticInventoryLlAutoNotes;

  @NonNull
  public final LinearLayout automaticInventoryLlFixedAssetCounter;

  @NonNull
  public final RelativeLayout automaticInventoryRlCustomFields;

  @NonNull
  public final RelativeLayout automaticInventoryRlFixedAsset;

  @NonNull
  public final RelativeLayout automaticInventoryRlLocation;

  @NonNull
  public final RecyclerView automaticInventoryRvHistory;

  @NonNull
  public final TextView automaticInventoryTvCounterAllValue;

  @NonNull
  public final TextView automaticInventoryTvCounterNotProcessedValue;

  @NonNull
  public final TextView automaticInventoryTvCounterProcessedValue;

  /**
   * The five custom-field text views are separate fields numbered 1 to 5, not an array, so code
   * that walks them must name each field.
   */
  @NonNull
  public final TextView automaticInventoryTvCustomField1;

  @NonNull
  public final TextView automaticInventoryTvCustomField2;

  @NonNull
  public final TextView automaticInventoryTvCustomField3;

  @NonNull
  public final TextView automaticInventoryTvCustomField4;

  @NonNull
  public final TextView automaticInventoryTvCustomField5;

  @NonNull
  public final TextView automaticInventoryTvItemCode;

  @NonNull
  public final TextView automaticInventoryTvItemTitle;

  @NonNull
  public final TextView automaticInventoryTvLocation;

  @NonNull
  public final TextView automaticInventoryTvLocationCode;

  @NonNull
  public final TextView automaticInventoryTvLocationTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores the references and does no lookup or checking of its
   * own.
   */
  private FragmentAutomaticInventoryV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button automaticInventoryBtnScan, @NonNull CheckBox automaticInventoryCbAutoAddNote,
      @NonNull CheckBox automaticInventoryCbAutoEdit,
      @NonNull AppCompatEditText automaticInventoryEtAutoAddNote,
      @NonNull ImageButton automaticInventoryIbCounterAll,
      @NonNull ImageButton automaticInventoryIbCounterNotProcessed,
      @NonNull ImageButton automaticInventoryIbCounterProcessed,
      @NonNull ImageButton automaticInventoryIbPredefinedNotes,
      @NonNull LinearLayout automaticInventoryLlAutoNotes,
      @NonNull LinearLayout automaticInventoryLlFixedAssetCounter,
      @NonNull RelativeLayout automaticInventoryRlCustomFields,
      @NonNull RelativeLayout automaticInventoryRlFixedAsset,
      @NonNull RelativeLayout automaticInventoryRlLocation,
      @NonNull RecyclerView automaticInventoryRvHistory,
      @NonNull TextView automaticInventoryTvCounterAllValue,
      @NonNull TextView automaticInventoryTvCounterNotProcessedValue,
      @NonNull TextView automaticInventoryTvCounterProcessedValue,
      @NonNull TextView automaticInventoryTvCustomField1,
      @NonNull TextView automaticInventoryTvCustomField2,
      @NonNull TextView automaticInventoryTvCustomField3,
      @NonNull TextView automaticInventoryTvCustomField4,
      @NonNull TextView automaticInventoryTvCustomField5,
      @NonNull TextView automaticInventoryTvItemCode, @NonNull TextView automaticInventoryTvItemTitle,
      @NonNull TextView automaticInventoryTvLocation,
      @NonNull TextView automaticInventoryTvLocationCode,
      @NonNull TextView automaticInventoryTvLocationTitle) {
    this.rootView = rootView;
    this.automaticInventoryBtnScan = automaticInventoryBtnScan;
    this.automaticInventoryCbAutoAddNote = automaticInventoryCbAutoAddNote;
    this.automaticInventoryCbAutoEdit = automaticInventoryCbAutoEdit;
    this.automaticInventoryEtAutoAddNote = automaticInventoryEtAutoAddNote;
    this.automaticInventoryIbCounterAll = automaticInventoryIbCounterAll;
    this.automaticInventoryIbCounterNotProcessed = automaticInventoryIbCounterNotProcessed;
    this.automaticInventoryIbCounterProcessed = automaticInventoryIbCounterProcessed;
    this.automaticInventoryIbPredefinedNotes = automaticInventoryIbPredefinedNotes;
    this.automaticInventoryLlAutoNotes = automaticInventoryLlAutoNotes;
    this.automaticInventoryLlFixedAssetCounter = automaticInventoryLlFixedAssetCounter;
    this.automaticInventoryRlCustomFields = automaticInventoryRlCustomFields;
    this.automaticInventoryRlFixedAsset = automaticInventoryRlFixedAsset;
    this.automaticInventoryRlLocation = automaticInventoryRlLocation;
    this.automaticInventoryRvHistory = automaticInventoryRvHistory;
    this.automaticInventoryTvCounterAllValue = automaticInventoryTvCounterAllValue;
    this.automaticInventoryTvCounterNotProcessedValue = automaticInventoryTvCounterNotProcessedValue;
    this.automaticInventoryTvCounterProcessedValue = automaticInventoryTvCounterProcessedValue;
    this.automaticInventoryTvCustomField1 = automaticInventoryTvCustomField1;
    this.automaticInventoryTvCustomField2 = automaticInventoryTvCustomField2;
    this.automaticInventoryTvCustomField3 = automaticInventoryTvCustomField3;
    this.automaticInventoryTvCustomField4 = automaticInventoryTvCustomField4;
    this.automaticInventoryTvCustomField5 = automaticInventoryTvCustomField5;
    this.automaticInventoryTvItemCode = automaticInventoryTvItemCode;
    this.automaticInventoryTvItemTitle = automaticInventoryTvItemTitle;
    this.automaticInventoryTvLocation = automaticInventoryTvLocation;
    this.automaticInventoryTvLocationCode = automaticInventoryTvLocationCode;
    this.automaticInventoryTvLocationTitle = automaticInventoryTvLocationTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. LayoutInflater then has no container to resolve the root's layout
   * parameters against, and the returned view is left detached.
   */
  @NonNull
  public static FragmentAutomaticInventoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentAutomaticInventoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the layout's root. parent is still passed so that the root's layout
    // parameters are made for that container type.
    View root = inflater.inflate(R.layout.fragment_automatic_inventory_v2, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating keeps root as the value given to bind, with the
      // same placement that attaching during inflation would give.
      parent.addView(root);
    }
    // bind runs on the new tree at once, so a layout that lacks any required id fails here with
    // the exception that bind throws.
    return bind(root);
  }

  /**
   * Inflates nothing. It needs a root that is a RelativeLayout and has all 27 required ids among
   * its descendants, so it also works on a view inflated elsewhere.
   */
  @NonNull
  public static FragmentAutomaticInventoryV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      // At each step the id is stored before the lookup, so that a break leaves the failing id in
      // place for the error message.
      id = R.id.automatic_inventory_btn_scan;
      // findChildViewById returns null when no descendant of rootView has the id. Its result is
      // cast to the declared type of the local, so a view of the wrong class fails with
      // ClassCastException, not with the missing-view error.
      Button automaticInventoryBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryBtnScan == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_cb_auto_add_note;
      CheckBox automaticInventoryCbAutoAddNote = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryCbAutoAddNote == null) {
        break missingId;
      }

      // Checks run in field order. If both cb_auto_edit and rv_history are absent, the exception
      // names only automatic_inventory_cb_auto_edit, and rv_history is reported only once that
      // earlier view is present.
      id = R.id.automatic_inventory_cb_auto_edit;
      CheckBox automaticInventoryCbAutoEdit = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryCbAutoEdit == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_et_auto_add_note;
      AppCompatEditText automaticInventoryEtAutoAddNote = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryEtAutoAddNote == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ib_counter_all;
      ImageButton automaticInventoryIbCounterAll = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryIbCounterAll == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ib_counter_not_processed;
      ImageButton automaticInventoryIbCounterNotProcessed = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryIbCounterNotProcessed == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ib_counter_processed;
      ImageButton automaticInventoryIbCounterProcessed = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryIbCounterProcessed == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ib_predefined_notes;
      ImageButton automaticInventoryIbPredefinedNotes = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryIbPredefinedNotes == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ll_auto_notes;
      LinearLayout automaticInventoryLlAutoNotes = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryLlAutoNotes == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_ll_fixed_asset_counter;
      LinearLayout automaticInventoryLlFixedAssetCounter = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryLlFixedAssetCounter == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_rl_custom_fields;
      RelativeLayout automaticInventoryRlCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryRlCustomFields == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_rl_fixed_asset;
      RelativeLayout automaticInventoryRlFixedAsset = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryRlFixedAsset == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_rl_location;
      RelativeLayout automaticInventoryRlLocation = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryRlLocation == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_rv_history;
      // The RecyclerView is only looked up here. The binding attaches no adapter and no layout
      // manager.
      RecyclerView automaticInventoryRvHistory = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryRvHistory == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_counter_all_value;
      TextView automaticInventoryTvCounterAllValue = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCounterAllValue == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_counter_not_processed_value;
      TextView automaticInventoryTvCounterNotProcessedValue = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCounterNotProcessedValue == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_counter_processed_value;
      TextView automaticInventoryTvCounterProcessedValue = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCounterProcessedValue == null) {
        break missingId;
      }

      // The custom fields are checked in ascending order, so the first absent one is reported. For
      // example, if fields 3 and 5 are missing, the message names
      // automatic_inventory_tv_custom_field_3.
      id = R.id.automatic_inventory_tv_custom_field_1;
      TextView automaticInventoryTvCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCustomField1 == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_custom_field_2;
      TextView automaticInventoryTvCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCustomField2 == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_custom_field_3;
      TextView automaticInventoryTvCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCustomField3 == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_custom_field_4;
      TextView automaticInventoryTvCustomField4 = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCustomField4 == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_custom_field_5;
      TextView automaticInventoryTvCustomField5 = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvCustomField5 == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_item_code;
      TextView automaticInventoryTvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvItemCode == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_item_title;
      TextView automaticInventoryTvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvItemTitle == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_location;
      TextView automaticInventoryTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvLocation == null) {
        break missingId;
      }

      id = R.id.automatic_inventory_tv_location_code;
      TextView automaticInventoryTvLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvLocationCode == null) {
        break missingId;
      }

      // This is the last of the 27 checks. Passing it means every local below holds a non-null
      // view of its declared type.
      id = R.id.automatic_inventory_tv_location_title;
      TextView automaticInventoryTvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (automaticInventoryTvLocationTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new FragmentAutomaticInventoryV2Binding((RelativeLayout) rootView,
          automaticInventoryBtnScan, automaticInventoryCbAutoAddNote, automaticInventoryCbAutoEdit,
          automaticInventoryEtAutoAddNote, automaticInventoryIbCounterAll,
          automaticInventoryIbCounterNotProcessed, automaticInventoryIbCounterProcessed,
          automaticInventoryIbPredefinedNotes, automaticInventoryLlAutoNotes,
          automaticInventoryLlFixedAssetCounter, automaticInventoryRlCustomFields,
          automaticInventoryRlFixedAsset, automaticInventoryRlLocation, automaticInventoryRvHistory,
          automaticInventoryTvCounterAllValue, automaticInventoryTvCounterNotProcessedValue,
          automaticInventoryTvCounterProcessedValue, automaticInventoryTvCustomField1,
          automaticInventoryTvCustomField2, automaticInventoryTvCustomField3,
          automaticInventoryTvCustomField4, automaticInventoryTvCustomField5,
          automaticInventoryTvItemCode, automaticInventoryTvItemTitle, automaticInventoryTvLocation,
          automaticInventoryTvLocationCode, automaticInventoryTvLocationTitle);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into package:id/name form, for example ending in id/automatic_inventory_tv_location_title
    // when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, so
    // callers get the same exception type that a null reference would raise, but with the id in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
