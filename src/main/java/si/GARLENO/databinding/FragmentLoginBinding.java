/*
 * Binds the login screen layout, whose root is a ScrollView, to eleven public view fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up ten children
 * by id in a fixed order, throwing with the resource name of the first one missing, and takes the
 * remaining field, container, from the root itself. Instances hold the live views, so text set on
 * them or selections read from the spinners act on what is shown.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Same object as container, since both come from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnWCFCall;

  /**
   * Not found by id but set to the root view itself, so it equals getRoot() and has no entry in
   * the lookup chain.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spnConnections;

  @NonNull
  public final Spinner spnLoginName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * container.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnWCFCall, @NonNull ScrollView container,
      @NonNull AppCompatEditText etPassword, @NonNull ImageView imageView,
      @NonNull Spinner spnConnections, @NonNull Spinner spnLoginName, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvConnection, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnWCFCall = btnWCFCall;
    this.container = container;
    this.etPassword = etPassword;
    this.imageView = imageView;
    this.spnConnections = spnConnections;
    this.spnLoginName = spnLoginName;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvConnection = tvConnection;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ScrollView root that bind casts. Adding to
    // parent follows only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each check stores its id before the lookup, so after a break id names the failed view. Field
    // names differ from some ids, for example tvConnection is found under tv_connection, and
    // messages use the layout id's form.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnWCFCall;
      Button btnWCFCall = ViewBindings.findChildViewById(rootView, id);
      if (btnWCFCall == null) {
        break missingId;
      }

      // No lookup and no break here: the root is the container. A root that is not a ScrollView
      // fails this cast with ClassCastException before any later id is checked.
      ScrollView container = (ScrollView) rootView;

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spnConnections;
      Spinner spnConnections = ViewBindings.findChildViewById(rootView, id);
      if (spnConnections == null) {
        break missingId;
      }

      id = R.id.spnLoginName;
      Spinner spnLoginName = ViewBindings.findChildViewById(rootView, id);
      if (spnLoginName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_connection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This repeated cast cannot fail here, since the same cast already succeeded above.
      return new FragmentLoginBinding((ScrollView) rootView, btnLogin, btnWCFCall, container,
          etPassword, imageView, spnConnections, spnLoginName, textView, textView2, tvConnection,
          tvVersion);
    }
    // Resolves the id left from the failed lookup to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
