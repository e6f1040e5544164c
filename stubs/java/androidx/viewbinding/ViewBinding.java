// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library, not served here):
// the interface that every class in si.GARLENO.databinding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
