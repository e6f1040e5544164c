/*
 * Holds references to a LinearLayout row and its seven text views: a subject code, a title and
 * five custom fields. inflate creates the row from its layout and passes the root to bind, and
 * bind can also be given an existing root view. bind finds every text view by id in a fixed order
 * and creates the object only when all seven are present; otherwise it throws, naming the first
 * one missing.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Only bind creates instances, since the constructor is private, so the seven text fields are
 * assigned once from lookups already checked for null.
 */
public final class LvSearchSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchSubjectSubjectCode;

  @NonNull
  public final TextView searchSubjectSubjectCustomField1;

  @NonNull
  public final TextView searchSubjectSubjectCustomField2;

  @NonNull
  public final TextView searchSubjectSubjectCustomField3;

  @NonNull
  public final TextView searchSubjectSubjectCustomField4;

  @NonNull
  public final TextView searchSubjectSubjectCustomField5;

  @NonNull
  public final TextView searchSubjectSubjectTitle;

  private LvSearchSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchSubjectSubjectCode, @NonNull TextView searchSubjectSubjectCustomField1,
      @NonNull TextView searchSubjectSubjectCustomField2,
      @NonNull TextView searchSubjectSubjectCustomField3,
      @NonNull TextView searchSubjectSubjectCustomField4,
      @NonNull TextView searchSubjectSubjectCustomField5,
      @NonNull TextView searchSubjectSubjectTitle) {
    this.rootView = rootView;
    this.searchSubjectSubjectCode = searchSubjectSubjectCode;
    this.searchSubjectSubjectCustomField1 = searchSubjectSubjectCustomField1;
    this.searchSubjectSubjectCustomField2 = searchSubjectSubjectCustomField2;
    this.searchSubjectSubjectCustomField3 = searchSubjectSubjectCustomField3;
    this.searchSubjectSubjectCustomField4 = searchSubjectSubjectCustomField4;
    this.searchSubjectSubjectCustomField5 = searchSubjectSubjectCustomField5;
    this.searchSubjectSubjectTitle = searchSubjectSubjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout parameters on the row's root from the layout file are not applied;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static LvSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the row's root instead of parent;
    // attaching, when asked, is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_search_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchSubjectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // still set to that lookup. Example: with the code and custom fields 1 and 2 present but field
    // 3 absent, id is search_subject_subject_custom_field_3 when the block is left, and that name
    // is reported.
    missingId: {
      id = R.id.search_subject_subject_code;
      TextView searchSubjectSubjectCode = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCode == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_custom_field_1;
      TextView searchSubjectSubjectCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCustomField1 == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_custom_field_2;
      TextView searchSubjectSubjectCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCustomField2 == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_custom_field_3;
      TextView searchSubjectSubjectCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCustomField3 == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_custom_field_4;
      TextView searchSubjectSubjectCustomField4 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCustomField4 == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_custom_field_5;
      TextView searchSubjectSubjectCustomField5 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectCustomField5 == null) {
        break missingId;
      }

      id = R.id.search_subject_subject_title;
      TextView searchSubjectSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSubjectTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LvSearchSubjectBinding((LinearLayout) rootView, searchSubjectSubjectCode,
          searchSubjectSubjectCustomField1, searchSubjectSubjectCustomField2,
          searchSubjectSubjectCustomField3, searchSubjectSubjectCustomField4,
          searchSubjectSubjectCustomField5, searchSubjectSubjectTitle);
    }
    // getResourceName converts the remembered id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
