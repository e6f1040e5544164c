/*
 * Inflates the fragment_tag_reporting layout, or wraps a view inflated elsewhere, and binds its
 * spinner, check boxes, text fields, table rows and labels to non-null final fields. Both inflate
 * overloads end in bind, which looks up each id in a fixed order and builds an instance only after
 * every lookup has succeeded. The first absent id is reported in a NullPointerException, and a
 * root that is not a LinearLayout fails the cast instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Reference holder for one inflated tree; fields are public and final, so they cannot be swapped
 * after bind.
 */
public final class FragmentTagReportingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held: no adapter, selection or listener is set on this Spinner here.
   */
  @NonNull
  public final Spinner batchMode;

  @NonNull
  public final CheckBox beepOnUniqueTag;

  @NonNull
  public final CheckBox brandIDCheck;

  /**
   * Two EditText fields whose contents are neither read nor validated by this class; empty or
   * malformed text is the caller's concern.
   */
  @NonNull
  public final EditText brandidET;

  @NonNull
  public final EditText epcET;

  /**
   * The inc fields come in triples of a CheckBox, a TableRow and a TextView title, each bound from
   * its own id, so a row can be handled through its Row field apart from its check box.
   */
  @NonNull
  public final CheckBox incChannel;

  @NonNull
  public final TableRow incChannelRow;

  @NonNull
  public final TextView incChannelTitle;

  @NonNull
  public final CheckBox incPC;

  @NonNull
  public final TableRow incPCRow;

  @NonNull
  public final TextView incPCTitle;

  @NonNull
  public final CheckBox incPhase;

  @NonNull
  public final TableRow incPhaseRow;

  @NonNull
  public final TextView incPhaseTitle;

  @NonNull
  public final CheckBox incRSSI;

  @NonNull
  public final TableRow incRSSIRow;

  @NonNull
  public final TextView incRSSITitle;

  @NonNull
  public final CheckBox incTagSeen;

  @NonNull
  public final TableRow incTagSeenRow;

  @NonNull
  public final TextView incTagSeenTitle;

  /**
   * Private so that only bind, after null-checking every argument, can create an instance.
   */
  private FragmentTagReportingBinding(@NonNull LinearLayout rootView, @NonNull Spinner batchMode,
      @NonNull CheckBox beepOnUniqueTag, @NonNull CheckBox brandIDCheck,
      @NonNull EditText brandidET, @NonNull EditText epcET, @NonNull CheckBox incChannel,
      @NonNull TableRow incChannelRow, @NonNull TextView incChannelTitle, @NonNull CheckBox incPC,
      @NonNull TableRow incPCRow, @NonNull TextView incPCTitle, @NonNull CheckBox incPhase,
      @NonNull TableRow incPhaseRow, @NonNull TextView incPhaseTitle, @NonNull CheckBox incRSSI,
      @NonNull TableRow incRSSIRow, @NonNull TextView incRSSITitle, @NonNull CheckBox incTagSeen,
      @NonNull TableRow incTagSeenRow, @NonNull TextView incTagSeenTitle) {
    this.rootView = rootView;
    this.batchMode = batchMode;
    this.beepOnUniqueTag = beepOnUniqueTag;
    this.brandIDCheck = brandIDCheck;
    this.brandidET = brandidET;
    this.epcET = epcET;
    this.incChannel = incChannel;
    this.incChannelRow = incChannelRow;
    this.incChannelTitle = incChannelTitle;
    this.incPC = incPC;
    this.incPCRow = incPCRow;
    this.incPCTitle = incPCTitle;
    this.incPhase = incPhase;
    this.incPhaseRow = incPhaseRow;
    this.incPhaseTitle = incPhaseTitle;
    this.incRSSI = incRSSI;
    this.incRSSIRow = incRSSIRow;
    this.incRSSITitle = incRSSITitle;
    this.incTagSeen = incTagSeen;
    this.incTagSeenRow = incTagSeenRow;
    this.incTagSeenTitle = incTagSeenTitle;
  }

  /**
   * Covariant return so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so layout_ attributes on the root have nothing to
   * resolve against.
   */
  @NonNull
  public static FragmentTagReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_tag_reporting, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent by now, so a missing id leaves an unbound view attached.
    return bind(root);
  }

  /**
   * Lookups run in the order below, so only the first missing id is named; a view inflated
   * elsewhere works if it is a LinearLayout holding every id.
   */
  @NonNull
  public static FragmentTagReportingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and reaches the throw, with id holding the failed lookup.
    missingId: {
      // Example: without a batchMode view, the check below breaks out with id equal to
      // R.id.batchMode, and the message ends in :id/batchMode.
      id = R.id.batchMode;
      Spinner batchMode = ViewBindings.findChildViewById(rootView, id);
      if (batchMode == null) {
        break missingId;
      }

      id = R.id.beepOnUniqueTag;
      CheckBox beepOnUniqueTag = ViewBindings.findChildViewById(rootView, id);
      if (beepOnUniqueTag == null) {
        break missingId;
      }

      id = R.id.brandIDCheck;
      CheckBox brandIDCheck = ViewBindings.findChildViewById(rootView, id);
      if (brandIDCheck == null) {
        break missingId;
      }

      id = R.id.brandidET;
      EditText brandidET = ViewBindings.findChildViewById(rootView, id);
      if (brandidET == null) {
        break missingId;
      }

      id = R.id.epcET;
      EditText epcET = ViewBindings.findChildViewById(rootView, id);
      if (epcET == null) {
        break missingId;
      }

      id = R.id.incChannel;
      CheckBox incChannel = ViewBindings.findChildViewById(rootView, id);
      if (incChannel == null) {
        break missingId;
      }

      id = R.id.incChannelRow;
      TableRow incChannelRow = ViewBindings.findChildViewById(rootView, id);
      if (incChannelRow == null) {
        break missingId;
      }

      id = R.id.incChannelTitle;
      TextView incChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (incChannelTitle == null) {
        break missingId;
      }

      id = R.id.incPC;
      CheckBox incPC = ViewBindings.findChildViewById(rootView, id);
      if (incPC == null) {
        break missingId;
      }

      id = R.id.incPCRow;
      TableRow incPCRow = ViewBindings.findChildViewById(rootView, id);
      if (incPCRow == null) {
        break missingId;
      }

      id = R.id.incPCTitle;
      TextView incPCTitle = ViewBindings.findChildViewById(rootView, id);
      if (incPCTitle == null) {
        break missingId;
      }

      id = R.id.incPhase;
      CheckBox incPhase = ViewBindings.findChildViewById(rootView, id);
      if (incPhase == null) {
        break missingId;
      }

      id = R.id.incPhaseRow;
      TableRow incPhaseRow = ViewBindings.findChildViewById(rootView, id);
      if (incPhaseRow == null) {
        break missingId;
      }

      id = R.id.incPhaseTitle;
      TextView incPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (incPhaseTitle == null) {
        break missingId;
      }

      id = R.id.incRSSI;
      CheckBox incRSSI = ViewBindings.findChildViewById(rootView, id);
      if (incRSSI == null) {
        break missingId;
      }

      id = R.id.incRSSIRow;
      TableRow incRSSIRow = ViewBindings.findChildViewById(rootView, id);
      if (incRSSIRow == null) {
        break missingId;
      }

      id = R.id.incRSSITitle;
      TextView incRSSITitle = ViewBindings.findChildViewById(rootView, id);
      if (incRSSITitle == null) {
        break missingId;
      }

      id = R.id.incTagSeen;
      CheckBox incTagSeen = ViewBindings.findChildViewById(rootView, id);
      if (incTagSeen == null) {
        break missingId;
      }

      id = R.id.incTagSeenRow;
      TableRow incTagSeenRow = ViewBindings.findChildViewById(rootView, id);
      if (incTagSeenRow == null) {
        break missingId;
      }

      // Last lookup; past this check every local is non-null.
      id = R.id.incTagSeenTitle;
      TextView incTagSeenTitle = ViewBindings.findChildViewById(rootView, id);
      if (incTagSeenTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here despite every
      // id being found.
      return new FragmentTagReportingBinding((LinearLayout) rootView, batchMode, beepOnUniqueTag,
          brandIDCheck, brandidET, epcET, incChannel, incChannelRow, incChannelTitle, incPC,
          incPCRow, incPCTitle, incPhase, incPhaseRow, incPhaseTitle, incRSSI, incRSSIRow,
          incRSSITitle, incTagSeen, incTagSeenRow, incTagSeenTitle);
    }
    // Converts the id to its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose text is the fixed prefix plus that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
