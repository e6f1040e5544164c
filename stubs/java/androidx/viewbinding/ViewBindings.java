// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library, not served here):
// the look-up that the generated si.GARLENO.databinding classes call in bind(View).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the descendants of rootView. The root itself is not
     * matched: only its children and their subtrees are searched, child by child. A root that is
     * not a ViewGroup has no children, so the result is then null. Null also when no descendant has
     * the id; the binding classes turn that into their "Missing required view" error.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
