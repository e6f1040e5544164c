/*
 * Wraps the first pre-filter form, a ScrollView holding an enable checkbox with its title, a
 * tag-ID input, three spinners, an offset field, and their table rows and title labels. Both
 * inflate overloads build the layout and pass it to bind. bind resolves sixteen child IDs in a
 * fixed order and returns a binding only when all are present. The tag-ID view is wrapped in its
 * own AutocompleteTagBinding, so its widgets are reached through a nested binding. Unlike the
 * second pre-filter binding, it keeps no outer LinearLayout field; the advanced-option layout is
 * its only LinearLayout.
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

public final class FragmentPreFilterContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner preFilterAction;

  /**
   * Each Row field holds a TableRow, kept apart from the control and Title fields of the same
   * name, so the row itself is reachable as one view.
   */
  @NonNull
  public final TableRow preFilterActionRow;

  @NonNull
  public final TextView preFilterActionTitle;

  @NonNull
  public final CheckBox preFilterEnableFilter;

  @NonNull
  public final TextView preFilterEnableFilterTitle;

  @NonNull
  public final Spinner preFilterMemoryBank;

  @NonNull
  public final TableRow preFilterMemoryBankRow;

  @NonNull
  public final TextView preFilterMemoryBankTitle;

  @NonNull
  public final EditText preFilterOffset;

  @NonNull
  public final TableRow preFilterOffsetRow;

  @NonNull
  public final TextView preFilterOffsetTitle;

  /**
   * Typed as AutocompleteTagBinding, not View; bind builds it from the view found under the
   * preFilterTagID ID.
   */
  @NonNull
  public final AutocompleteTagBinding preFilterTagID;

  @NonNull
  public final Spinner preFilterTarget;

  @NonNull
  public final TableRow preFilterTargetRow;

  @NonNull
  public final TextView preFilterTargetTitle;

  @NonNull
  public final LinearLayout prefilter1AdvancedOption;

  /**
   * Private; the only caller is bind, after every lookup has returned a non-null view.
   */
  private FragmentPreFilterContentBinding(@NonNull ScrollView rootView,
      @NonNull Spinner preFilterAction, @NonNull TableRow preFilterActionRow,
      @NonNull TextView preFilterActionTitle, @NonNull CheckBox preFilterEnableFilter,
      @NonNull TextView preFilterEnableFilterTitle, @NonNull Spinner preFilterMemoryBank,
      @NonNull TableRow preFilterMemoryBankRow, @NonNull TextView preFilterMemoryBankTitle,
      @NonNull EditText preFilterOffset, @NonNull TableRow preFilterOffsetRow,
      @NonNull TextView preFilterOffsetTitle, @NonNull AutocompleteTagBinding preFilterTagID,
      @NonNull Spinner preFilterTarget, @NonNull TableRow preFilterTargetRow,
      @NonNull TextView preFilterTargetTitle, @NonNull LinearLayout prefilter1AdvancedOption) {
    this.rootView = rootView;
    this.preFilterAction = preFilterAction;
    this.preFilterActionRow = preFilterActionRow;
    this.preFilterActionTitle = preFilterActionTitle;
    this.preFilterEnableFilter = preFilterEnableFilter;
    this.preFilterEnableFilterTitle = preFilterEnableFilterTitle;
    this.preFilterMemoryBank = preFilterMemoryBank;
    this.preFilterMemoryBankRow = preFilterMemoryBankRow;
    this.preFilterMemoryBankTitle = preFilterMemoryBankTitle;
    this.preFilterOffset = preFilterOffset;
    this.preFilterOffsetRow = preFilterOffsetRow;
    this.preFilterOffsetTitle = preFilterOffsetTitle;
    this.preFilterTagID = preFilterTagID;
    this.preFilterTarget = preFilterTarget;
    this.preFilterTargetRow = preFilterTargetRow;
    this.preFilterTargetTitle = preFilterTargetTitle;
    this.prefilter1AdvancedOption = prefilter1AdvancedOption;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_pre_filter_content, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreFilterContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in field order, starting with preFilterAction; when several IDs are missing, only
      // the first in this order is reported.
      id = R.id.preFilterAction;
      Spinner preFilterAction = ViewBindings.findChildViewById(rootView, id);
      if (preFilterAction == null) {
        break missingId;
      }

      id = R.id.preFilterActionRow;
      TableRow preFilterActionRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilterActionRow == null) {
        break missingId;
      }

      id = R.id.preFilterActionTitle;
      TextView preFilterActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilterActionTitle == null) {
        break missingId;
      }

      id = R.id.preFilterEnableFilter;
      CheckBox preFilterEnableFilter = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableFilter == null) {
        break missingId;
      }

      id = R.id.preFilterEnableFilterTitle;
      TextView preFilterEnableFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilterEnableFilterTitle == null) {
        break missingId;
      }

      id = R.id.preFilterMemoryBank;
      Spinner preFilterMemoryBank = ViewBindings.findChildViewById(rootView, id);
      if (preFilterMemoryBank == null) {
        break missingId;
      }

      id = R.id.preFilterMemoryBankRow;
      TableRow preFilterMemoryBankRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilterMemoryBankRow == null) {
        break missingId;
      }

      id = R.id.preFilterMemoryBankTitle;
      TextView preFilterMemoryBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilterMemoryBankTitle == null) {
        break missingId;
      }

      id = R.id.preFilterOffset;
      EditText preFilterOffset = ViewBindings.findChildViewById(rootView, id);
      if (preFilterOffset == null) {
        break missingId;
      }

      id = R.id.preFilterOffsetRow;
      TableRow preFilterOffsetRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilterOffsetRow == null) {
        break missingId;
      }

      id = R.id.preFilterOffsetTitle;
      TextView preFilterOffsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilterOffsetTitle == null) {
        break missingId;
      }

      id = R.id.preFilterTagID;
      // Fetched as a plain View so the null check reports preFilterTagID itself before any nested
      // binding is tried.
      View preFilterTagID = ViewBindings.findChildViewById(rootView, id);
      if (preFilterTagID == null) {
        break missingId;
      }
      // Reached only with a non-null view. Building the nested binding here, between the
      // offset-title and target lookups, means the target spinner is not searched for if this call
      // throws.
      AutocompleteTagBinding binding_preFilterTagID = AutocompleteTagBinding.bind(preFilterTagID);

      id = R.id.preFilterTarget;
      Spinner preFilterTarget = ViewBindings.findChildViewById(rootView, id);
      if (preFilterTarget == null) {
        break missingId;
      }

      id = R.id.preFilterTargetRow;
      TableRow preFilterTargetRow = ViewBindings.findChildViewById(rootView, id);
      if (preFilterTargetRow == null) {
        break missingId;
      }

      id = R.id.preFilterTargetTitle;
      TextView preFilterTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (preFilterTargetTitle == null) {
        break missingId;
      }

      id = R.id.prefilter1AdvancedOption;
      LinearLayout prefilter1AdvancedOption = ViewBindings.findChildViewById(rootView, id);
      if (prefilter1AdvancedOption == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException unless
      // rootView is a ScrollView.
      return new FragmentPreFilterContentBinding((ScrollView) rootView, preFilterAction,
          preFilterActionRow, preFilterActionTitle, preFilterEnableFilter,
          preFilterEnableFilterTitle, preFilterMemoryBank, preFilterMemoryBankRow,
          preFilterMemoryBankTitle, preFilterOffset, preFilterOffsetRow, preFilterOffsetTitle,
          binding_preFilterTagID, preFilterTarget, preFilterTargetRow, preFilterTargetTitle,
          prefilter1AdvancedOption);
    }
    // Turns the last assigned ID into its resource name. prefilter1AdvancedOption is the final
    // lookup, so if it alone were missing, the name would be of the form
    // package:id/prefilter1AdvancedOption, reported after every other view had been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
