/*
 * Wraps one inflated row layout, a RelativeLayout root holding five text views and five nested
 * RelativeLayout containers, and exposes each one as a final field. Callers can inflate the layout
 * through inflate, which hands the new root to bind. They can also call bind on a view they
 * already hold. bind looks up every required child by id and builds the object only when all ten
 * are found, so once constructed no field is null.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Only bind creates instances, because the constructor is private, so every field is set once from
 * a lookup that has already been checked for null.
 */
public final class LvRfidDataAssetListBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind casts it to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lvRfidDataAssetCode;

  @NonNull
  public final RelativeLayout lvRfidDataAssetListLstRowContainer;

  @NonNull
  public final TextView lvRfidDataAssetTitle;

  @NonNull
  public final TextView lvRfidDataAssetTypeText;

  @NonNull
  public final RelativeLayout lvSaleDocPositionList2ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionList3ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionList4ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionListLlRowcontainer;

  @NonNull
  public final TextView rfidDataSubjectCodeAsset;

  @NonNull
  public final TextView rfidDataSubjectTitleAsset;

  private LvRfidDataAssetListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lvRfidDataAssetCode,
      @NonNull RelativeLayout lvRfidDataAssetListLstRowContainer,
      @NonNull TextView lvRfidDataAssetTitle, @NonNull TextView lvRfidDataAssetTypeText,
      @NonNull RelativeLayout lvSaleDocPositionList2ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionList3ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionList4ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionListLlRowcontainer,
      @NonNull TextView rfidDataSubjectCodeAsset, @NonNull TextView rfidDataSubjectTitleAsset) {
    this.rootView = rootView;
    this.lvRfidDataAssetCode = lvRfidDataAssetCode;
    this.lvRfidDataAssetListLstRowContainer = lvRfidDataAssetListLstRowContainer;
    this.lvRfidDataAssetTitle = lvRfidDataAssetTitle;
    this.lvRfidDataAssetTypeText = lvRfidDataAssetTypeText;
    this.lvSaleDocPositionList2ndRowContainer = lvSaleDocPositionList2ndRowContainer;
    this.lvSaleDocPositionList3ndRowContainer = lvSaleDocPositionList3ndRowContainer;
    this.lvSaleDocPositionList4ndRowContainer = lvSaleDocPositionList4ndRowContainer;
    this.lvSaleDocPositionListLlRowcontainer = lvSaleDocPositionListLlRowcontainer;
    this.rfidDataSubjectCodeAsset = rfidDataSubjectCodeAsset;
    this.rfidDataSubjectTitleAsset = rfidDataSubjectTitleAsset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * and the view is left detached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LvRfidDataAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRfidDataAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout parameters.
    // Attaching is a separate step below, so that bind receives the layout's own root rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.lv_rfid_data_asset_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRfidDataAssetListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup skip past the constructor, and id always holds the
    // last id tried, so after a break it names the first child not found. Example: if the code
    // view and the row container are found but lv_rfid_data_asset_title is not, id stays at that
    // title's id and the message names it.
    missingId: {
      id = R.id.lv_rfid_data_asset_code;
      TextView lvRfidDataAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidDataAssetCode == null) {
        break missingId;
      }

      id = R.id.lv_rfid_data_asset_list_lst_row_container;
      RelativeLayout lvRfidDataAssetListLstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidDataAssetListLstRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_rfid_data_asset_title;
      TextView lvRfidDataAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidDataAssetTitle == null) {
        break missingId;
      }

      id = R.id.lv_rfid_data_asset_type_text;
      TextView lvRfidDataAssetTypeText = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidDataAssetTypeText == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_2nd_row_container;
      RelativeLayout lvSaleDocPositionList2ndRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionList2ndRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_3nd_row_container;
      RelativeLayout lvSaleDocPositionList3ndRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionList3ndRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_4nd_row_container;
      RelativeLayout lvSaleDocPositionList4ndRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionList4ndRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_ll_rowcontainer;
      RelativeLayout lvSaleDocPositionListLlRowcontainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionListLlRowcontainer == null) {
        break missingId;
      }

      id = R.id.rfid_data_subject_code_asset;
      TextView rfidDataSubjectCodeAsset = ViewBindings.findChildViewById(rootView, id);
      if (rfidDataSubjectCodeAsset == null) {
        break missingId;
      }

      id = R.id.rfid_data_subject_title_asset;
      TextView rfidDataSubjectTitleAsset = ViewBindings.findChildViewById(rootView, id);
      if (rfidDataSubjectTitleAsset == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the root to be a
      // RelativeLayout, and any other type throws ClassCastException instead of the missing-view
      // error.
      return new LvRfidDataAssetListBinding((RelativeLayout) rootView, lvRfidDataAssetCode,
          lvRfidDataAssetListLstRowContainer, lvRfidDataAssetTitle, lvRfidDataAssetTypeText,
          lvSaleDocPositionList2ndRowContainer, lvSaleDocPositionList3ndRowContainer,
          lvSaleDocPositionList4ndRowContainer, lvSaleDocPositionListLlRowcontainer,
          rfidDataSubjectCodeAsset, rfidDataSubjectTitleAsset);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
