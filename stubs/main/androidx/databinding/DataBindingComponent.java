// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry here),
// written from the app's calls. The app's binding adapters are all static, so the component the
// generated classes pass around carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
