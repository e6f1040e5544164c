/*
 * Inflates the fragment_start_stop_triggers layout, or wraps a view inflated elsewhere, and
 * exposes its widgets as typed, non-null final fields. Both inflate overloads end in bind. bind
 * looks up each required id beneath the root in a fixed order and calls the private constructor
 * only after every lookup has succeeded. If an id is absent, bind stops at the first one and
 * throws a NullPointerException naming it; a root that is not a ScrollView fails the cast in bind
 * instead. Instances hold no state other than these view references, and nothing here reads or
 * writes widget contents.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Holds the view references for one inflated tree; the fields are public and final, so callers
 * read widgets directly and cannot replace them after bind has run.
 */
public final class FragmentStartStopTriggersBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, typed as ScrollView because bind casts the root to that
   * class; it is what getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each control below is paired with a TextView whose name ends in Title, bound from its own
   * separate id, so the label and the control can be changed independently.
   */
  @NonNull
  public final CheckBox startHandHeldTriggerPressed;

  @NonNull
  public final TextView startHandHeldTriggerPressedTitle;

  @NonNull
  public final CheckBox startHandHeldTriggerReleased;

  @NonNull
  public final TextView startHandHeldTriggerReleasedTitle;

  /**
   * LinearLayout containers are looked up like every other view; bind never changes their
   * visibility, so any showing or hiding of a group of settings is up to the caller.
   */
  @NonNull
  public final LinearLayout startHandheldLayout;

  /**
   * The EditText fields are only referenced here: no parsing, input filter or range check is
   * applied, so callers must convert and validate the text themselves, including empty text.
   */
  @NonNull
  public final EditText startPeriodic;

  @NonNull
  public final LinearLayout startPeriodicLayout;

  @NonNull
  public final TextView startPeriodicTitle;

  @NonNull
  public final TextView startTitle;

  /**
   * No adapter, selection or listener is set on either Spinner by this class; whatever fills and
   * reacts to them lives with the code that uses the binding.
   */
  @NonNull
  public final Spinner startTriggerSpinner;

  @NonNull
  public final TextView startTriggerTitle;

  @NonNull
  public final EditText stopDuration;

  @NonNull
  public final LinearLayout stopDurationLayout;

  @NonNull
  public final TextView stopDurationTitle;

  @NonNull
  public final CheckBox stopHandHeldTriggerPressed;

  @NonNull
  public final TextView stopHandHeldTriggerPressedTitle;

  @NonNull
  public final CheckBox stopHandHeldTriggerReleased;

  @NonNull
  public final TextView stopHandHeldTriggerReleasedTitle;

  @NonNull
  public final EditText stopHandheldDuration;

  @NonNull
  public final TextView stopHandheldDurationTitle;

  @NonNull
  public final LinearLayout stopHandheldLayout;

  /**
   * The stopNObserve fields come as attempts and timeout entries with their titles, grouped under
   * stopNObserveLayout; like the other fields they are plain references.
   */
  @NonNull
  public final EditText stopNObserveAttempts;

  @NonNull
  public final TextView stopNObserveAttemptsTitle;

  @NonNull
  public final LinearLayout stopNObserveLayout;

  @NonNull
  public final EditText stopNObserveTimeout;

  @NonNull
  public final TextView stopNObserveTimeoutTitle;

  @NonNull
  public final EditText stopTagObserve;

  @NonNull
  public final LinearLayout stopTagObserveLayout;

  @NonNull
  public final EditText stopTagObserveTimeout;

  @NonNull
  public final TextView stopTagObserveTimeoutTitle;

  @NonNull
  public final TextView stopTagObserveTitle;

  @NonNull
  public final TextView stopTitle;

  @NonNull
  public final Spinner stopTriggerSpinner;

  @NonNull
  public final TextView stopTriggerTitle;

  private FragmentStartStopTriggersBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox startHandHeldTriggerPressed,
      @NonNull TextView startHandHeldTriggerPressedTitle,
      @NonNull CheckBox startHandHeldTriggerReleased,
      @NonNull TextView startHandHeldTriggerReleasedTitle,
      @NonNull LinearLayout startHandheldLayout, @NonNull EditText startPeriodic,
      @NonNull LinearLayout startPeriodicLayout, @NonNull TextView startPeriodicTitle,
      @NonNull TextView startTitle, @NonNull Spinner startTriggerSpinner,
      @NonNull TextView startTriggerTitle, @NonNull EditText stopDuration,
      @NonNull LinearLayout stopDurationLayout, @NonNull TextView stopDurationTitle,
      @NonNull CheckBox stopHandHeldTriggerPressed,
      @NonNull TextView stopHandHeldTriggerPressedTitle,
      @NonNull CheckBox stopHandHeldTriggerReleased,
      @NonNull TextView stopHandHeldTriggerReleasedTitle,
      @NonNull EditText stopHandheldDuration, @NonNull TextView stopHandheldDurationTitle,
      @NonNull LinearLayout stopHandheldLayout, @NonNull EditText stopNObserveAttempts,
      @NonNull TextView stopNObserveAttemptsTitle, @NonNull LinearLayout stopNObserveLayout,
      @NonNull EditText stopNObserveTimeout, @NonNull TextView stopNObserveTimeoutTitle,
      @NonNull EditText stopTagObserve, @NonNull LinearLayout stopTagObserveLayout,
      @NonNull EditText stopTagObserveTimeout, @NonNull TextView stopTagObserveTimeoutTitle,
      @NonNull TextView stopTagObserveTitle, @NonNull TextView stopTitle,
      @NonNull Spinner stopTriggerSpinner, @NonNull TextView stopTriggerTitle) {
    // Assignment order has no effect here; the order that matters is the lookup order in bind,
    // which decides which missing id is reported.
    this.rootView = rootView;
    this.startHandHeldTriggerPressed = startHandHeldTriggerPressed;
    this.startHandHeldTriggerPressedTitle = startHandHeldTriggerPressedTitle;
    this.startHandHeldTriggerReleased = startHandHeldTriggerReleased;
    this.startHandHeldTriggerReleasedTitle = startHandHeldTriggerReleasedTitle;
    this.startHandheldLayout = startHandheldLayout;
    this.startPeriodic = startPeriodic;
    this.startPeriodicLayout = startPeriodicLayout;
    this.startPeriodicTitle = startPeriodicTitle;
    this.startTitle = startTitle;
    this.startTriggerSpinner = startTriggerSpinner;
    this.startTriggerTitle = startTriggerTitle;
    this.stopDuration = stopDuration;
    this.stopDurationLayout = stopDurationLayout;
    this.stopDurationTitle = stopDurationTitle;
    this.stopHandHeldTriggerPressed = stopHandHeldTriggerPressed;
    this.stopHandHeldTriggerPressedTitle = stopHandHeldTriggerPressedTitle;
    this.stopHandHeldTriggerReleased = stopHandHeldTriggerReleased;
    this.stopHandHeldTriggerReleasedTitle = stopHandHeldTriggerReleasedTitle;
    this.stopHandheldDuration = stopHandheldDuration;
    this.stopHandheldDurationTitle = stopHandheldDurationTitle;
    this.stopHandheldLayout = stopHandheldLayout;
    this.stopNObserveAttempts = stopNObserveAttempts;
    this.stopNObserveAttemptsTitle = stopNObserveAttemptsTitle;
    this.stopNObserveLayout = stopNObserveLayout;
    this.stopNObserveTimeout = stopNObserveTimeout;
    this.stopNObserveTimeoutTitle = stopNObserveTimeoutTitle;
    this.stopTagObserve = stopTagObserve;
    this.stopTagObserveLayout = stopTagObserveLayout;
    this.stopTagObserveTimeout = stopTagObserveTimeout;
    this.stopTagObserveTimeoutTitle = stopTagObserveTimeoutTitle;
    this.stopTagObserveTitle = stopTagObserveTitle;
    this.stopTitle = stopTitle;
    this.stopTriggerSpinner = stopTriggerSpinner;
    this.stopTriggerTitle = stopTriggerTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant ScrollView return type, so callers get the concrete
   * root class without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against; suited to callers that add the root to a container themselves.
   */
  @NonNull
  public static FragmentStartStopTriggersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root; attachToParent set to
   * true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentStartStopTriggersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because the inflater would otherwise return parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_start_stop_triggers, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; with a null parent this line throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // The view is already attached to parent before bind runs, so if an id turns out to be missing
    // the exception leaves the unbound root in parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated by other code, provided it is a ScrollView whose subtree holds
   * every id looked up below; lookups run top to bottom, so only the first missing id is ever
   * reported.
   */
  @NonNull
  public static FragmentStartStopTriggersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw; id
    // always names the lookup that just failed, since each step assigns id before searching.
    missingId: {
      // Example: if the layout had no startHandHeldTriggerPressed view, the check below breaks out
      // immediately with id equal to R.id.startHandHeldTriggerPressed and none of the later ids
      // are searched.
      id = R.id.startHandHeldTriggerPressed;
      CheckBox startHandHeldTriggerPressed = ViewBindings.findChildViewById(rootView, id);
      if (startHandHeldTriggerPressed == null) {
        break missingId;
      }

      id = R.id.startHandHeldTriggerPressedTitle;
      TextView startHandHeldTriggerPressedTitle = ViewBindings.findChildViewById(rootView, id);
      if (startHandHeldTriggerPressedTitle == null) {
        break missingId;
      }

      id = R.id.startHandHeldTriggerReleased;
      CheckBox startHandHeldTriggerReleased = ViewBindings.findChildViewById(rootView, id);
      if (startHandHeldTriggerReleased == null) {
        break missingId;
      }

      id = R.id.startHandHeldTriggerReleasedTitle;
      TextView startHandHeldTriggerReleasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (startHandHeldTriggerReleasedTitle == null) {
        break missingId;
      }

      id = R.id.startHandheldLayout;
      LinearLayout startHandheldLayout = ViewBindings.findChildViewById(rootView, id);
      if (startHandheldLayout == null) {
        break missingId;
      }

      id = R.id.startPeriodic;
      EditText startPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (startPeriodic == null) {
        break missingId;
      }

      id = R.id.startPeriodicLayout;
      LinearLayout startPeriodicLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPeriodicLayout == null) {
        break missingId;
      }

      id = R.id.startPeriodicTitle;
      TextView startPeriodicTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPeriodicTitle == null) {
        break missingId;
      }

      id = R.id.startTitle;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.startTriggerSpinner;
      Spinner startTriggerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startTriggerSpinner == null) {
        break missingId;
      }

      id = R.id.startTriggerTitle;
      TextView startTriggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTriggerTitle == null) {
        break missingId;
      }

      id = R.id.stopDuration;
      EditText stopDuration = ViewBindings.findChildViewById(rootView, id);
      if (stopDuration == null) {
        break missingId;
      }

      id = R.id.stopDurationLayout;
      LinearLayout stopDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopDurationLayout == null) {
        break missingId;
      }

      id = R.id.stopDurationTitle;
      TextView stopDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopDurationTitle == null) {
        break missingId;
      }

      // The stop-side lookups repeat the start-side pattern; a failure here still means every
      // start-side view was found.
      id = R.id.stopHandHeldTriggerPressed;
      CheckBox stopHandHeldTriggerPressed = ViewBindings.findChildViewById(rootView, id);
      if (stopHandHeldTriggerPressed == null) {
        break missingId;
      }

      id = R.id.stopHandHeldTriggerPressedTitle;
      TextView stopHandHeldTriggerPressedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopHandHeldTriggerPressedTitle == null) {
        break missingId;
      }

      id = R.id.stopHandHeldTriggerReleased;
      CheckBox stopHandHeldTriggerReleased = ViewBindings.findChildViewById(rootView, id);
      if (stopHandHeldTriggerReleased == null) {
        break missingId;
      }

      id = R.id.stopHandHeldTriggerReleasedTitle;
      TextView stopHandHeldTriggerReleasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopHandHeldTriggerReleasedTitle == null) {
        break missingId;
      }

      id = R.id.stopHandheldDuration;
      EditText stopHandheldDuration = ViewBindings.findChildViewById(rootView, id);
      if (stopHandheldDuration == null) {
        break missingId;
      }

      id = R.id.stopHandheldDurationTitle;
      TextView stopHandheldDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopHandheldDurationTitle == null) {
        break missingId;
      }

      id = R.id.stopHandheldLayout;
      LinearLayout stopHandheldLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopHandheldLayout == null) {
        break missingId;
      }

      id = R.id.stopNObserveAttempts;
      EditText stopNObserveAttempts = ViewBindings.findChildViewById(rootView, id);
      if (stopNObserveAttempts == null) {
        break missingId;
      }

      id = R.id.stopNObserveAttemptsTitle;
      TextView stopNObserveAttemptsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopNObserveAttemptsTitle == null) {
        break missingId;
      }

      id = R.id.stopNObserveLayout;
      LinearLayout stopNObserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopNObserveLayout == null) {
        break missingId;
      }

      id = R.id.stopNObserveTimeout;
      EditText stopNObserveTimeout = ViewBindings.findChildViewById(rootView, id);
      if (stopNObserveTimeout == null) {
        break missingId;
      }

      id = R.id.stopNObserveTimeoutTitle;
      TextView stopNObserveTimeoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopNObserveTimeoutTitle == null) {
        break missingId;
      }

      id = R.id.stopTagObserve;
      EditText stopTagObserve = ViewBindings.findChildViewById(rootView, id);
      if (stopTagObserve == null) {
        break missingId;
      }

      id = R.id.stopTagObserveLayout;
      LinearLayout stopTagObserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTagObserveLayout == null) {
        break missingId;
      }

      id = R.id.stopTagObserveTimeout;
      EditText stopTagObserveTimeout = ViewBindings.findChildViewById(rootView, id);
      if (stopTagObserveTimeout == null) {
        break missingId;
      }

      id = R.id.stopTagObserveTimeoutTitle;
      TextView stopTagObserveTimeoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTagObserveTimeoutTitle == null) {
        break missingId;
      }

      id = R.id.stopTagObserveTitle;
      TextView stopTagObserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTagObserveTitle == null) {
        break missingId;
      }

      id = R.id.stopTitle;
      TextView stopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTitle == null) {
        break missingId;
      }

      id = R.id.stopTriggerSpinner;
      Spinner stopTriggerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stopTriggerSpinner == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every local is non-null and the constructor can
      // be called.
      id = R.id.stopTriggerTitle;
      TextView stopTriggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTriggerTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root class throws ClassCastException
      // here even though every child id was found.
      return new FragmentStartStopTriggersBinding((ScrollView) rootView,
          startHandHeldTriggerPressed, startHandHeldTriggerPressedTitle,
          startHandHeldTriggerReleased, startHandHeldTriggerReleasedTitle, startHandheldLayout,
          startPeriodic, startPeriodicLayout, startPeriodicTitle, startTitle, startTriggerSpinner,
          startTriggerTitle, stopDuration, stopDurationLayout, stopDurationTitle,
          stopHandHeldTriggerPressed, stopHandHeldTriggerPressedTitle, stopHandHeldTriggerReleased,
          stopHandHeldTriggerReleasedTitle, stopHandheldDuration, stopHandheldDurationTitle,
          stopHandheldLayout, stopNObserveAttempts, stopNObserveAttemptsTitle, stopNObserveLayout,
          stopNObserveTimeout, stopNObserveTimeoutTitle, stopTagObserve, stopTagObserveLayout,
          stopTagObserveTimeout, stopTagObserveTimeoutTitle, stopTagObserveTitle, stopTitle,
          stopTriggerSpinner, stopTriggerTitle);
    }
    // Turns the int id into its full resource name, of the form package:id/stopTitle, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, e.g. a missing stopTitle yields a
    // text ending in :id/stopTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
