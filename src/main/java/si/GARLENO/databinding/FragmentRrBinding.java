/*
 * Holds typed references to the views of the fragment_rr layout, whose root must be a
 * LinearLayout. These are an inventory button, a prefilter image, two dividers, two data layouts,
 * a frame, and four caption and content pairs for read rate, read time, total tags and unique
 * tags. Either inflate method inflates the layout and calls bind, which looks up all fifteen views
 * by ID and throws on the first one it cannot find. A returned instance therefore has every field
 * set to a real view; it stores references only and shares no state.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import si.GARLENO.R;

/**
 * Declaration of read and register fragment.
 *
 * @property inventoryDataLayout    Definition of layout on which program showing read is working.
 * @property readRateContent        Definition of number of reading per second data container.
 * @property readRateTitle          Definition of number of reading per second caption container.
 * @property readTimeContent        Definition of time of reading data container.
 * @property readTimeTitle          Definition of time of reading caption container.
 * @property rrInventoryButton      Definition of main form main inventory button.
 * @property totalTagContent        Definition of total tags data container.
 * @property totalTagTitle          Definition of total tags caption container.
 * @property uniqueTagContent       Definition of unique tags data container.
 * @property uniqueTagTitle         Definition of unique tags caption container.
 */
public final class FragmentRrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as FrameLayout, so the view under R.id.batchModeRR must be that class or a subclass for
     * bind to assign it.
     */
    @NonNull
    public final FrameLayout batchModeRR;

    /**
     * Both dividers are typed as plain View, so any view class under these IDs is accepted.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Declared as ImageView rather than FloatingActionButton, so only ImageView methods are
     * available on it without a cast, and any ImageView subclass under fab_prefilter is accepted.
     */
    @NonNull
    public final ImageView fabPrefilter;

    @NonNull
    public final LinearLayout inventoryDataLayout;

    /**
     * Second data layout, found under its own ID and held as LinearLayout like
     * inventoryDataLayout.
     */
    @NonNull
    public final LinearLayout inventoryDataLayout2;

    @NonNull
    public final TextView readRateContent;

    @NonNull
    public final TextView readRateTitle;

    @NonNull
    public final TextView readTimeContent;

    @NonNull
    public final TextView readTimeTitle;

    /**
     * Typed as the Material FloatingActionButton, so the view under rr_inventoryButton must be
     * that class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final FloatingActionButton rrInventoryButton;

    @NonNull
    public final TextView totalTagContent;

    @NonNull
    public final TextView totalTagTitle;

    @NonNull
    public final TextView uniqueTagContent;

    @NonNull
    public final TextView uniqueTagTitle;

    /**
     * Private; only bind creates instances, after checking each argument for null.
     */
    private FragmentRrBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout batchModeRR,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull ImageView fabPrefilter,
            @NonNull LinearLayout inventoryDataLayout,
            @NonNull LinearLayout inventoryDataLayout2,
            @NonNull TextView readRateContent,
            @NonNull TextView readRateTitle,
            @NonNull TextView readTimeContent,
            @NonNull TextView readTimeTitle,
            @NonNull FloatingActionButton rrInventoryButton,
            @NonNull TextView totalTagContent,
            @NonNull TextView totalTagTitle,
            @NonNull TextView uniqueTagContent,
            @NonNull TextView uniqueTagTitle
    ) {
        this.rootView = rootView;
        this.batchModeRR = batchModeRR;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.fabPrefilter = fabPrefilter;
        this.inventoryDataLayout = inventoryDataLayout;
        this.inventoryDataLayout2 = inventoryDataLayout2;
        this.readRateContent = readRateContent;
        this.readRateTitle = readRateTitle;
        this.readTimeContent = readTimeContent;
        this.readTimeTitle = readTimeTitle;
        this.rrInventoryButton = rrInventoryButton;
        this.totalTagContent = totalTagContent;
        this.totalTagTitle = totalTagTitle;
        this.uniqueTagContent = uniqueTagContent;
        this.uniqueTagTitle = uniqueTagTitle;
    }

    /**
     * Returns the root that bind received, already narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from a container are not applied.
     */
    @NonNull
    public static FragmentRrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRrBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the call returns the layout's own root, while a
        // non-null parent still supplies layout parameters; a true attachToParent needs that
        // parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_rr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order from batchModeRR to uniqueTagTitle and stop at the first
     * null, leaving id on the failed ID; a tree without divider3 is reported as divider3 even if
     * later views are also absent.
     */
    @NonNull
    public static FragmentRrBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.batchModeRR;
            FrameLayout batchModeRR = ViewBindings.findChildViewById(rootView, id);
            if (batchModeRR == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.fab_prefilter;
            ImageView fabPrefilter = ViewBindings.findChildViewById(rootView, id);
            if (fabPrefilter == null) {
                break missingId;
            }

            id = R.id.inventoryDataLayout;
            LinearLayout inventoryDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (inventoryDataLayout == null) {
                break missingId;
            }

            id = R.id.inventoryDataLayout2;
            LinearLayout inventoryDataLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inventoryDataLayout2 == null) {
                break missingId;
            }

            id = R.id.readRateContent;
            TextView readRateContent = ViewBindings.findChildViewById(rootView, id);
            if (readRateContent == null) {
                break missingId;
            }

            id = R.id.readRateTitle;
            TextView readRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (readRateTitle == null) {
                break missingId;
            }

            id = R.id.readTimeContent;
            TextView readTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (readTimeContent == null) {
                break missingId;
            }

            id = R.id.readTimeTitle;
            TextView readTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (readTimeTitle == null) {
                break missingId;
            }

            id = R.id.rr_inventoryButton;
            FloatingActionButton rrInventoryButton = ViewBindings.findChildViewById(rootView, id);
            if (rrInventoryButton == null) {
                break missingId;
            }

            id = R.id.totalTagContent;
            TextView totalTagContent = ViewBindings.findChildViewById(rootView, id);
            if (totalTagContent == null) {
                break missingId;
            }

            id = R.id.totalTagTitle;
            TextView totalTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTagTitle == null) {
                break missingId;
            }

            id = R.id.uniqueTagContent;
            TextView uniqueTagContent = ViewBindings.findChildViewById(rootView, id);
            if (uniqueTagContent == null) {
                break missingId;
            }

            id = R.id.uniqueTagTitle;
            TextView uniqueTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (uniqueTagTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout, and the TextView and LinearLayout arguments must
            // stay in constructor order, because swapping two of the same type would still
            // compile.
            return new FragmentRrBinding((LinearLayout) rootView, batchModeRR, divider2, divider3, fabPrefilter,
                    inventoryDataLayout, inventoryDataLayout2, readRateContent, readRateTitle,
                    readTimeContent, readTimeTitle, rrInventoryButton, totalTagContent, totalTagTitle,
                    uniqueTagContent, uniqueTagTitle);
        }
        // Runs only after a break: getResourceName turns the failed id into its full name, ending
        // in id/divider3 in the example above, and the NullPointerException carries it so the
        // failure shows at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
