/*
 * Wraps an inflated fragment_save_configurations layout in an object that holds its LinearLayout
 * root and a typed reference to each of its 45 named child views. Callers either pass a
 * LayoutInflater to one of the two inflate methods, which create the view tree and hand it to
 * bind, or pass an existing tree straight to bind. bind looks up every id in a fixed order and
 * calls the private constructor only when all of them are found; otherwise it throws, naming the
 * first missing id. All fields are final and set once, so a binding always reflects the tree it
 * was built from.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentSaveConfigurationsBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once construction succeeds, because bind refuses to
   * build the object if any lookup returns null, so callers need no null checks on them.
   */
  @NonNull
  public final TextView antennaPower;

  @NonNull
  public final TextView incChannelTitle;

  @NonNull
  public final TextView incPCTitle;

  @NonNull
  public final TextView incPhaseTitle;

  @NonNull
  public final TextView incRSSITitle;

  @NonNull
  public final TextView invState;

  @NonNull
  public final TextView reportUniqueTags;

  /**
   * Typed as Button, not TextView. The view under R.id.saveConfigButton must be a Button or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button saveConfigButton;

  @NonNull
  public final TextView saveDPO;

  @NonNull
  public final TextView saveHostBeeper;

  @NonNull
  public final TextView saveIncChannel;

  @NonNull
  public final TextView saveIncPC;

  @NonNull
  public final TextView saveIncPhase;

  @NonNull
  public final TextView saveIncRSSI;

  @NonNull
  public final TextView saveIncTagSeenCount;

  @NonNull
  public final TextView saveLinkProfile;

  @NonNull
  public final TextView saveSession;

  @NonNull
  public final TextView saveSlFlag;

  @NonNull
  public final TextView saveSledBeeper;

  @NonNull
  public final TextView saveSledBeeperVolume;

  /**
   * LinearLayout and TableRow fields hold container views rather than text. The layout must
   * declare these ids on views of exactly these types or their subclasses.
   */
  @NonNull
  public final LinearLayout saveStartHandheldLayout;

  @NonNull
  public final TextView saveStartPeriodic;

  @NonNull
  public final LinearLayout saveStartPeriodicLayout;

  @NonNull
  public final TextView saveStartTrigger;

  @NonNull
  public final TextView saveStartTriggerPressed;

  @NonNull
  public final TableRow saveStartTriggerPressedRow;

  @NonNull
  public final TextView saveStartTriggerReleased;

  @NonNull
  public final TableRow saveStartTriggerReleasedRow;

  @NonNull
  public final TextView saveStopDuration;

  @NonNull
  public final LinearLayout saveStopDurationLayout;

  @NonNull
  public final LinearLayout saveStopHandheldLayout;

  @NonNull
  public final TextView saveStopNObserveAttempts;

  @NonNull
  public final LinearLayout saveStopNObserveAttemptsLayout;

  @NonNull
  public final TextView saveStopTagObserve;

  @NonNull
  public final LinearLayout saveStopTagObserveLayout;

  @NonNull
  public final TextView saveStopTimeOut;

  /**
   * Named like a layout but typed TableRow, so the view under R.id.saveStopTimeOutLayout must be a
   * TableRow, unlike the other fields ending in Layout, which are all LinearLayouts.
   */
  @NonNull
  public final TableRow saveStopTimeOutLayout;

  @NonNull
  public final TextView saveStopTrigger;

  @NonNull
  public final TextView saveStopTriggerPressed;

  @NonNull
  public final TableRow saveStopTriggerPressedRow;

  @NonNull
  public final TextView saveStopTriggerReleased;

  @NonNull
  public final TableRow saveStopTriggerReleasedRow;

  @NonNull
  public final TextView saveStopTriggerReleasedTitle;

  /**
   * Spelled with a lowercase b, matching the R.id.savebatchMode id it is looked up by.
   */
  @NonNull
  public final TextView savebatchMode;

  @NonNull
  public final TextView tagPopulation;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Most parameters are TextView, so swapping two of them would still compile; this list and
   * the argument list at the return in bind must be changed together and in the same order.
   */
  private FragmentSaveConfigurationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView antennaPower, @NonNull TextView incChannelTitle,
      @NonNull TextView incPCTitle, @NonNull TextView incPhaseTitle,
      @NonNull TextView incRSSITitle, @NonNull TextView invState,
      @NonNull TextView reportUniqueTags, @NonNull Button saveConfigButton,
      @NonNull TextView saveDPO, @NonNull TextView saveHostBeeper,
      @NonNull TextView saveIncChannel, @NonNull TextView saveIncPC,
      @NonNull TextView saveIncPhase, @NonNull TextView saveIncRSSI,
      @NonNull TextView saveIncTagSeenCount, @NonNull TextView saveLinkProfile,
      @NonNull TextView saveSession, @NonNull TextView saveSlFlag,
      @NonNull TextView saveSledBeeper, @NonNull TextView saveSledBeeperVolume,
      @NonNull LinearLayout saveStartHandheldLayout, @NonNull TextView saveStartPeriodic,
      @NonNull LinearLayout saveStartPeriodicLayout, @NonNull TextView saveStartTrigger,
      @NonNull TextView saveStartTriggerPressed, @NonNull TableRow saveStartTriggerPressedRow,
      @NonNull TextView saveStartTriggerReleased, @NonNull TableRow saveStartTriggerReleasedRow,
      @NonNull TextView saveStopDuration, @NonNull LinearLayout saveStopDurationLayout,
      @NonNull LinearLayout saveStopHandheldLayout, @NonNull TextView saveStopNObserveAttempts,
      @NonNull LinearLayout saveStopNObserveAttemptsLayout, @NonNull TextView saveStopTagObserve,
      @NonNull LinearLayout saveStopTagObserveLayout, @NonNull TextView saveStopTimeOut,
      @NonNull TableRow saveStopTimeOutLayout, @NonNull TextView saveStopTrigger,
      @NonNull TextView saveStopTriggerPressed, @NonNull TableRow saveStopTriggerPressedRow,
      @NonNull TextView saveStopTriggerReleased, @NonNull TableRow saveStopTriggerReleasedRow,
      @NonNull TextView saveStopTriggerReleasedTitle, @NonNull TextView savebatchMode,
      @NonNull TextView tagPopulation) {
    // Plain stores with no checks of their own; all validation happens in bind before this runs.
    this.rootView = rootView;
    this.antennaPower = antennaPower;
    this.incChannelTitle = incChannelTitle;
    this.incPCTitle = incPCTitle;
    this.incPhaseTitle = incPhaseTitle;
    this.incRSSITitle = incRSSITitle;
    this.invState = invState;
    this.reportUniqueTags = reportUniqueTags;
    this.saveConfigButton = saveConfigButton;
    this.saveDPO = saveDPO;
    this.saveHostBeeper = saveHostBeeper;
    this.saveIncChannel = saveIncChannel;
    this.saveIncPC = saveIncPC;
    this.saveIncPhase = saveIncPhase;
    this.saveIncRSSI = saveIncRSSI;
    this.saveIncTagSeenCount = saveIncTagSeenCount;
    this.saveLinkProfile = saveLinkProfile;
    this.saveSession = saveSession;
    this.saveSlFlag = saveSlFlag;
    this.saveSledBeeper = saveSledBeeper;
    this.saveSledBeeperVolume = saveSledBeeperVolume;
    this.saveStartHandheldLayout = saveStartHandheldLayout;
    this.saveStartPeriodic = saveStartPeriodic;
    this.saveStartPeriodicLayout = saveStartPeriodicLayout;
    this.saveStartTrigger = saveStartTrigger;
    this.saveStartTriggerPressed = saveStartTriggerPressed;
    this.saveStartTriggerPressedRow = saveStartTriggerPressedRow;
    this.saveStartTriggerReleased = saveStartTriggerReleased;
    this.saveStartTriggerReleasedRow = saveStartTriggerReleasedRow;
    this.saveStopDuration = saveStopDuration;
    this.saveStopDurationLayout = saveStopDurationLayout;
    this.saveStopHandheldLayout = saveStopHandheldLayout;
    this.saveStopNObserveAttempts = saveStopNObserveAttempts;
    this.saveStopNObserveAttemptsLayout = saveStopNObserveAttemptsLayout;
    this.saveStopTagObserve = saveStopTagObserve;
    this.saveStopTagObserveLayout = saveStopTagObserveLayout;
    this.saveStopTimeOut = saveStopTimeOut;
    this.saveStopTimeOutLayout = saveStopTimeOutLayout;
    this.saveStopTrigger = saveStopTrigger;
    this.saveStopTriggerPressed = saveStopTriggerPressed;
    this.saveStopTriggerPressedRow = saveStopTriggerPressedRow;
    this.saveStopTriggerReleased = saveStopTriggerReleased;
    this.saveStopTriggerReleasedRow = saveStopTriggerReleasedRow;
    this.saveStopTriggerReleasedTitle = saveStopTriggerReleasedTitle;
    this.savebatchMode = savebatchMode;
    this.tagPopulation = tagPopulation;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout rather than View so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is known. It delegates with a null parent and attachToParent false, so
   * the new tree is not added anywhere and its root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSaveConfigurationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A non-null parent lets the inflater build layout
   * params for the root, while attachToParent decides separately whether the root is added.
   * Passing true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentSaveConfigurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Adding the root by hand below keeps the returned view the LinearLayout that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_save_configurations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws while the tree is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree by searching under rootView for each id. The
   * first id that is not found, or is found with a different type, aborts the whole bind. A layout
   * change that drops or retypes any of these views therefore breaks every caller of this class.
   */
  @NonNull
  public static FragmentSaveConfigurationsBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the labeled block and reports the missing id.
    int id;
    // id is updated before each lookup, so when control leaves the block it still holds the id
    // that was not found. Example: if antennaPower and incChannelTitle resolve but incPCTitle does
    // not, id equals R.id.incPCTitle when the block is left, and that name goes into the message.
    missingId: {
      // Lookups run in the same order as the field declarations. Only the first missing id is
      // reported, so restoring it may expose the next missing one on the following run.
      id = R.id.antennaPower;
      TextView antennaPower = ViewBindings.findChildViewById(rootView, id);
      if (antennaPower == null) {
        break missingId;
      }

      id = R.id.incChannelTitle;
      TextView incChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (incChannelTitle == null) {
        break missingId;
      }

      id = R.id.incPCTitle;
      TextView incPCTitle = ViewBindings.findChildViewById(rootView, id);
      if (incPCTitle == null) {
        break missingId;
      }

      id = R.id.incPhaseTitle;
      TextView incPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (incPhaseTitle == null) {
        break missingId;
      }

      id = R.id.incRSSITitle;
      TextView incRSSITitle = ViewBindings.findChildViewById(rootView, id);
      if (incRSSITitle == null) {
        break missingId;
      }

      id = R.id.invState;
      TextView invState = ViewBindings.findChildViewById(rootView, id);
      if (invState == null) {
        break missingId;
      }

      id = R.id.reportUniqueTags;
      TextView reportUniqueTags = ViewBindings.findChildViewById(rootView, id);
      if (reportUniqueTags == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable, so this one yields a Button. A view
      // of another type under this id fails the implicit cast with a ClassCastException instead of
      // reaching the missing-id path.
      id = R.id.saveConfigButton;
      Button saveConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (saveConfigButton == null) {
        break missingId;
      }

      id = R.id.saveDPO;
      TextView saveDPO = ViewBindings.findChildViewById(rootView, id);
      if (saveDPO == null) {
        break missingId;
      }

      id = R.id.saveHostBeeper;
      TextView saveHostBeeper = ViewBindings.findChildViewById(rootView, id);
      if (saveHostBeeper == null) {
        break missingId;
      }

      id = R.id.saveIncChannel;
      TextView saveIncChannel = ViewBindings.findChildViewById(rootView, id);
      if (saveIncChannel == null) {
        break missingId;
      }

      id = R.id.saveIncPC;
      TextView saveIncPC = ViewBindings.findChildViewById(rootView, id);
      if (saveIncPC == null) {
        break missingId;
      }

      id = R.id.saveIncPhase;
      TextView saveIncPhase = ViewBindings.findChildViewById(rootView, id);
      if (saveIncPhase == null) {
        break missingId;
      }

      id = R.id.saveIncRSSI;
      TextView saveIncRSSI = ViewBindings.findChildViewById(rootView, id);
      if (saveIncRSSI == null) {
        break missingId;
      }

      id = R.id.saveIncTagSeenCount;
      TextView saveIncTagSeenCount = ViewBindings.findChildViewById(rootView, id);
      if (saveIncTagSeenCount == null) {
        break missingId;
      }

      id = R.id.saveLinkProfile;
      TextView saveLinkProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveLinkProfile == null) {
        break missingId;
      }

      id = R.id.saveSession;
      TextView saveSession = ViewBindings.findChildViewById(rootView, id);
      if (saveSession == null) {
        break missingId;
      }

      id = R.id.saveSlFlag;
      TextView saveSlFlag = ViewBindings.findChildViewById(rootView, id);
      if (saveSlFlag == null) {
        break missingId;
      }

      id = R.id.saveSledBeeper;
      TextView saveSledBeeper = ViewBindings.findChildViewById(rootView, id);
      if (saveSledBeeper == null) {
        break missingId;
      }

      id = R.id.saveSledBeeperVolume;
      TextView saveSledBeeperVolume = ViewBindings.findChildViewById(rootView, id);
      if (saveSledBeeperVolume == null) {
        break missingId;
      }

      // Container views are found under rootView in the same way as the text views. Nothing here
      // depends on which container holds which view, so moving a view between containers in the
      // layout needs no change in this method.
      id = R.id.saveStartHandheldLayout;
      LinearLayout saveStartHandheldLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStartHandheldLayout == null) {
        break missingId;
      }

      id = R.id.saveStartPeriodic;
      TextView saveStartPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (saveStartPeriodic == null) {
        break missingId;
      }

      id = R.id.saveStartPeriodicLayout;
      LinearLayout saveStartPeriodicLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStartPeriodicLayout == null) {
        break missingId;
      }

      id = R.id.saveStartTrigger;
      TextView saveStartTrigger = ViewBindings.findChildViewById(rootView, id);
      if (saveStartTrigger == null) {
        break missingId;
      }

      id = R.id.saveStartTriggerPressed;
      TextView saveStartTriggerPressed = ViewBindings.findChildViewById(rootView, id);
      if (saveStartTriggerPressed == null) {
        break missingId;
      }

      id = R.id.saveStartTriggerPressedRow;
      TableRow saveStartTriggerPressedRow = ViewBindings.findChildViewById(rootView, id);
      if (saveStartTriggerPressedRow == null) {
        break missingId;
      }

      id = R.id.saveStartTriggerReleased;
      TextView saveStartTriggerReleased = ViewBindings.findChildViewById(rootView, id);
      if (saveStartTriggerReleased == null) {
        break missingId;
      }

      id = R.id.saveStartTriggerReleasedRow;
      TableRow saveStartTriggerReleasedRow = ViewBindings.findChildViewById(rootView, id);
      if (saveStartTriggerReleasedRow == null) {
        break missingId;
      }

      id = R.id.saveStopDuration;
      TextView saveStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (saveStopDuration == null) {
        break missingId;
      }

      id = R.id.saveStopDurationLayout;
      LinearLayout saveStopDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStopDurationLayout == null) {
        break missingId;
      }

      id = R.id.saveStopHandheldLayout;
      LinearLayout saveStopHandheldLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStopHandheldLayout == null) {
        break missingId;
      }

      id = R.id.saveStopNObserveAttempts;
      TextView saveStopNObserveAttempts = ViewBindings.findChildViewById(rootView, id);
      if (saveStopNObserveAttempts == null) {
        break missingId;
      }

      id = R.id.saveStopNObserveAttemptsLayout;
      LinearLayout saveStopNObserveAttemptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStopNObserveAttemptsLayout == null) {
        break missingId;
      }

      id = R.id.saveStopTagObserve;
      TextView saveStopTagObserve = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTagObserve == null) {
        break missingId;
      }

      id = R.id.saveStopTagObserveLayout;
      LinearLayout saveStopTagObserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTagObserveLayout == null) {
        break missingId;
      }

      id = R.id.saveStopTimeOut;
      TextView saveStopTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTimeOut == null) {
        break missingId;
      }

      id = R.id.saveStopTimeOutLayout;
      TableRow saveStopTimeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTimeOutLayout == null) {
        break missingId;
      }

      id = R.id.saveStopTrigger;
      TextView saveStopTrigger = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTrigger == null) {
        break missingId;
      }

      id = R.id.saveStopTriggerPressed;
      TextView saveStopTriggerPressed = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTriggerPressed == null) {
        break missingId;
      }

      id = R.id.saveStopTriggerPressedRow;
      TableRow saveStopTriggerPressedRow = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTriggerPressedRow == null) {
        break missingId;
      }

      id = R.id.saveStopTriggerReleased;
      TextView saveStopTriggerReleased = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTriggerReleased == null) {
        break missingId;
      }

      id = R.id.saveStopTriggerReleasedRow;
      TableRow saveStopTriggerReleasedRow = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTriggerReleasedRow == null) {
        break missingId;
      }

      id = R.id.saveStopTriggerReleasedTitle;
      TextView saveStopTriggerReleasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveStopTriggerReleasedTitle == null) {
        break missingId;
      }

      id = R.id.savebatchMode;
      TextView savebatchMode = ViewBindings.findChildViewById(rootView, id);
      if (savebatchMode == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 45 ids resolved to non-null views of the
      // expected types.
      id = R.id.tagPopulation;
      TextView tagPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tagPopulation == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A tree whose root is not a
      // LinearLayout and that also lacks some id therefore reports the missing id, not the cast
      // failure.
      return new FragmentSaveConfigurationsBinding((LinearLayout) rootView, antennaPower,
          incChannelTitle, incPCTitle, incPhaseTitle, incRSSITitle, invState, reportUniqueTags,
          saveConfigButton, saveDPO, saveHostBeeper, saveIncChannel, saveIncPC, saveIncPhase,
          saveIncRSSI, saveIncTagSeenCount, saveLinkProfile, saveSession, saveSlFlag,
          saveSledBeeper, saveSledBeeperVolume, saveStartHandheldLayout, saveStartPeriodic,
          saveStartPeriodicLayout, saveStartTrigger, saveStartTriggerPressed,
          saveStartTriggerPressedRow, saveStartTriggerReleased, saveStartTriggerReleasedRow,
          saveStopDuration, saveStopDurationLayout, saveStopHandheldLayout,
          saveStopNObserveAttempts, saveStopNObserveAttemptsLayout, saveStopTagObserve,
          saveStopTagObserveLayout, saveStopTimeOut, saveStopTimeOutLayout, saveStopTrigger,
          saveStopTriggerPressed, saveStopTriggerPressedRow, saveStopTriggerReleased,
          saveStopTriggerReleasedRow, saveStopTriggerReleasedTitle, savebatchMode, tagPopulation);
    }
    // Reached only by a break. getResourceName turns the stored int into its full resource name,
    // so the message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return type, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
