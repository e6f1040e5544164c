/*
 * Binds a settings layout whose root LinearLayout holds several spinners, an EditText, title
 * labels and two table rows. inflate builds the tree from its layout resource and hands it to
 * bind, which checks each required id in turn before calling the private constructor, so a
 * returned binding has every field set. When an id is absent, bind throws with that id's resource
 * name instead of returning.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAntennaSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner PIE;

    @NonNull
    public final Spinner linkProfile;

    @NonNull
    public final TextView linkProfileTitle;

    @NonNull
    public final EditText powerLevel;

    @NonNull
    public final TextView sessionTitle;

    @NonNull
    public final TableRow singulationControlRow1;

    @NonNull
    public final TableRow singulationControlRow2;

    @NonNull
    public final Spinner tari;

    /**
     * Private: only bind calls it, after each argument has been found.
     */
    private FragmentAntennaSettingsBinding(@NonNull LinearLayout rootView, @NonNull Spinner PIE,
            @NonNull Spinner linkProfile, @NonNull TextView linkProfileTitle, @NonNull EditText powerLevel,
            @NonNull TextView sessionTitle, @NonNull TableRow singulationControlRow1,
            @NonNull TableRow singulationControlRow2, @NonNull Spinner tari) {
        this.rootView = rootView;
        this.PIE = PIE;
        this.linkProfile = linkProfile;
        this.linkProfileTitle = linkProfileTitle;
        this.powerLevel = powerLevel;
        this.sessionTitle = sessionTitle;
        this.singulationControlRow1 = singulationControlRow1;
        this.singulationControlRow2 = singulationControlRow2;
        this.tari = tari;
    }

    /**
     * Returns the LinearLayout root, narrowing the View return type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAntennaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAntennaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false, so the layout root, not the parent, comes back for
        // bind; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_antenna_settings, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAntennaSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every break jumps past the return to the shared error path after the block.
        missingId: {
            // The lookups run in a fixed order, and id is reassigned before each one, so when PIE
            // and tari are both absent the error names PIE.
            id = R.id.PIE;
            Spinner PIE = ViewBindings.findChildViewById(rootView, id);
            if (PIE == null) {
                break missingId;
            }

            id = R.id.linkProfile;
            Spinner linkProfile = ViewBindings.findChildViewById(rootView, id);
            if (linkProfile == null) {
                break missingId;
            }

            id = R.id.linkProfileTitle;
            TextView linkProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (linkProfileTitle == null) {
                break missingId;
            }

            id = R.id.powerLevel;
            EditText powerLevel = ViewBindings.findChildViewById(rootView, id);
            if (powerLevel == null) {
                break missingId;
            }

            id = R.id.sessionTitle;
            TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sessionTitle == null) {
                break missingId;
            }

            // The two rows are looked up separately and typed as TableRow; a view of another type
            // under that id fails the assignment with ClassCastException.
            id = R.id.singulationControlRow1;
            TableRow singulationControlRow1 = ViewBindings.findChildViewById(rootView, id);
            if (singulationControlRow1 == null) {
                break missingId;
            }

            id = R.id.singulationControlRow2;
            TableRow singulationControlRow2 = ViewBindings.findChildViewById(rootView, id);
            if (singulationControlRow2 == null) {
                break missingId;
            }

            id = R.id.tari;
            Spinner tari = ViewBindings.findChildViewById(rootView, id);
            if (tari == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups pass, so a root of another
            // type fails here rather than with the missing-view error.
            return new FragmentAntennaSettingsBinding((LinearLayout) rootView, PIE, linkProfile, linkProfileTitle,
                    powerLevel, sessionTitle, singulationControlRow1, singulationControlRow2, tari);
        }
        // id still holds the failed lookup; a missing powerLevel box, for example, gives a message
        // ending in id/powerLevel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
