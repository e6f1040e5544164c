/*
 * Binds one row of the readers list layout: a LinearLayout root holding a table row, a title, a
 * checked text view, a detail LinearLayout, and model and serial text views. inflate creates
 * R.layout.readers_list_item and passes its root to bind. bind looks up the six children in a
 * fixed order and throws a NullPointerException naming the first absent one, so every field of a
 * returned binding is non-null.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * All view fields are final and set once, so a different row view needs its own binding from bind.
 */
public final class ReadersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow autoDetectReadersRow;

  @NonNull
  public final TextView autoDetectReadersTitle;

  @NonNull
  public final CheckedTextView readerCheckedtextview;

  @NonNull
  public final LinearLayout readerDetail;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSerial;

  private ReadersListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow autoDetectReadersRow, @NonNull TextView autoDetectReadersTitle,
      @NonNull CheckedTextView readerCheckedtextview, @NonNull LinearLayout readerDetail,
      @NonNull TextView tvModel, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.autoDetectReadersRow = autoDetectReadersRow;
    this.autoDetectReadersTitle = autoDetectReadersTitle;
    this.readerCheckedtextview = readerCheckedtextview;
    this.readerDetail = readerDetail;
    this.tvModel = tvModel;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is returned detached, with no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent afterwards, so the binding's root is the
    // row, not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.readers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadersListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below with id holding the id just searched; when several
    // views are absent, the order of lookups decides which id is reported.
    missingId: {
      id = R.id.autoDetectReadersRow;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails at
      // this first lookup and is reported as a missing autoDetectReadersRow.
      TableRow autoDetectReadersRow = ViewBindings.findChildViewById(rootView, id);
      if (autoDetectReadersRow == null) {
        break missingId;
      }

      id = R.id.autoDetectReadersTitle;
      TextView autoDetectReadersTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoDetectReadersTitle == null) {
        break missingId;
      }

      id = R.id.reader_checkedtextview;
      CheckedTextView readerCheckedtextview = ViewBindings.findChildViewById(rootView, id);
      if (readerCheckedtextview == null) {
        break missingId;
      }

      id = R.id.reader_detail;
      LinearLayout readerDetail = ViewBindings.findChildViewById(rootView, id);
      if (readerDetail == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      return new ReadersListItemBinding((LinearLayout) rootView, autoDetectReadersRow,
          autoDetectReadersTitle, readerCheckedtextview, readerDetail, tvModel, tvSerial);
    }
    // getResourceName converts the stored id into its full name. For example, a missing tv_serial
    // gives a message ending in package:id/tv_serial form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
