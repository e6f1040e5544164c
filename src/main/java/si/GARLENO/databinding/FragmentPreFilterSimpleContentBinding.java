/*
 * Gives typed access to the views of the fragment_pre_filter_simple_content layout, whose root is
 * a ScrollView, so callers avoid repeated id lookups. A caller either uses inflate, which builds
 * the layout and hands its root to bind, or calls bind on a view already inflated from that
 * layout. bind finds each required child in a fixed order and builds the object only when all nine
 * are present. The first absent child stops it with a NullPointerException that names that view's
 * resource. The tag input child is stored as its own AutocompleteTagBinding rather than as a plain
 * view.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentPreFilterSimpleContentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the incoming view to ScrollView, so a
   * root of any other class ends in ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox preFilterEnableFilterSimple;

  @NonNull
  public final TextView preFilterEnableFilterTitleSimple;

  @NonNull
  public final CheckBox preFilterEnableNonMatchingFilterSimple;

  @NonNull
  public final TextView preFilterEnableNonMatchingFilterTitleSimple;

  @NonNull
  public final TextView preFilterSimpleOffset;

  /**
   * Holds a second binding built over the child view with this id, so the views inside that
   * sub-tree are reached through it.
   */
  @NonNull
  public final AutocompleteTagBinding preFilterTagIDSimple;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final TextView textViewLength;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private FragmentPreFilterSimpleContentBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox preFilterEnableFilterSimple,
      @NonNull TextView preFilterEnableFilterTitleSimple,
      @NonNull CheckBox preFilterEnableNonMatchingFilterSimple,
      @NonNull TextView preFilterEnableNonMatchingFilterTitleSimple,
      @NonNull TextView preFilterSimpleOffset,
      @NonNull AutocompleteTagBinding preFilterTagIDSimple, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatSeekBar seekBar2, @NonNull TextView textViewLength) {
    this.rootView = rootView;
    this.preFilterEnableFilterSimple = preFilterEnableFilterSimple;
    this.preFilterEnableFilterTitleSimple = preFilterEnableFilterTitleSimple;
    this.preFilterEnableNonMatchingFilterSimple = preFilterEnableNonMatchingFilterSimple;
    this.preFilterEnableNonMatchingFilterTitleSimple = preFilterEnableNonMatchingFilterTitleSimple;
    this.preFilterSimpleOffset = preFilterSimpleOffset;
    this.preFilterTagIDSimple = preFilterTagIDSimple;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.textViewLength = textViewLength;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreFilterSimpleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreFilterSimpleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.fragment_pre_filter_simple_content, parent, false);
    // Adding is done here instead of by the inflater; attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreFilterSimpleContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed: if
    // seekBar is found but seekBar2 is not, id holds R.id.seekBar2, and textViewLength is never
    // looked up.
    missingId: {
      id = R.id.preFilterEnableFilterSimple;
      CheckBox preFilterEnableFilterSimple = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableFilterSimple == null) {
        break missingId;
      }

      id = R.id.preFilterEnableFilterTitleSimple;
      TextView preFilterEnableFilterTitleSimple = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableFilterTitleSimple == null) {
        break missingId;
      }

      id = R.id.preFilterEnableNonMatchingFilterSimple;
      CheckBox preFilterEnableNonMatchingFilterSimple = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableNonMatchingFilterSimple == null) {
        break missingId;
      }

      id = R.id.preFilterEnableNonMatchingFilterTitleSimple;
      TextView preFilterEnableNonMatchingFilterTitleSimple = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableNonMatchingFilterTitleSimple == null) {
        break missingId;
      }

      id = R.id.preFilterSimpleOffset;
      TextView preFilterSimpleOffset = ViewBindings.findChildViewById(rootView, id);
      if (preFilterSimpleOffset == null) {
        break missingId;
      }

      id = R.id.preFilterTagIDSimple;
      View preFilterTagIDSimple = ViewBindings.findChildViewById(rootView, id);
      if (preFilterTagIDSimple == null) {
        break missingId;
      }
      // The child is found as a plain View and wrapped only after the null check, so the nested
      // binding is built from a view that exists.
      AutocompleteTagBinding binding_preFilterTagIDSimple = AutocompleteTagBinding.bind(preFilterTagIDSimple);

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.textViewLength;
      TextView textViewLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewLength == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentPreFilterSimpleContentBinding((ScrollView) rootView,
          preFilterEnableFilterSimple, preFilterEnableFilterTitleSimple,
          preFilterEnableNonMatchingFilterSimple, preFilterEnableNonMatchingFilterTitleSimple,
          preFilterSimpleOffset, binding_preFilterTagIDSimple, seekBar, seekBar2, textViewLength);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
