/*
 * Wraps the pairing screen's view hierarchy, whose root is a RelativeLayout, and gives callers
 * direct, typed references to its twelve child views. Both inflate overloads build the hierarchy
 * and pass its root to bind. bind looks up every child ID in a fixed order and either returns a
 * fully populated binding or throws on the first ID it cannot find. The resulting object holds
 * only those final references, so its fields can be read freely once bind has returned.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentPairingBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which returns it typed as
     * RelativeLayout rather than as plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and assigned once in the constructor, so it keeps pointing
     * at the view bind found even if the hierarchy changes later.
     */
    @NonNull
    public final Button pairButton;

    @NonNull
    public final Button pairingBtnScan;

    @NonNull
    public final AppCompatEditText pairingEtAssetNumValue;

    @NonNull
    public final AppCompatEditText pairingEtBarcodeValue;

    @NonNull
    public final AppCompatEditText pairingEtTitleValue;

    @NonNull
    public final LinearLayout pairingLlAssetNum;

    @NonNull
    public final LinearLayout pairingLlBarcode;

    @NonNull
    public final LinearLayout pairingLlTitle;

    @NonNull
    public final TextView pairingTvAssetNumText;

    @NonNull
    public final TextView pairingTvBarcodeText;

    @NonNull
    public final TextView pairingTvTitleText;

    @NonNull
    public final Button rfidPairButton;

    /**
     * Private, so a binding can only come from bind or the inflate overloads, which means every
     * child view argument has already passed a null check.
     */
    private FragmentPairingBinding(@NonNull RelativeLayout rootView, @NonNull Button pairButton,
        @NonNull Button pairingBtnScan, @NonNull AppCompatEditText pairingEtAssetNumValue,
        @NonNull AppCompatEditText pairingEtBarcodeValue,
        @NonNull AppCompatEditText pairingEtTitleValue, @NonNull LinearLayout pairingLlAssetNum,
        @NonNull LinearLayout pairingLlBarcode, @NonNull LinearLayout pairingLlTitle,
        @NonNull TextView pairingTvAssetNumText, @NonNull TextView pairingTvBarcodeText,
        @NonNull TextView pairingTvTitleText, @NonNull Button rfidPairButton) {
      this.rootView = rootView;
      this.pairButton = pairButton;
      this.pairingBtnScan = pairingBtnScan;
      this.pairingEtAssetNumValue = pairingEtAssetNumValue;
      this.pairingEtBarcodeValue = pairingEtBarcodeValue;
      this.pairingEtTitleValue = pairingEtTitleValue;
      this.pairingLlAssetNum = pairingLlAssetNum;
      this.pairingLlBarcode = pairingLlBarcode;
      this.pairingLlTitle = pairingLlTitle;
      this.pairingTvAssetNumText = pairingTvAssetNumText;
      this.pairingTvBarcodeText = pairingTvBarcodeText;
      this.pairingTvTitleText = pairingTvTitleText;
      this.rfidPairButton = rfidPairButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout params are not built from any container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for the root; false
      // stops the inflater from attaching it, because attaching is done explicitly below.
      View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
      // When attachToParent is true, parent must be non-null, otherwise addView is called on null
      // and throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding happens after attachment, so a layout missing a child ID still throws, with the
      // root already added to parent.
      return bind(root);
    }

    @NonNull
    public static FragmentPairingBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first missing view.
      int id;
      missingId: {
        // IDs are checked in the same order as the fields, and the first failure leaves the block,
        // so if both pairButton and rfidPairButton were absent, only pairButton's ID would be
        // reported.
        id = R.id.pairButton;
        // A missing view comes back as null rather than as an exception, which lets each check
        // fall through to the shared error path.
        Button pairButton = ViewBindings.findChildViewById(rootView, id);
        if (pairButton == null) {
          break missingId;
        }

        id = R.id.pairing_btn_scan;
        Button pairingBtnScan = ViewBindings.findChildViewById(rootView, id);
        if (pairingBtnScan == null) {
          break missingId;
        }

        id = R.id.pairing_et_asset_num_value;
        AppCompatEditText pairingEtAssetNumValue = ViewBindings.findChildViewById(rootView, id);
        if (pairingEtAssetNumValue == null) {
          break missingId;
        }

        id = R.id.pairing_et_barcode_value;
        AppCompatEditText pairingEtBarcodeValue = ViewBindings.findChildViewById(rootView, id);
        if (pairingEtBarcodeValue == null) {
          break missingId;
        }

        id = R.id.pairing_et_title_value;
        AppCompatEditText pairingEtTitleValue = ViewBindings.findChildViewById(rootView, id);
        if (pairingEtTitleValue == null) {
          break missingId;
        }

        id = R.id.pairing_ll_asset_num;
        LinearLayout pairingLlAssetNum = ViewBindings.findChildViewById(rootView, id);
        if (pairingLlAssetNum == null) {
          break missingId;
        }

        id = R.id.pairing_ll_barcode;
        LinearLayout pairingLlBarcode = ViewBindings.findChildViewById(rootView, id);
        if (pairingLlBarcode == null) {
          break missingId;
        }

        id = R.id.pairing_ll_title;
        LinearLayout pairingLlTitle = ViewBindings.findChildViewById(rootView, id);
        if (pairingLlTitle == null) {
          break missingId;
        }

        id = R.id.pairing_tv_asset_num_text;
        TextView pairingTvAssetNumText = ViewBindings.findChildViewById(rootView, id);
        if (pairingTvAssetNumText == null) {
          break missingId;
        }

        id = R.id.pairing_tv_barcode_text;
        TextView pairingTvBarcodeText = ViewBindings.findChildViewById(rootView, id);
        if (pairingTvBarcodeText == null) {
          break missingId;
        }

        id = R.id.pairing_tv_title_text;
        TextView pairingTvTitleText = ViewBindings.findChildViewById(rootView, id);
        if (pairingTvTitleText == null) {
          break missingId;
        }

        id = R.id.rfidPairButton;
        Button rfidPairButton = ViewBindings.findChildViewById(rootView, id);
        if (rfidPairButton == null) {
          break missingId;
        }

        // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
        // rootView is not a RelativeLayout, so bind must be given this layout's root.
        return new FragmentPairingBinding((RelativeLayout) rootView, pairButton, pairingBtnScan,
            pairingEtAssetNumValue, pairingEtBarcodeValue, pairingEtTitleValue, pairingLlAssetNum,
            pairingLlBarcode, pairingLlTitle, pairingTvAssetNumText, pairingTvBarcodeText,
            pairingTvTitleText, rfidPairButton);
      }
      // Turns the numeric ID into a readable name, so a missing pairing_btn_scan yields a name of
      // the form package:id/pairing_btn_scan, which is appended to the message below.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
