/*
 * Holds typed references to the root RelativeLayout of the fragment_search_subject layout and
 * twelve views found inside it by ID, so callers read fields instead of repeating view lookups.
 * Both inflate methods end in bind, and a view that is already inflated can also be passed to bind
 * directly. bind finds every view before it calls the constructor, so a built instance never holds
 * a null field. If any ID is missing, the lookup stops and an exception names that ID.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentSearchSubjectBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout because bind
   * casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchSubjectCounter;

  @NonNull
  public final View searchSubjectDivider1;

  @NonNull
  public final View searchSubjectDivider2;

  @NonNull
  public final AppCompatEditText searchSubjectEtSearchValue;

  @NonNull
  public final ImageButton searchSubjectIbSearch;

  @NonNull
  public final LinearLayout searchSubjectLlFilter;

  @NonNull
  public final LinearLayout searchSubjectLlSort;

  @NonNull
  public final ListView searchSubjectLvResults;

  @NonNull
  public final ProgressBar searchSubjectPbProgress;

  @NonNull
  public final Spinner searchSubjectSortSpnAscDesc;

  @NonNull
  public final Spinner searchSubjectSortSpnValues;

  @NonNull
  public final TextView searchSubjectSortText;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private FragmentSearchSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchSubjectCounter, @NonNull View searchSubjectDivider1,
      @NonNull View searchSubjectDivider2, @NonNull AppCompatEditText searchSubjectEtSearchValue,
      @NonNull ImageButton searchSubjectIbSearch, @NonNull LinearLayout searchSubjectLlFilter,
      @NonNull LinearLayout searchSubjectLlSort, @NonNull ListView searchSubjectLvResults,
      @NonNull ProgressBar searchSubjectPbProgress, @NonNull Spinner searchSubjectSortSpnAscDesc,
      @NonNull Spinner searchSubjectSortSpnValues, @NonNull TextView searchSubjectSortText) {
    this.rootView = rootView;
    this.searchSubjectCounter = searchSubjectCounter;
    this.searchSubjectDivider1 = searchSubjectDivider1;
    this.searchSubjectDivider2 = searchSubjectDivider2;
    this.searchSubjectEtSearchValue = searchSubjectEtSearchValue;
    this.searchSubjectIbSearch = searchSubjectIbSearch;
    this.searchSubjectLlFilter = searchSubjectLlFilter;
    this.searchSubjectLlSort = searchSubjectLlSort;
    this.searchSubjectLvResults = searchSubjectLvResults;
    this.searchSubjectPbProgress = searchSubjectPbProgress;
    this.searchSubjectSortSpnAscDesc = searchSubjectSortSpnAscDesc;
    this.searchSubjectSortSpnValues = searchSubjectSortSpnValues;
    this.searchSubjectSortText = searchSubjectSortText;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to RelativeLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout parameters.
    // Attaching happens in the next step, so that root stays the layout's own top view rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_search_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing ID throws even after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view in this fixed order. For example, if every view up to search_subject_ll_filter
    // exists but search_subject_ll_sort does not, the loop stops there and the four later lookups
    // never run.
    missingId: {
      id = R.id.search_subject_counter;
      TextView searchSubjectCounter = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectCounter == null) {
        break missingId;
      }

      id = R.id.search_subject_divider1;
      View searchSubjectDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectDivider1 == null) {
        break missingId;
      }

      id = R.id.search_subject_divider2;
      View searchSubjectDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectDivider2 == null) {
        break missingId;
      }

      id = R.id.search_subject_et_search_value;
      AppCompatEditText searchSubjectEtSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectEtSearchValue == null) {
        break missingId;
      }

      id = R.id.search_subject_ib_search;
      ImageButton searchSubjectIbSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectIbSearch == null) {
        break missingId;
      }

      id = R.id.search_subject_ll_filter;
      LinearLayout searchSubjectLlFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectLlFilter == null) {
        break missingId;
      }

      id = R.id.search_subject_ll_sort;
      LinearLayout searchSubjectLlSort = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectLlSort == null) {
        break missingId;
      }

      id = R.id.search_subject_lv_results;
      ListView searchSubjectLvResults = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectLvResults == null) {
        break missingId;
      }

      id = R.id.search_subject_pb_progress;
      ProgressBar searchSubjectPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectPbProgress == null) {
        break missingId;
      }

      id = R.id.search_subject_sort_spn_asc_desc;
      Spinner searchSubjectSortSpnAscDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSortSpnAscDesc == null) {
        break missingId;
      }

      id = R.id.search_subject_sort_spn_values;
      Spinner searchSubjectSortSpnValues = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSortSpnValues == null) {
        break missingId;
      }

      id = R.id.search_subject_sort_text;
      TextView searchSubjectSortText = ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectSortText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSearchSubjectBinding((RelativeLayout) rootView, searchSubjectCounter,
          searchSubjectDivider1, searchSubjectDivider2, searchSubjectEtSearchValue,
          searchSubjectIbSearch, searchSubjectLlFilter, searchSubjectLlSort, searchSubjectLvResults,
          searchSubjectPbProgress, searchSubjectSortSpnAscDesc, searchSubjectSortSpnValues,
          searchSubjectSortText);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so in the
    // case above the message ends in id/search_subject_ll_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
