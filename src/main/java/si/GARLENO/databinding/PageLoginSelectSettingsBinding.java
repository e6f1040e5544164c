/*
 * Binds the view tree of the connection-selection page layout: a ScrollView root with a
 * connections spinner, a nested LinearLayout, welcome texts, a dots view and two image buttons
 * that use the same ids as the login page binding. inflate creates
 * R.layout.page_login_select_settings and hands the result to bind. bind can also be called on a
 * view already inflated from that layout. Lookups run in a fixed order, and the first missing id
 * ends the call with a NullPointerException, so a returned binding has every field set.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.CustomViews.CustomSpinner;
import si.GARLENO.R;

public final class PageLoginSelectSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageButton loginBtnLoginPage;

  @NonNull
  public final ImageButton loginBtnSwitchSettingsPage;

  @NonNull
  public final TextView loginDotsView;

  @NonNull
  public final LinearLayout pageLoginSettingsSelectContainer;

  /**
   * Not looked up by id: bind fills it with the root ScrollView, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final ScrollView settingsSelectContainer;

  @NonNull
  public final CustomSpinner spnConnections;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeMessage;

  /**
   * Arguments are stored unchanged; because the constructor is private, bind is the only way to
   * get an instance, and it checks the views first.
   */
  private PageLoginSelectSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
                                         @NonNull ImageButton loginBtnLoginPage,
                                         @NonNull ImageButton loginBtnSwitchSettingsPage,
                                         @NonNull TextView loginDotsView,
                                         @NonNull LinearLayout pageLoginSettingsSelectContainer,
                                         @NonNull ScrollView settingsSelectContainer,
                                         @NonNull CustomSpinner spnConnections,
                                         @NonNull TextView tvWelcome,
                                         @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginBtnLoginPage = loginBtnLoginPage;
    this.loginBtnSwitchSettingsPage = loginBtnSwitchSettingsPage;
    this.loginDotsView = loginDotsView;
    this.pageLoginSettingsSelectContainer = pageLoginSettingsSelectContainer;
    this.settingsSelectContainer = settingsSelectContainer;
    this.spnConnections = spnConnections;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginSelectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), for callers that will place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginSelectSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent produce layout parameters for the
    // root without adding it. Adding happens in the next step only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_login_select_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginSelectSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error path with id still set to the id that
    // was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_login_page;
      ImageButton loginBtnLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLoginPage == null) {
        break missingId;
      }

      id = R.id.login_btn_switch_settings_page;
      ImageButton loginBtnSwitchSettingsPage = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSwitchSettingsPage == null) {
        break missingId;
      }

      id = R.id.login_dots_view;
      TextView loginDotsView = ViewBindings.findChildViewById(rootView, id);
      if (loginDotsView == null) {
        break missingId;
      }

      // This nested LinearLayout is found by id, unlike settingsSelectContainer, which is the root
      // itself.
      id = R.id.page_login_settings_select_container;
      LinearLayout pageLoginSettingsSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginSettingsSelectContainer == null) {
        break missingId;
      }

      // There is no id check here because findChildViewById only searches child views and cannot
      // return the root; a root of another type throws ClassCastException.
      ScrollView settingsSelectContainer = (ScrollView) rootView;

      id = R.id.spnConnections;
      CustomSpinner spnConnections = ViewBindings.findChildViewById(rootView, id);
      if (spnConnections == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      return new PageLoginSelectSettingsBinding((ScrollView) rootView, btnLogin, loginBtnLoginPage,
          loginBtnSwitchSettingsPage, loginDotsView, pageLoginSettingsSelectContainer,
          settingsSelectContainer, spnConnections, tvWelcome, tvWelcomeMessage);
    }
    // For example, if spnConnections is absent, id equals R.id.spnConnections and the exception
    // message names that resource in package:id/spnConnections form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
