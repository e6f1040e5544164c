/*
 * Binds the documents_list layout, whose root is a single TextView. documentsList and getRoot
 * return that same view.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class DocumentsListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView documentsList;

  private DocumentsListBinding(@NonNull TextView rootView, @NonNull TextView documentsList) {
    this.rootView = rootView;
    this.documentsList = documentsList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the TextView itself is returned. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsListBinding bind(@NonNull View rootView) {
    // No child lookup runs, so a null root would otherwise survive both casts and give a holder of
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    TextView documentsList = (TextView) rootView;

    return new DocumentsListBinding((TextView) rootView, documentsList);
  }
}
