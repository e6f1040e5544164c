/*
 * Binds a layout that consists of a single RecyclerView with no children to check, so bind only
 * validates and casts the root.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class FragmentAdvancedoptionitemListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentAdvancedoptionitemListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvancedoptionitemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller positions and attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdvancedoptionitemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_advancedoptionitem_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdvancedoptionitemListBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java, so without this check a null
        // root would yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list field and the root are the same RecyclerView; a root of another type fails here
        // with ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new FragmentAdvancedoptionitemListBinding((RecyclerView) rootView, list);
    }
}
