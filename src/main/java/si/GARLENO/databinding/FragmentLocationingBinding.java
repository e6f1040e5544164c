/*
 * Binds the locationing layout: a floating action button, a RangeGraph view and an included layout
 * reached through its own binding class. inflate builds the tree and calls bind, which checks the
 * three ids in order and throws naming the first one not found. The included part is not stored as
 * a view. Its found view is handed to AutocompleteTagBinding.bind and the returned binding is
 * kept, so callers reach its children through ltEtEpc.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import demo.locate_tag.RangeGraph;

import si.GARLENO.R;

public final class FragmentLocationingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnLocateLocation;

  @NonNull
  public final RangeGraph locationBar;

  /**
   * Holds a nested binding rather than a view; that binding was built from the view found under
   * lt_et_epc.
   */
  @NonNull
  public final AutocompleteTagBinding ltEtEpc;

  private FragmentLocationingBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnLocateLocation, @NonNull RangeGraph locationBar,
      @NonNull AutocompleteTagBinding ltEtEpc) {
    this.rootView = rootView;
    this.btnLocateLocation = btnLocateLocation;
    this.locationBar = locationBar;
    this.ltEtEpc = ltEtEpc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_locationing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_locate_location;
      FloatingActionButton btnLocateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateLocation == null) {
        break missingId;
      }

      id = R.id.locationBar;
      RangeGraph locationBar = ViewBindings.findChildViewById(rootView, id);
      if (locationBar == null) {
        break missingId;
      }

      id = R.id.lt_et_epc;
      // Looked up as a plain View because only the nested binding's bind needs to know its
      // concrete type.
      View ltEtEpc = ViewBindings.findChildViewById(rootView, id);
      if (ltEtEpc == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null. Anything it throws
      // propagates out of this bind unchanged, since nothing here catches it.
      AutocompleteTagBinding binding_ltEtEpc = AutocompleteTagBinding.bind(ltEtEpc);

      // The cast requires the layout root to be a LinearLayout; the nested binding is passed in
      // place of the raw included view.
      return new FragmentLocationingBinding((LinearLayout) rootView, btnLocateLocation, locationBar,
          binding_ltEtEpc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
