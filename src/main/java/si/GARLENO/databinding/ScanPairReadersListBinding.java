/*
 * Wraps a layout whose root is a CheckedTextView: readerItem and the root are the same object, and
 * bind does no id lookups, only a null check and a cast.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class ScanPairReadersListBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView readerItem;

  private ScanPairReadersListBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView readerItem) {
    this.rootView = rootView;
    this.readerItem = readerItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPairReadersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPairReadersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and added to parent only on request; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_pair_readers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPairReadersListBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with a NullPointerException named rootView, even
    // though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here; no child search is
    // needed because the item is the root.
    CheckedTextView readerItem = (CheckedTextView) rootView;

    return new ScanPairReadersListBinding((CheckedTextView) rootView, readerItem);
  }
}
