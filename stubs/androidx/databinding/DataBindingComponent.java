// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served by
// Maven Central): the optional component handed to bindings; the project's bindings use none.
package androidx.databinding;

public interface DataBindingComponent {
}
