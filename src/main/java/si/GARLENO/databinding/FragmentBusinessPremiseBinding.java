/*
 * Binds the business premise form layout to typed references: a send button, two check boxes, a
 * premise type spinner, a nested linear layout and twelve text input layouts. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated tree to
 * bind. Both paths end in bind, which looks up every view by id and only then calls the private
 * constructor. Because construction happens only after every lookup succeeds, each public field is
 * non-null for the life of the object, and none is ever reassigned.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import si.GARLENO.R;

/**
 * Instances come only from bind, since the constructor is private; the object holds nothing but
 * final view references.
 */
public final class FragmentBusinessPremiseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button businessPremiseBtnSendBusinessPremise;

  @NonNull
  public final CheckBox businessPremiseCbBpIdentifier;

  @NonNull
  public final CheckBox businessPremiseCbClosingTag;

  @NonNull
  public final LinearLayout businessPremiseLlRealEstateBp;

  @NonNull
  public final Spinner businessPremiseSpnPremiseType;

  @NonNull
  public final TextInputLayout businessPremiseTilBuildingNumber;

  @NonNull
  public final TextInputLayout businessPremiseTilBuildingSectionNumber;

  @NonNull
  public final TextInputLayout businessPremiseTilBusinessPremiseId;

  @NonNull
  public final TextInputLayout businessPremiseTilCadastralNumber;

  @NonNull
  public final TextInputLayout businessPremiseTilCity;

  @NonNull
  public final TextInputLayout businessPremiseTilCommunity;

  @NonNull
  public final TextInputLayout businessPremiseTilHouseNumber;

  @NonNull
  public final TextInputLayout businessPremiseTilHouseNumberAdditional;

  @NonNull
  public final TextInputLayout businessPremiseTilPostalCode;

  @NonNull
  public final TextInputLayout businessPremiseTilSpecialNotes;

  @NonNull
  public final TextInputLayout businessPremiseTilStreet;

  @NonNull
  public final TextInputLayout businessPremiseTilValidityDate;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee on every field comes
   * from bind, its sole caller.
   */
  private FragmentBusinessPremiseBinding(@NonNull LinearLayout rootView,
      @NonNull Button businessPremiseBtnSendBusinessPremise,
      @NonNull CheckBox businessPremiseCbBpIdentifier, @NonNull CheckBox businessPremiseCbClosingTag,
      @NonNull LinearLayout businessPremiseLlRealEstateBp,
      @NonNull Spinner businessPremiseSpnPremiseType,
      @NonNull TextInputLayout businessPremiseTilBuildingNumber,
      @NonNull TextInputLayout businessPremiseTilBuildingSectionNumber,
      @NonNull TextInputLayout businessPremiseTilBusinessPremiseId,
      @NonNull TextInputLayout businessPremiseTilCadastralNumber,
      @NonNull TextInputLayout businessPremiseTilCity,
      @NonNull TextInputLayout businessPremiseTilCommunity,
      @NonNull TextInputLayout businessPremiseTilHouseNumber,
      @NonNull TextInputLayout businessPremiseTilHouseNumberAdditional,
      @NonNull TextInputLayout businessPremiseTilPostalCode,
      @NonNull TextInputLayout businessPremiseTilSpecialNotes,
      @NonNull TextInputLayout businessPremiseTilStreet,
      @NonNull TextInputLayout businessPremiseTilValidityDate) {
    this.rootView = rootView;
    this.businessPremiseBtnSendBusinessPremise = businessPremiseBtnSendBusinessPremise;
    this.businessPremiseCbBpIdentifier = businessPremiseCbBpIdentifier;
    this.businessPremiseCbClosingTag = businessPremiseCbClosingTag;
    this.businessPremiseLlRealEstateBp = businessPremiseLlRealEstateBp;
    this.businessPremiseSpnPremiseType = businessPremiseSpnPremiseType;
    this.businessPremiseTilBuildingNumber = businessPremiseTilBuildingNumber;
    this.businessPremiseTilBuildingSectionNumber = businessPremiseTilBuildingSectionNumber;
    this.businessPremiseTilBusinessPremiseId = businessPremiseTilBusinessPremiseId;
    this.businessPremiseTilCadastralNumber = businessPremiseTilCadastralNumber;
    this.businessPremiseTilCity = businessPremiseTilCity;
    this.businessPremiseTilCommunity = businessPremiseTilCommunity;
    this.businessPremiseTilHouseNumber = businessPremiseTilHouseNumber;
    this.businessPremiseTilHouseNumberAdditional = businessPremiseTilHouseNumberAdditional;
    this.businessPremiseTilPostalCode = businessPremiseTilPostalCode;
    this.businessPremiseTilSpecialNotes = businessPremiseTilSpecialNotes;
    this.businessPremiseTilStreet = businessPremiseTilStreet;
    this.businessPremiseTilValidityDate = businessPremiseTilValidityDate;
  }

  /**
   * Returns the same top-level view bind received, already typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with no parent and no attachment; without a parent, LayoutInflater has nothing to
   * build the root's layout parameters against.
   */
  @NonNull
  public static FragmentBusinessPremiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessPremiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false. The parent is still supplied so LayoutInflater can
    // build matching layout parameters for the root. Attaching by hand below means bind receives
    // the inflated root; when inflate attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_business_premise, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView in a fixed order and builds the binding only when
   * every lookup succeeds. findChildViewById searches the descendants of rootView but not rootView
   * itself. Its generic result is assigned to the declared widget type, so a view with the right
   * id but a different class fails with ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentBusinessPremiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed. If
      // both the city and street fields are absent, city is reported because it is checked first.
      id = R.id.business_premise_btn_send_business_premise;
      Button businessPremiseBtnSendBusinessPremise = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseBtnSendBusinessPremise == null) {
        break missingId;
      }

      id = R.id.business_premise_cb_bp_identifier;
      CheckBox businessPremiseCbBpIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseCbBpIdentifier == null) {
        break missingId;
      }

      id = R.id.business_premise_cb_closing_tag;
      CheckBox businessPremiseCbClosingTag = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseCbClosingTag == null) {
        break missingId;
      }

      id = R.id.business_premise_ll_real_estate_bp;
      LinearLayout businessPremiseLlRealEstateBp = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseLlRealEstateBp == null) {
        break missingId;
      }

      // The spinner is fetched as a plain Spinner; its adapter and selection are left for the
      // caller to set up.
      id = R.id.business_premise_spn_premise_type;
      Spinner businessPremiseSpnPremiseType = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseSpnPremiseType == null) {
        break missingId;
      }

      id = R.id.business_premise_til_building_number;
      TextInputLayout businessPremiseTilBuildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilBuildingNumber == null) {
        break missingId;
      }

      id = R.id.business_premise_til_building_section_number;
      TextInputLayout businessPremiseTilBuildingSectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilBuildingSectionNumber == null) {
        break missingId;
      }

      id = R.id.business_premise_til_business_premise_id;
      TextInputLayout businessPremiseTilBusinessPremiseId = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilBusinessPremiseId == null) {
        break missingId;
      }

      id = R.id.business_premise_til_cadastral_number;
      TextInputLayout businessPremiseTilCadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilCadastralNumber == null) {
        break missingId;
      }

      id = R.id.business_premise_til_city;
      TextInputLayout businessPremiseTilCity = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilCity == null) {
        break missingId;
      }

      id = R.id.business_premise_til_community;
      TextInputLayout businessPremiseTilCommunity = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilCommunity == null) {
        break missingId;
      }

      id = R.id.business_premise_til_house_number;
      TextInputLayout businessPremiseTilHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilHouseNumber == null) {
        break missingId;
      }

      id = R.id.business_premise_til_house_number_additional;
      TextInputLayout businessPremiseTilHouseNumberAdditional = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilHouseNumberAdditional == null) {
        break missingId;
      }

      id = R.id.business_premise_til_postal_code;
      TextInputLayout businessPremiseTilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilPostalCode == null) {
        break missingId;
      }

      id = R.id.business_premise_til_special_notes;
      TextInputLayout businessPremiseTilSpecialNotes = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilSpecialNotes == null) {
        break missingId;
      }

      id = R.id.business_premise_til_street;
      TextInputLayout businessPremiseTilStreet = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilStreet == null) {
        break missingId;
      }

      id = R.id.business_premise_til_validity_date;
      TextInputLayout businessPremiseTilValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (businessPremiseTilValidityDate == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the cast assumes the layout's top element is
      // a LinearLayout.
      return new FragmentBusinessPremiseBinding((LinearLayout) rootView,
          businessPremiseBtnSendBusinessPremise, businessPremiseCbBpIdentifier,
          businessPremiseCbClosingTag, businessPremiseLlRealEstateBp, businessPremiseSpnPremiseType,
          businessPremiseTilBuildingNumber, businessPremiseTilBuildingSectionNumber,
          businessPremiseTilBusinessPremiseId, businessPremiseTilCadastralNumber,
          businessPremiseTilCity, businessPremiseTilCommunity, businessPremiseTilHouseNumber,
          businessPremiseTilHouseNumberAdditional, businessPremiseTilPostalCode,
          businessPremiseTilSpecialNotes, businessPremiseTilStreet, businessPremiseTilValidityDate);
    }
    // getResourceName yields a name of the form package:id/entry. The message therefore names the
    // view, for example ending in id/business_premise_til_city, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
