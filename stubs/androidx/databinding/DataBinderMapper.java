// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (not served by Maven
// Central): turns a binding layout's root tag into its layout id and creates the binding for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Returns 0 for a tag the mapper does not know.
     */
    public abstract int getLayoutId(String tag);
}
