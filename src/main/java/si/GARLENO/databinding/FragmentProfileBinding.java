/*
 * Gives typed access to the views of the fragment_profile layout, whose root is a LinearLayout,
 * through fourteen public final fields. inflate builds the layout and passes its root to bind, and
 * bind can also be called on a view already inflated from the same layout. bind looks up every
 * child by id in a fixed order and builds the object only when all are present. Otherwise it stops
 * at the first absent view and throws a NullPointerException naming that view. The fields are set
 * once in the private constructor, so each one keeps pointing at the view found during that single
 * bind.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to LinearLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow antennaControlRow1;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentDetails;

  @NonNull
  public final SwitchCompat contentSwitch;

  @NonNull
  public final CheckBox dynamicPower;

  @NonNull
  public final Spinner linkProfile;

  @NonNull
  public final TableRow linkProfileControlRow2;

  @NonNull
  public final TextView linkProfileTitle;

  @NonNull
  public final EditText powerLevelProfile;

  @NonNull
  public final TextView powerLevelTitle;

  /**
   * A LinearLayout found by id like the other children; it is a separate field from the private
   * root, although both have the same type.
   */
  @NonNull
  public final LinearLayout profileSettings;

  @NonNull
  public final Spinner session;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TableRow singulationControlRow1;

  /**
   * Only bind calls this, and every argument it passes has already passed a null check.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow antennaControlRow1, @NonNull TextView content,
      @NonNull TextView contentDetails, @NonNull SwitchCompat contentSwitch,
      @NonNull CheckBox dynamicPower, @NonNull Spinner linkProfile,
      @NonNull TableRow linkProfileControlRow2, @NonNull TextView linkProfileTitle,
      @NonNull EditText powerLevelProfile, @NonNull TextView powerLevelTitle,
      @NonNull LinearLayout profileSettings, @NonNull Spinner session,
      @NonNull TextView sessionTitle, @NonNull TableRow singulationControlRow1) {
    this.rootView = rootView;
    this.antennaControlRow1 = antennaControlRow1;
    this.content = content;
    this.contentDetails = contentDetails;
    this.contentSwitch = contentSwitch;
    this.dynamicPower = dynamicPower;
    this.linkProfile = linkProfile;
    this.linkProfileControlRow2 = linkProfileControlRow2;
    this.linkProfileTitle = linkProfileTitle;
    this.powerLevelProfile = powerLevelProfile;
    this.powerLevelTitle = powerLevelTitle;
    this.profileSettings = profileSettings;
    this.session = session;
    this.sessionTitle = sessionTitle;
    this.singulationControlRow1 = singulationControlRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching, when it is asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and the first failure ends the block. For example, if the
    // first four views are found but dynamicPower is not, id holds R.id.dynamicPower. The later
    // views, such as linkProfile, are not checked, so only dynamicPower is reported even when more
    // views are absent.
    missingId: {
      id = R.id.antennaControlRow1;
      TableRow antennaControlRow1 = ViewBindings.findChildViewById(rootView, id);
      if (antennaControlRow1 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentDetails;
      TextView contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      id = R.id.contentSwitch;
      SwitchCompat contentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitch == null) {
        break missingId;
      }

      id = R.id.dynamicPower;
      CheckBox dynamicPower = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPower == null) {
        break missingId;
      }

      id = R.id.linkProfile;
      Spinner linkProfile = ViewBindings.findChildViewById(rootView, id);
      if (linkProfile == null) {
        break missingId;
      }

      id = R.id.linkProfileControlRow2;
      TableRow linkProfileControlRow2 = ViewBindings.findChildViewById(rootView, id);
      if (linkProfileControlRow2 == null) {
        break missingId;
      }

      id = R.id.linkProfileTitle;
      TextView linkProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkProfileTitle == null) {
        break missingId;
      }

      id = R.id.powerLevelProfile;
      EditText powerLevelProfile = ViewBindings.findChildViewById(rootView, id);
      if (powerLevelProfile == null) {
        break missingId;
      }

      id = R.id.powerLevelTitle;
      TextView powerLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerLevelTitle == null) {
        break missingId;
      }

      id = R.id.profileSettings;
      LinearLayout profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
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

      // Reached only when all fourteen lookups found a view; the constructor then receives them in
      // the same order as its parameters.
      return new FragmentProfileBinding((LinearLayout) rootView, antennaControlRow1, content,
          contentDetails, contentSwitch, dynamicPower, linkProfile, linkProfileControlRow2,
          linkProfileTitle, powerLevelProfile, powerLevelTitle, profileSettings, session,
          sessionTitle, singulationControlRow1);
    }
    // id still holds the failed lookup, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
