/*
 * Binds the fragment_singulation_control layout: a root LinearLayout plus thirteen views inside
 * it, namely four Spinners, five TextViews and four TableRows, each exposed as a public final
 * field. The inflate overloads inflate the layout and hand the result to bind. bind may also be
 * called on its own with a view that is already inflated. bind resolves every ID in a set order
 * and builds the object only when all thirteen exist. Otherwise it throws and names the first ID
 * that could not be found.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentSingulationControlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed LinearLayout because bind casts whatever root it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner inventoryState;

  @NonNull
  public final TextView inventoryStateTitle;

  @NonNull
  public final Spinner session;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TableRow singulationControlRow1;

  @NonNull
  public final TableRow singulationControlRow2;

  @NonNull
  public final TableRow singulationControlRow3;

  @NonNull
  public final TableRow singulationControlRow4;

  @NonNull
  public final Spinner slFlag;

  @NonNull
  public final TextView slFlagTitle;

  @NonNull
  public final Spinner tagPopulation;

  @NonNull
  public final TextView tagPopulationTitle;

  @NonNull
  public final TextView tvPreFilterEnabled;

  /**
   * Reachable only from bind, which calls it once every one of the thirteen lookups has returned a
   * non-null view.
   */
  private FragmentSingulationControlBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner inventoryState, @NonNull TextView inventoryStateTitle,
      @NonNull Spinner session, @NonNull TextView sessionTitle,
      @NonNull TableRow singulationControlRow1, @NonNull TableRow singulationControlRow2,
      @NonNull TableRow singulationControlRow3, @NonNull TableRow singulationControlRow4,
      @NonNull Spinner slFlag, @NonNull TextView slFlagTitle, @NonNull Spinner tagPopulation,
      @NonNull TextView tagPopulationTitle, @NonNull TextView tvPreFilterEnabled) {
    this.rootView = rootView;
    this.inventoryState = inventoryState;
    this.inventoryStateTitle = inventoryStateTitle;
    this.session = session;
    this.sessionTitle = sessionTitle;
    this.singulationControlRow1 = singulationControlRow1;
    this.singulationControlRow2 = singulationControlRow2;
    this.singulationControlRow3 = singulationControlRow3;
    this.singulationControlRow4 = singulationControlRow4;
    this.slFlag = slFlag;
    this.slFlagTitle = slFlagTitle;
    this.tagPopulation = tagPopulation;
    this.tagPopulationTitle = tagPopulationTitle;
    this.tvPreFilterEnabled = tvPreFilterEnabled;
  }

  /**
   * Hands back the view given to bind, typed as LinearLayout, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentSingulationControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingulationControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root and not parent.
    // The parent, if present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_singulation_control, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that want attachment
    // must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingulationControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw below, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.inventoryState;
      Spinner inventoryState = ViewBindings.findChildViewById(rootView, id);
      if (inventoryState == null) {
        break missingId;
      }

      id = R.id.inventoryStateTitle;
      TextView inventoryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStateTitle == null) {
        break missingId;
      }

      id = R.id.session;
      Spinner session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.singulationControlRow1;
      TableRow singulationControlRow1 = ViewBindings.findChildViewById(rootView, id);
      if (singulationControlRow1 == null) {
        break missingId;
      }

      id = R.id.singulationControlRow2;
      TableRow singulationControlRow2 = ViewBindings.findChildViewById(rootView, id);
      if (singulationControlRow2 == null) {
        break missingId;
      }

      id = R.id.singulationControlRow3;
      TableRow singulationControlRow3 = ViewBindings.findChildViewById(rootView, id);
      if (singulationControlRow3 == null) {
        break missingId;
      }

      id = R.id.singulationControlRow4;
      TableRow singulationControlRow4 = ViewBindings.findChildViewById(rootView, id);
      if (singulationControlRow4 == null) {
        break missingId;
      }

      id = R.id.slFlag;
      Spinner slFlag = ViewBindings.findChildViewById(rootView, id);
      if (slFlag == null) {
        break missingId;
      }

      id = R.id.slFlagTitle;
      TextView slFlagTitle = ViewBindings.findChildViewById(rootView, id);
      if (slFlagTitle == null) {
        break missingId;
      }

      id = R.id.tagPopulation;
      Spinner tagPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tagPopulation == null) {
        break missingId;
      }

      id = R.id.tagPopulationTitle;
      TextView tagPopulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagPopulationTitle == null) {
        break missingId;
      }

      // The resource name differs from the field name here. For example, if all twelve earlier
      // views exist and only this one is absent, the error names tv_preFilterEnabled, not
      // tvPreFilterEnabled.
      id = R.id.tv_preFilterEnabled;
      TextView tvPreFilterEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFilterEnabled == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every child view was found.
      return new FragmentSingulationControlBinding((LinearLayout) rootView, inventoryState,
          inventoryStateTitle, session, sessionTitle, singulationControlRow1,
          singulationControlRow2, singulationControlRow3, singulationControlRow4, slFlag,
          slFlagTitle, tagPopulation, tagPopulationTitle, tvPreFilterEnabled);
    }
    // Converts the failing numeric ID into its resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
