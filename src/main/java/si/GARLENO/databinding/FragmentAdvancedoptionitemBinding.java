/*
 * Binds a small layout whose root LinearLayout holds a TextView and an ImageView; inflate creates
 * the tree, and bind checks both children by id before the private constructor exposes them as
 * fields.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAdvancedoptionitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final LinearLayout settingRl;

    private FragmentAdvancedoptionitemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull ImageView itemImage, @NonNull LinearLayout settingRl) {
        this.rootView = rootView;
        this.content = content;
        this.itemImage = itemImage;
        this.settingRl = settingRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvancedoptionitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdvancedoptionitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_advancedoptionitem, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdvancedoptionitemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The image is found under the resource id item_Image while its field is named
            // itemImage, so the layout must keep that exact id for bind to succeed.
            id = R.id.item_Image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // settingRl is the root itself, taken by cast rather than searched for, since the
            // child lookup does not match the root view; settingRl and getRoot therefore return
            // the same object.
            LinearLayout settingRl = (LinearLayout) rootView;

            return new FragmentAdvancedoptionitemBinding((LinearLayout) rootView, content, itemImage, settingRl);
        }
        // Reached only through a break; for a missing text view the message names the content id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
