/*
 * Binds a layout whose root is a single TextView, exposing it both as getRoot and as tvSpnItem;
 * inflate creates the view and hands it to bind, which does no child lookups.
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

public final class LvSearchRoutesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpnItem;

  private LvSearchRoutesBinding(@NonNull TextView rootView, @NonNull TextView tvSpnItem) {
    this.rootView = rootView;
    this.tvSpnItem = tvSpnItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSearchRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the TextView itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.lv_search_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchRoutesBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvSpnItem and rootView are the same object; a root that is not
    // a TextView throws ClassCastException.
    TextView tvSpnItem = (TextView) rootView;

    return new LvSearchRoutesBinding((TextView) rootView, tvSpnItem);
  }
}
