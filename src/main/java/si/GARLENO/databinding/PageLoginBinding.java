/*
 * Holds typed references to the views of the login page layout, whose root is a ScrollView. A
 * caller gets an instance from inflate, which creates R.layout.page_login and passes the new view
 * to bind, or by calling bind directly on a view already inflated from that layout. bind looks up
 * every required child by id and stops with a NullPointerException naming the first one that is
 * absent. It builds the binding only after all lookups succeed, so every public field of a
 * returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.CustomViews.CustomEditText;
import si.GARLENO.CustomViews.CustomSpinner;
import si.GARLENO.R;

/**
 * Each view field is final and set once in the private constructor, so a binding points at the
 * same view objects for its whole life; a new view tree needs a new binding.
 */
public final class PageLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Not a separate view: bind fills both this field and rootView from the same root ScrollView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageButton loginBtnLoginPage;

  @NonNull
  public final ImageButton loginBtnSwitchSettingsPage;

  @NonNull
  public final TextView loginDotsView;

  @NonNull
  public final CustomSpinner spnLoginName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeMessage;

  /**
   * Only bind calls this constructor, and only after checking every argument, which is what keeps
   * the non-null annotations true.
   */
  private PageLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
                           @NonNull ScrollView container, @NonNull CustomEditText etPassword,
                           @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout linearLayout3,
                           @NonNull ImageButton loginBtnLoginPage,
                           @NonNull ImageButton loginBtnSwitchSettingsPage,
                           @NonNull TextView loginDotsView, @NonNull CustomSpinner spnLoginName,
                           @NonNull TextView tvVersion, @NonNull TextView tvWelcome,
                           @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.container = container;
    this.etPassword = etPassword;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loginBtnLoginPage = loginBtnLoginPage;
    this.loginBtnSwitchSettingsPage = loginBtnSwitchSettingsPage;
    this.loginDotsView = loginDotsView;
    this.spnLoginName = spnLoginName;
    this.tvVersion = tvVersion;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so it gets no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent. A non-null parent still supplies layout parameters, and attachToParent true
    // needs a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of this labelled block straight to the throw below, with id
    // still holding the resource id of the lookup that just failed.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches only below rootView, so the root itself is never matched by id
      // and is taken by a cast instead.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException instead of the
      // missing-view error; id is not updated here because this step cannot report a missing view.
      ScrollView container = (ScrollView) rootView;

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      id = R.id.spnLoginName;
      CustomSpinner spnLoginName = ViewBindings.findChildViewById(rootView, id);
      if (spnLoginName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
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

      return new PageLoginBinding((ScrollView) rootView, btnLogin, container, etPassword,
          linearLayout2, linearLayout3, loginBtnLoginPage, loginBtnSwitchSettingsPage,
          loginDotsView, spnLoginName, tvVersion, tvWelcome, tvWelcomeMessage);
    }
    // getResourceName turns the integer id into its full resource name. For example, an absent
    // etPassword leaves id at R.id.etPassword, and the message ends with a name in
    // package:id/etPassword form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
