/*
 * Binds the lv_rfid_asset_list layout, rooted in a RelativeLayout, to a CheckBox, four TextViews
 * and three RelativeLayout containers. Both inflate overloads produce the view tree and delegate
 * to bind. bind checks the eight ids in sequence and constructs the binding only when all are
 * present. The first missing id aborts with a NullPointerException carrying its resource name.
 * Fields are final, so the binding stays tied to the view tree it was built from.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class LvRfidAssetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's only CheckBox. The binding just holds the reference, so any checked state lives
   * in the view itself.
   */
  @NonNull
  public final CheckBox checkRfid;

  @NonNull
  public final TextView lvRfidAssetCode;

  @NonNull
  public final RelativeLayout lvRfidAssetListLstRowContainer;

  @NonNull
  public final TextView lvRfidAssetTitle;

  /**
   * This container and the next are looked up under the same ids that
   * LvAutomaticInventoryAssetListBinding also requires for its fields of the same names.
   */
  @NonNull
  public final RelativeLayout lvSaleDocPositionList2ndRowContainer;

  @NonNull
  public final RelativeLayout lvSaleDocPositionListLlRowcontainer;

  @NonNull
  public final TextView rfidSubjectCode;

  @NonNull
  public final TextView rfidSubjectTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private LvRfidAssetListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkRfid,
      @NonNull TextView lvRfidAssetCode,
      @NonNull RelativeLayout lvRfidAssetListLstRowContainer, @NonNull TextView lvRfidAssetTitle,
      @NonNull RelativeLayout lvSaleDocPositionList2ndRowContainer,
      @NonNull RelativeLayout lvSaleDocPositionListLlRowcontainer,
      @NonNull TextView rfidSubjectCode, @NonNull TextView rfidSubjectTitle) {
    this.rootView = rootView;
    this.checkRfid = checkRfid;
    this.lvRfidAssetCode = lvRfidAssetCode;
    this.lvRfidAssetListLstRowContainer = lvRfidAssetListLstRowContainer;
    this.lvRfidAssetTitle = lvRfidAssetTitle;
    this.lvSaleDocPositionList2ndRowContainer = lvSaleDocPositionList2ndRowContainer;
    this.lvSaleDocPositionListLlRowcontainer = lvSaleDocPositionListLlRowcontainer;
    this.rfidSubjectCode = rfidSubjectCode;
    this.rfidSubjectTitle = rfidSubjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvRfidAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRfidAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the inflated root's layout params. Attachment waits for the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_rfid_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRfidAssetListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out on the first null. If both check_rfid and rfid_subject_title are missing,
    // check_rfid is the id reported because it is tried first.
    missingId: {
      id = R.id.check_rfid;
      CheckBox checkRfid = ViewBindings.findChildViewById(rootView, id);
      if (checkRfid == null) {
        break missingId;
      }

      id = R.id.lv_rfid_asset_code;
      TextView lvRfidAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidAssetCode == null) {
        break missingId;
      }

      id = R.id.lv_rfid_asset_list_lst_row_container;
      RelativeLayout lvRfidAssetListLstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidAssetListLstRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_rfid_asset_title;
      TextView lvRfidAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvRfidAssetTitle == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_2nd_row_container;
      RelativeLayout lvSaleDocPositionList2ndRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionList2ndRowContainer == null) {
        break missingId;
      }

      id = R.id.lv_sale_doc_position_list_ll_rowcontainer;
      RelativeLayout lvSaleDocPositionListLlRowcontainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDocPositionListLlRowcontainer == null) {
        break missingId;
      }

      id = R.id.rfid_subject_code;
      TextView rfidSubjectCode = ViewBindings.findChildViewById(rootView, id);
      if (rfidSubjectCode == null) {
        break missingId;
      }

      id = R.id.rfid_subject_title;
      TextView rfidSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfidSubjectTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. Four TextViews and three containers share
      // types, so a swap would compile unnoticed.
      return new LvRfidAssetListBinding((RelativeLayout) rootView, checkRfid, lvRfidAssetCode,
          lvRfidAssetListLstRowContainer, lvRfidAssetTitle, lvSaleDocPositionList2ndRowContainer,
          lvSaleDocPositionListLlRowcontainer, rfidSubjectCode, rfidSubjectTitle);
    }
    // Converts the remembered id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
