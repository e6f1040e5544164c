/*
 * Wraps the second pre-filter form, a ScrollView holding an enable checkbox, a tag-ID input, three
 * spinners, an offset field, and table rows with title labels. Both inflate overloads build the
 * layout and delegate to bind. bind resolves the seventeen child IDs in a fixed order and returns
 * a binding only when every one is present. The tag-ID child is not kept as a raw view but is
 * wrapped in its own AutocompleteTagBinding, so callers reach that included layout's widgets
 * through a nested binding.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentPreFilter2ContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The LinearLayout with ID preFilter2 is looked up below the ScrollView root and is a different
   * view from rootView itself.
   */
  @NonNull
  public final LinearLayout preFilter2;

  @NonNull
  public final Spinner preFilter2Action;

  /**
   * Each Row field holds a TableRow, kept apart from the Spinner, EditText and TextView fields of
   * the same name, so the row itself is reachable as one view.
   */
  @NonNull
  public final TableRow preFilter2ActionRow;

  @NonNull
  public final TextView preFilter2ActionTitle;

  @NonNull
  public final CheckBox preFilter2EnableFilter;

  @NonNull
  public final Spinner preFilter2MemoryBank;

  @NonNull
  public final TableRow preFilter2MemoryBankRow;

  @NonNull
  public final TextView preFilter2MemoryBankTitle;

  @NonNull
  public final EditText preFilter2Offset;

  @NonNull
  public final TableRow preFilter2OffsetRow;

  @NonNull
  public final TextView preFilter2OffsetTitle;

  /**
   * Typed as the nested AutocompleteTagBinding rather than View; bind builds it from the view
   * found under the preFilter2TagID ID.
   */
  @NonNull
  public final AutocompleteTagBinding preFilter2TagID;

  @NonNull
  public final Spinner preFilter2Target;

  @NonNull
  public final TableRow preFilter2TargetRow;

  @NonNull
  public final TextView preFilter2TargetTitle;

  @NonNull
  public final TextView preFilterEnableFilter2Title;

  @NonNull
  public final LinearLayout prefilter2AdvancedOption;

  /**
   * Private; instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentPreFilter2ContentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout preFilter2, @NonNull Spinner preFilter2Action,
      @NonNull TableRow preFilter2ActionRow, @NonNull TextView preFilter2ActionTitle,
      @NonNull CheckBox preFilter2EnableFilter, @NonNull Spinner preFilter2MemoryBank,
      @NonNull TableRow preFilter2MemoryBankRow, @NonNull TextView preFilter2MemoryBankTitle,
      @NonNull EditText preFilter2Offset, @NonNull TableRow preFilter2OffsetRow,
      @NonNull TextView preFilter2OffsetTitle, @NonNull AutocompleteTagBinding preFilter2TagID,
      @NonNull Spinner preFilter2Target, @NonNull TableRow preFilter2TargetRow,
      @NonNull TextView preFilter2TargetTitle, @NonNull TextView preFilterEnableFilter2Title,
      @NonNull LinearLayout prefilter2AdvancedOption) {
    this.rootView = rootView;
    this.preFilter2 = preFilter2;
    this.preFilter2Action = preFilter2Action;
    this.preFilter2ActionRow = preFilter2ActionRow;
    this.preFilter2ActionTitle = preFilter2ActionTitle;
    this.preFilter2EnableFilter = preFilter2EnableFilter;
    this.preFilter2MemoryBank = preFilter2MemoryBank;
    this.preFilter2MemoryBankRow = preFilter2MemoryBankRow;
    this.preFilter2MemoryBankTitle = preFilter2MemoryBankTitle;
    this.preFilter2Offset = preFilter2Offset;
    this.preFilter2OffsetRow = preFilter2OffsetRow;
    this.preFilter2OffsetTitle = preFilter2OffsetTitle;
    this.preFilter2TagID = preFilter2TagID;
    this.preFilter2Target = preFilter2Target;
    this.preFilter2TargetRow = preFilter2TargetRow;
    this.preFilter2TargetTitle = preFilter2TargetTitle;
    this.preFilterEnableFilter2Title = preFilterEnableFilter2Title;
    this.prefilter2AdvancedOption = prefilter2AdvancedOption;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreFilter2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreFilter2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built for the root, but attachment is done
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_pre_filter2_content, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing one of the IDs still throws, leaving the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreFilter2ContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and preFilter2 is checked first, so if it were missing, no
      // later ID would be looked up or reported.
      id = R.id.preFilter2;
      LinearLayout preFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2 == null) {
        break missingId;
      }

      id = R.id.preFilter2Action;
      Spinner preFilter2Action = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2Action == null) {
        break missingId;
      }

      id = R.id.preFilter2ActionRow;
      TableRow preFilter2ActionRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2ActionRow == null) {
        break missingId;
      }

      id = R.id.preFilter2ActionTitle;
      TextView preFilter2ActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2ActionTitle == null) {
        break missingId;
      }

      id = R.id.preFilter2EnableFilter;
      CheckBox preFilter2EnableFilter = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2EnableFilter == null) {
        break missingId;
      }

      id = R.id.preFilter2MemoryBank;
      Spinner preFilter2MemoryBank = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2MemoryBank == null) {
        break missingId;
      }

      id = R.id.preFilter2MemoryBankRow;
      TableRow preFilter2MemoryBankRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2MemoryBankRow == null) {
        break missingId;
      }

      id = R.id.preFilter2MemoryBankTitle;
      TextView preFilter2MemoryBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2MemoryBankTitle == null) {
        break missingId;
      }

      id = R.id.preFilter2Offset;
      EditText preFilter2Offset = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2Offset == null) {
        break missingId;
      }

      id = R.id.preFilter2OffsetRow;
      TableRow preFilter2OffsetRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2OffsetRow == null) {
        break missingId;
      }

      id = R.id.preFilter2OffsetTitle;
      TextView preFilter2OffsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2OffsetTitle == null) {
        break missingId;
      }

      id = R.id.preFilter2TagID;
      // Looked up as a plain View first, so the null check here can report preFilter2TagID itself
      // before any nested binding is attempted.
      View preFilter2TagID = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2TagID == null) {
        break missingId;
      }
      // Only reached with a non-null view. The nested binding is built here, between the offset
      // and target lookups, so if this call throws, the target spinner is never searched for.
      AutocompleteTagBinding binding_preFilter2TagID = AutocompleteTagBinding.bind(preFilter2TagID);

      id = R.id.preFilter2Target;
      Spinner preFilter2Target = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2Target == null) {
        break missingId;
      }

      id = R.id.preFilter2TargetRow;
      TableRow preFilter2TargetRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2TargetRow == null) {
        break missingId;
      }

      id = R.id.preFilter2TargetTitle;
      TextView preFilter2TargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilter2TargetTitle == null) {
        break missingId;
      }

      id = R.id.preFilterEnableFilter2Title;
      TextView preFilterEnableFilter2Title = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableFilter2Title == null) {
        break missingId;
      }

      id = R.id.prefilter2AdvancedOption;
      LinearLayout prefilter2AdvancedOption = ViewBindings.findChildViewById(rootView, id);
      if (prefilter2AdvancedOption == null) {
        break missingId;
      }

      // All seventeen views were found; the cast to ScrollView throws ClassCastException if bind
      // is handed a root of another type.
      return new FragmentPreFilter2ContentBinding((ScrollView) rootView, preFilter2, preFilter2Action,
          preFilter2ActionRow, preFilter2ActionTitle, preFilter2EnableFilter, preFilter2MemoryBank,
          preFilter2MemoryBankRow, preFilter2MemoryBankTitle, preFilter2Offset, preFilter2OffsetRow,
          preFilter2OffsetTitle, binding_preFilter2TagID, preFilter2Target, preFilter2TargetRow,
          preFilter2TargetTitle, preFilterEnableFilter2Title, prefilter2AdvancedOption);
    }
    // Converts the last assigned ID into its resource name: if preFilter2OffsetRow were missing,
    // the message would end with a name of the form package:id/preFilter2OffsetRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
