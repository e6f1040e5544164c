/*
 * Binds the signature capture layout to typed references: four buttons, two editable text fields,
 * linear and table containers, and four text views. Inflation and binding follow the same path as
 * FragmentBusinessPremiseBinding and end in bind. bind resolves every child by id before the
 * private constructor runs, so each public field is non-null once an instance exists. One field,
 * llCsMain, is not looked up at all but is taken from the root view itself, so it and getRoot
 * return the same object.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentCaptureSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCsCancel;

  @NonNull
  public final Button btnCsClear;

  @NonNull
  public final Button btnCsGetsign;

  @NonNull
  public final Button btnCsNoSign;

  @NonNull
  public final AppCompatEditText etCsNameContainerGetName;

  @NonNull
  public final AppCompatEditText etCsNoteContainer;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llCsMain;

  @NonNull
  public final LinearLayout llCsSignature;

  @NonNull
  public final LinearLayout llCsTopContainer;

  @NonNull
  public final LinearLayout llCsTopContainer2;

  @NonNull
  public final TableLayout tlCsNameContainer;

  @NonNull
  public final TableRow trCsNameConatiner2;

  @NonNull
  public final TableRow trCsNameContainer;

  @NonNull
  public final TableRow trCsNoteContainer;

  @NonNull
  public final TextView tvCsBlankText;

  @NonNull
  public final TextView tvCsNameConatiner;

  @NonNull
  public final TextView tvCsNoteConatiner;

  @NonNull
  public final TextView tvCsPleaseSign;

  /**
   * Receives the root twice, once as rootView and once as llCsMain, so both fields refer to the
   * same LinearLayout.
   */
  private FragmentCaptureSignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnCsCancel,
      @NonNull Button btnCsClear, @NonNull Button btnCsGetsign, @NonNull Button btnCsNoSign,
      @NonNull AppCompatEditText etCsNameContainerGetName,
      @NonNull AppCompatEditText etCsNoteContainer, @NonNull LinearLayout llCsMain,
      @NonNull LinearLayout llCsSignature, @NonNull LinearLayout llCsTopContainer,
      @NonNull LinearLayout llCsTopContainer2, @NonNull TableLayout tlCsNameContainer,
      @NonNull TableRow trCsNameConatiner2, @NonNull TableRow trCsNameContainer,
      @NonNull TableRow trCsNoteContainer, @NonNull TextView tvCsBlankText,
      @NonNull TextView tvCsNameConatiner, @NonNull TextView tvCsNoteConatiner,
      @NonNull TextView tvCsPleaseSign) {
    this.rootView = rootView;
    this.btnCsCancel = btnCsCancel;
    this.btnCsClear = btnCsClear;
    this.btnCsGetsign = btnCsGetsign;
    this.btnCsNoSign = btnCsNoSign;
    this.etCsNameContainerGetName = etCsNameContainerGetName;
    this.etCsNoteContainer = etCsNoteContainer;
    this.llCsMain = llCsMain;
    this.llCsSignature = llCsSignature;
    this.llCsTopContainer = llCsTopContainer;
    this.llCsTopContainer2 = llCsTopContainer2;
    this.tlCsNameContainer = tlCsNameContainer;
    this.trCsNameConatiner2 = trCsNameConatiner2;
    this.trCsNameContainer = trCsNameContainer;
    this.trCsNoteContainer = trCsNoteContainer;
    this.tvCsBlankText = tvCsBlankText;
    this.tvCsNameConatiner = tvCsNameConatiner;
    this.tvCsNoteConatiner = tvCsNoteConatiner;
    this.tvCsPleaseSign = tvCsPleaseSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment by forwarding to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here and done by hand, so bind receives the inflated root rather
    // than the parent that inflate returns when it attaches. The parent still lets LayoutInflater
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_capture_signature, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order the fields are declared, each check reusing id, so the first
   * absent view in that order is the one named in the exception.
   */
  @NonNull
  public static FragmentCaptureSignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.btnCsCancel;
      Button btnCsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCsCancel == null) {
        break missingId;
      }

      id = R.id.btnCsClear;
      Button btnCsClear = ViewBindings.findChildViewById(rootView, id);
      if (btnCsClear == null) {
        break missingId;
      }

      id = R.id.btnCsGetsign;
      Button btnCsGetsign = ViewBindings.findChildViewById(rootView, id);
      if (btnCsGetsign == null) {
        break missingId;
      }

      id = R.id.btnCsNoSign;
      Button btnCsNoSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCsNoSign == null) {
        break missingId;
      }

      id = R.id.etCsNameContainerGetName;
      AppCompatEditText etCsNameContainerGetName = ViewBindings.findChildViewById(rootView, id);
      if (etCsNameContainerGetName == null) {
        break missingId;
      }

      id = R.id.etCsNoteContainer;
      AppCompatEditText etCsNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (etCsNoteContainer == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById looks only below rootView and would
      // not find the root's own id. The cast throws ClassCastException if the root is not a
      // LinearLayout, before any later lookup runs.
      LinearLayout llCsMain = (LinearLayout) rootView;

      // id still holds the etCsNoteContainer value until this assignment, which is harmless
      // because no break can occur in between.
      id = R.id.llCsSignature;
      LinearLayout llCsSignature = ViewBindings.findChildViewById(rootView, id);
      if (llCsSignature == null) {
        break missingId;
      }

      id = R.id.llCsTopContainer;
      LinearLayout llCsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCsTopContainer == null) {
        break missingId;
      }

      id = R.id.llCsTopContainer2;
      LinearLayout llCsTopContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llCsTopContainer2 == null) {
        break missingId;
      }

      id = R.id.tlCsNameContainer;
      TableLayout tlCsNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlCsNameContainer == null) {
        break missingId;
      }

      id = R.id.trCsNameConatiner2;
      TableRow trCsNameConatiner2 = ViewBindings.findChildViewById(rootView, id);
      if (trCsNameConatiner2 == null) {
        break missingId;
      }

      id = R.id.trCsNameContainer;
      TableRow trCsNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (trCsNameContainer == null) {
        break missingId;
      }

      id = R.id.trCsNoteContainer;
      TableRow trCsNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (trCsNoteContainer == null) {
        break missingId;
      }

      id = R.id.tvCsBlankText;
      TextView tvCsBlankText = ViewBindings.findChildViewById(rootView, id);
      if (tvCsBlankText == null) {
        break missingId;
      }

      id = R.id.tvCsNameConatiner;
      TextView tvCsNameConatiner = ViewBindings.findChildViewById(rootView, id);
      if (tvCsNameConatiner == null) {
        break missingId;
      }

      id = R.id.tvCsNoteConatiner;
      TextView tvCsNoteConatiner = ViewBindings.findChildViewById(rootView, id);
      if (tvCsNoteConatiner == null) {
        break missingId;
      }

      id = R.id.tvCsPleaseSign;
      TextView tvCsPleaseSign = ViewBindings.findChildViewById(rootView, id);
      if (tvCsPleaseSign == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this second cast cannot fail because the
      // same cast already succeeded above.
      return new FragmentCaptureSignatureBinding((LinearLayout) rootView, btnCsCancel, btnCsClear,
          btnCsGetsign, btnCsNoSign, etCsNameContainerGetName, etCsNoteContainer, llCsMain,
          llCsSignature, llCsTopContainer, llCsTopContainer2, tlCsNameContainer, trCsNameConatiner2,
          trCsNameContainer, trCsNoteContainer, tvCsBlankText, tvCsNameConatiner, tvCsNoteConatiner,
          tvCsPleaseSign);
    }
    // Only reached after a break; getResourceName turns the failed id into a package:id/entry
    // name, for example one ending in id/tvCsPleaseSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
