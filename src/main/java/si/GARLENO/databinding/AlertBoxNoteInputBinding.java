/*
 * Binds the note input layout of an alert box: a RelativeLayout root holding one
 * AppCompatEditText. inflate creates the tree from alert_box_note_input and delegates to bind.
 * bind finds the edit text by id and reuses the root for the second RelativeLayout field, so the
 * edit text is the only view that can be reported missing.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class AlertBoxNoteInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText customAlertBoxEtNoteInput;

  /**
   * Holds the same object as rootView; unlike rootView it is public.
   */
  @NonNull
  public final RelativeLayout customAlertBoxRlNoteInputRoot;

  private AlertBoxNoteInputBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText customAlertBoxEtNoteInput,
      @NonNull RelativeLayout customAlertBoxRlNoteInputRoot) {
    this.rootView = rootView;
    this.customAlertBoxEtNoteInput = customAlertBoxEtNoteInput;
    this.customAlertBoxRlNoteInputRoot = customAlertBoxRlNoteInputRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBoxNoteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBoxNoteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_box_note_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBoxNoteInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break here can only mean the edit text was not found, so id holds
    // its id.
    missingId: {
      id = R.id.custom_alert_box_et_note_input;
      AppCompatEditText customAlertBoxEtNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (customAlertBoxEtNoteInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and would not return it.
      RelativeLayout customAlertBoxRlNoteInputRoot = (RelativeLayout) rootView;

      return new AlertBoxNoteInputBinding((RelativeLayout) rootView, customAlertBoxEtNoteInput,
          customAlertBoxRlNoteInputRoot);
    }
    // Produces a message like "Missing required view with ID:
    // package:id/custom_alert_box_et_note_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
