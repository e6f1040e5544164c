/*
 * Binds the lv_automatic_inventory_asset_list layout to typed fields: eight TextViews and five
 * RelativeLayout containers under a RelativeLayout root. Both inflate overloads build the view
 * tree and hand it to bind. bind looks each required view up by id in a fixed sequence and calls
 * the private constructor only once all thirteen are found. If any lookup fails, bind throws a
 * NullPointerException naming the missing resource, so a returned binding never holds a null
 * field. All fields are final, so one binding stays tied to the view tree it was built from.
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

public final class LvAutomaticInventoryAssetListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lvAutomaticInventoryAssetBarcode;

  @NonNull
  public final TextView lvAutomaticInventoryAssetBarcodeText;

  @NonNull
  public final TextView lvAutomaticInventoryAssetCode;

  @NonNull
  public final TextView lvAutomaticInventoryAssetCodeText;

  @NonNull
  public final RelativeLayout lvAutomaticInventoryAssetListLstRowContainer;

  @NonNull
  public final TextView lvAutomaticInventoryAssetTitle;

  @NonNull
  public final TextView lvAutomaticInventoryAssetTitleText;

  @NonNull
  public final TextView lvAutomaticInventoryAssetType;

  @NonNull
  public final TextView lvAutomaticInventoryAssetTypeText;

  /**
   * This container and the next three are looked up under lv_sale_doc_position_list ids.
   * LvRfidAssetListBinding also requires the 2nd_row_container and ll_rowcontainer ids, so both
   * layouts must declare those two.
   */
  @NonNull
  public final RelativeLayout lvSaleDocPositionList2ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionList3ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionList4ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionListLlRowcontainer;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * relies on bind having rejected nulls.
   */
  private LvAutomaticInventoryAssetListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lvAutomaticInventoryAssetBarcode,
      @NonNull TextView lvAutomaticInventoryAssetBarcodeText,
      @NonNull TextView lvAutomaticInventoryAssetCode,
      @NonNull TextView lvAutomaticInventoryAssetCodeText,
      @NonNull RelativeLayout lvAutomaticInventoryAssetListLstRowContainer,
      @NonNull TextView lvAutomaticInventoryAssetTitle,
      @NonNull TextView lvAutomaticInventoryAssetTitleText,
      @NonNull TextView lvAutomaticInventoryAssetType,
      @NonNull TextView lvAutomaticInventoryAssetTypeText,
      @NonNull RelativeLayout lvSaleDocPositionList2ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionList3ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionList4ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionListLlRowcontainer) {
    this.rootView = rootView;
    this.lvAutomaticInventoryAssetBarcode = lvAutomaticInventoryAssetBarcode;
    this.lvAutomaticInventoryAssetBarcodeText = lvAutomaticInventoryAssetBarcodeText;
    this.lvAutomaticInventoryAssetCode = lvAutomaticInventoryAssetCode;
    this.lvAutomaticInventoryAssetCodeText = lvAutomaticInventoryAssetCodeText;
    this.lvAutomaticInventoryAssetListLstRowContainer = lvAutomaticInventoryAssetListLstRowContainer;
    this.lvAutomaticInventoryAssetTitle = lvAutomaticInventoryAssetTitle;
    this.lvAutomaticInventoryAssetTitleText = lvAutomaticInventoryAssetTitleText;
    this.lvAutomaticInventoryAssetType = lvAutomaticInventoryAssetType;
    this.lvAutomaticInventoryAssetTypeText = lvAutomaticInventoryAssetTypeText;
    this.lvSaleDocPositionList2ndRowContainer = lvSaleDocPositionList2ndRowContainer;
    this.lvSaleDocPositionList3ndRowContainer = lvSaleDocPositionList3ndRowContainer;
    this.lvSaleDocPositionList4ndRowContainer = lvSaleDocPositionList4ndRowContainer;
    this.lvSaleDocPositionListLlRowcontainer = lvSaleDocPositionListLlRowcontainer;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params derived from a parent and is left
   * detached.
   */
  @NonNull
  public static LvAutomaticInventoryAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static LvAutomaticInventoryAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params
    // suited to the parent's type without adding the view. Attachment, if wanted, happens just
    // below.
    View root = inflater.inflate(R.layout.lv_automatic_inventory_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they share the same required-view checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirteen ids. The root itself must be a
   * RelativeLayout, otherwise the cast before construction throws ClassCastException.
   */
  @NonNull
  public static LvAutomaticInventoryAssetListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this block. The code after the block runs only on failure,
    // since the block otherwise ends in a return.
    missingId: {
      // Lookup order decides which id is reported. If both the barcode and type views are missing,
      // the barcode check runs first and breaks, so the message names
      // lv_automatic_inventory_asset_barcode.
      id = R.id.lv_automatic_inventory_asset_barcode;
      TextView lvAutomaticInventoryAssetBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetBarcode == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_barcode_text;
      TextView lvAutomaticInventoryAssetBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetBarcodeText == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_code;
      TextView lvAutomaticInventoryAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetCode == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_code_text;
      TextView lvAutomaticInventoryAssetCodeText = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetCodeText == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_list_lst_row_container;
      RelativeLayout lvAutomaticInventoryAssetListLstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetListLstRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_title;
      TextView lvAutomaticInventoryAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetTitle == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_title_text;
      TextView lvAutomaticInventoryAssetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetTitleText == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_type;
      TextView lvAutomaticInventoryAssetType = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetType == null) {
        break missingId;
      }

      id = R.id.lv_automatic_inventory_asset_type_text;
      TextView lvAutomaticInventoryAssetTypeText = ViewBindings.findChildViewById(rootView, id);
      if (lvAutomaticInventoryAssetTypeText == null) {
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

      // Arguments must follow the constructor's parameter order. Many share a type, so swapping
      // two TextViews would still compile but wire the wrong views to the fields.
      return new LvAutomaticInventoryAssetListBinding((RelativeLayout) rootView,
          lvAutomaticInventoryAssetBarcode, lvAutomaticInventoryAssetBarcodeText,
          lvAutomaticInventoryAssetCode, lvAutomaticInventoryAssetCodeText,
          lvAutomaticInventoryAssetListLstRowContainer, lvAutomaticInventoryAssetTitle,
          lvAutomaticInventoryAssetTitleText, lvAutomaticInventoryAssetType,
          lvAutomaticInventoryAssetTypeText, lvSaleDocPositionList2ndRowContainer,
          lvSaleDocPositionList3ndRowContainer, lvSaleDocPositionList4ndRowContainer,
          lvSaleDocPositionListLlRowcontainer);
    }
    // Turns the integer id into its package:type/entry name for the message. For example, the name
    // ends in id/lv_automatic_inventory_asset_code when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
