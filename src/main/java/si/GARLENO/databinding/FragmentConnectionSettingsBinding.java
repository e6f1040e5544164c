/*
 * Binds the views of the connection settings layout to typed fields, so callers reach each
 * checkbox, row and title without their own lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind finds twenty-two required children by
 * id and stops at the first one that is absent; otherwise it passes all of them to the private
 * constructor. Instances are immutable after construction and hold the same views that live in the
 * inflated tree, so later changes to those views show on screen.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentConnectionSettingsBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind sets it by casting the view it was given, so it is
   * the same object getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TableRow even though its name ends in Title, so it refers to a row, not to text.
   * The same holds for tagListMatchTagNamesTitle.
   */
  @NonNull
  public final TableRow AsciiModeTitle;

  @NonNull
  public final CheckBox asciiMode;

  @NonNull
  public final TableRow autoDetectReadersRow;

  @NonNull
  public final CheckBox autoReconnectReaders;

  @NonNull
  public final TableRow autoReconnectReadersRow;

  @NonNull
  public final TextView autoReconnectReadersTitle;

  @NonNull
  public final CheckBox exportData;

  @NonNull
  public final TextView notificationSettingsTitle;

  @NonNull
  public final CheckBox readerAvailable;

  @NonNull
  public final TableRow readerAvailableRow;

  @NonNull
  public final TextView readerAvailableTitle;

  @NonNull
  public final CheckBox readerBattery;

  @NonNull
  public final TableRow readerBatteryRow;

  @NonNull
  public final TextView readerBatteryTitle;

  @NonNull
  public final CheckBox readerConnection;

  @NonNull
  public final TableRow readerConnectionRow;

  @NonNull
  public final TextView readerConnectionTitle;

  @NonNull
  public final TextView readerSettingsTitle;

  @NonNull
  public final CheckBox tagListMatchMode;

  @NonNull
  public final TableRow tagListMatchModeRow;

  @NonNull
  public final CheckBox tagListMatchTagNames;

  @NonNull
  public final TableRow tagListMatchTagNamesTitle;

  private FragmentConnectionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow AsciiModeTitle, @NonNull CheckBox asciiMode,
      @NonNull TableRow autoDetectReadersRow, @NonNull CheckBox autoReconnectReaders,
      @NonNull TableRow autoReconnectReadersRow, @NonNull TextView autoReconnectReadersTitle,
      @NonNull CheckBox exportData, @NonNull TextView notificationSettingsTitle,
      @NonNull CheckBox readerAvailable, @NonNull TableRow readerAvailableRow,
      @NonNull TextView readerAvailableTitle, @NonNull CheckBox readerBattery,
      @NonNull TableRow readerBatteryRow, @NonNull TextView readerBatteryTitle,
      @NonNull CheckBox readerConnection, @NonNull TableRow readerConnectionRow,
      @NonNull TextView readerConnectionTitle, @NonNull TextView readerSettingsTitle,
      @NonNull CheckBox tagListMatchMode, @NonNull TableRow tagListMatchModeRow,
      @NonNull CheckBox tagListMatchTagNames, @NonNull TableRow tagListMatchTagNamesTitle) {
    this.rootView = rootView;
    this.AsciiModeTitle = AsciiModeTitle;
    this.asciiMode = asciiMode;
    this.autoDetectReadersRow = autoDetectReadersRow;
    this.autoReconnectReaders = autoReconnectReaders;
    this.autoReconnectReadersRow = autoReconnectReadersRow;
    this.autoReconnectReadersTitle = autoReconnectReadersTitle;
    this.exportData = exportData;
    this.notificationSettingsTitle = notificationSettingsTitle;
    this.readerAvailable = readerAvailable;
    this.readerAvailableRow = readerAvailableRow;
    this.readerAvailableTitle = readerAvailableTitle;
    this.readerBattery = readerBattery;
    this.readerBatteryRow = readerBatteryRow;
    this.readerBatteryTitle = readerBatteryTitle;
    this.readerConnection = readerConnection;
    this.readerConnectionRow = readerConnectionRow;
    this.readerConnectionTitle = readerConnectionTitle;
    this.readerSettingsTitle = readerSettingsTitle;
    this.tagListMatchMode = tagListMatchMode;
    this.tagListMatchModeRow = tagListMatchModeRow;
    this.tagListMatchTagNames = tagListMatchTagNames;
    this.tagListMatchTagNamesTitle = tagListMatchTagNamesTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tree is not attached anywhere and layout parameters declared
   * on the root tag have no parent to be generated against.
   */
  @NonNull
  public static FragmentConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters can be generated from it,
   * always with attach false. It then adds the root itself when attachToParent is true, and parent
   * must be non-null in that case because addView is called on it.
   */
  @NonNull
  public static FragmentConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent rather than the layout root. bind needs
    // the layout root, so attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_connection_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built view tree, not only one from inflate. rootView must be a
   * LinearLayout or the final cast throws ClassCastException. Each id must also resolve to a view
   * of the declared type, since the generic result of findChildViewById is cast at each
   * assignment.
   */
  @NonNull
  public static FragmentConnectionSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each lookup first stores its id in id, so a break leaves id naming the view
    // that was not found, and control falls to the throw after the block. Reaching the return
    // means nothing was missing.
    missingId: {
      // Lookups run in the order of the fields. If readerBattery and tagListMatchMode were both
      // absent, the exception would name readerBattery, because it is checked first and the block
      // is left at once.
      id = R.id.AsciiModeTitle;
      TableRow AsciiModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (AsciiModeTitle == null) {
        break missingId;
      }

      id = R.id.asciiMode;
      CheckBox asciiMode = ViewBindings.findChildViewById(rootView, id);
      if (asciiMode == null) {
        break missingId;
      }

      id = R.id.autoDetectReadersRow;
      TableRow autoDetectReadersRow = ViewBindings.findChildViewById(rootView, id);
      if (autoDetectReadersRow == null) {
        break missingId;
      }

      id = R.id.autoReconnectReaders;
      CheckBox autoReconnectReaders = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectReaders == null) {
        break missingId;
      }

      id = R.id.autoReconnectReadersRow;
      TableRow autoReconnectReadersRow = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectReadersRow == null) {
        break missingId;
      }

      id = R.id.autoReconnectReadersTitle;
      TextView autoReconnectReadersTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectReadersTitle == null) {
        break missingId;
      }

      id = R.id.exportData;
      CheckBox exportData = ViewBindings.findChildViewById(rootView, id);
      if (exportData == null) {
        break missingId;
      }

      id = R.id.notificationSettingsTitle;
      TextView notificationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.readerAvailable;
      CheckBox readerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (readerAvailable == null) {
        break missingId;
      }

      id = R.id.readerAvailableRow;
      TableRow readerAvailableRow = ViewBindings.findChildViewById(rootView, id);
      if (readerAvailableRow == null) {
        break missingId;
      }

      id = R.id.readerAvailableTitle;
      TextView readerAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerAvailableTitle == null) {
        break missingId;
      }

      id = R.id.readerBattery;
      CheckBox readerBattery = ViewBindings.findChildViewById(rootView, id);
      if (readerBattery == null) {
        break missingId;
      }

      id = R.id.readerBatteryRow;
      TableRow readerBatteryRow = ViewBindings.findChildViewById(rootView, id);
      if (readerBatteryRow == null) {
        break missingId;
      }

      id = R.id.readerBatteryTitle;
      TextView readerBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerBatteryTitle == null) {
        break missingId;
      }

      id = R.id.readerConnection;
      CheckBox readerConnection = ViewBindings.findChildViewById(rootView, id);
      if (readerConnection == null) {
        break missingId;
      }

      id = R.id.readerConnectionRow;
      TableRow readerConnectionRow = ViewBindings.findChildViewById(rootView, id);
      if (readerConnectionRow == null) {
        break missingId;
      }

      id = R.id.readerConnectionTitle;
      TextView readerConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerConnectionTitle == null) {
        break missingId;
      }

      id = R.id.readerSettingsTitle;
      TextView readerSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tagListMatchMode;
      CheckBox tagListMatchMode = ViewBindings.findChildViewById(rootView, id);
      if (tagListMatchMode == null) {
        break missingId;
      }

      id = R.id.tagListMatchModeRow;
      TableRow tagListMatchModeRow = ViewBindings.findChildViewById(rootView, id);
      if (tagListMatchModeRow == null) {
        break missingId;
      }

      id = R.id.tagListMatchTagNames;
      CheckBox tagListMatchTagNames = ViewBindings.findChildViewById(rootView, id);
      if (tagListMatchTagNames == null) {
        break missingId;
      }

      id = R.id.tagListMatchTagNamesTitle;
      TableRow tagListMatchTagNamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagListMatchTagNamesTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, so swapping two TableRow or two CheckBox values would still compile and bind the
      // wrong views.
      return new FragmentConnectionSettingsBinding((LinearLayout) rootView, AsciiModeTitle,
          asciiMode, autoDetectReadersRow, autoReconnectReaders, autoReconnectReadersRow,
          autoReconnectReadersTitle, exportData, notificationSettingsTitle, readerAvailable,
          readerAvailableRow, readerAvailableTitle, readerBattery, readerBatteryRow,
          readerBatteryTitle, readerConnection, readerConnectionRow, readerConnectionTitle,
          readerSettingsTitle, tagListMatchMode, tagListMatchModeRow, tagListMatchTagNames,
          tagListMatchTagNamesTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which layout id is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so this NullPointerException reaches whoever called bind or either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
