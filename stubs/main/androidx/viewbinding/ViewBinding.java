// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding runtime is not served by any registry here),
// written from the app's calls: a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
