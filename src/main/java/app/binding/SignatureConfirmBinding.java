/*
 * Binds a signature confirmation layout that has no data variables. It looks up 26 views once by
 * resource ID, passes them to the base class, and keeps only a dirty flag. During construction it
 * maps the views, clears the root's tag, attaches the binding to the root and marks everything
 * dirty. A later executeBindings only clears the flag and writes nothing to any view, so
 * hasPendingBindings returns true from construction until that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import sibs.pedsdkandroidlib.R;

public class SignatureConfirmBinding extends SignatureBindingBase {

    /**
     * The layout declares no included sub-bindings, so null is passed to mapBindings for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its slot in the bindings array and covers slots 1 to 25.
     * Slot 0 is not in this map and is passed on below as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repeatButton, 1);
        sViewsWithIds.put(R.id.signature_info1, 2);
        sViewsWithIds.put(R.id.amount_title_tv, 3);
        sViewsWithIds.put(R.id.amount_tv, 4);
        sViewsWithIds.put(R.id.aid_title_tv, 5);
        sViewsWithIds.put(R.id.aid_tv, 6);
        sViewsWithIds.put(R.id.signature_info2, 7);
        sViewsWithIds.put(R.id.tv_cardNum_title, 8);
        sViewsWithIds.put(R.id.tv_cardNum, 9);
        sViewsWithIds.put(R.id.signature_info3, 10);
        sViewsWithIds.put(R.id.tv_time_title, 11);
        sViewsWithIds.put(R.id.tv_Time, 12);
        sViewsWithIds.put(R.id.signature_info4, 13);
        sViewsWithIds.put(R.id.tv_client_name_title, 14);
        sViewsWithIds.put(R.id.tv_client_name, 15);
        sViewsWithIds.put(R.id.logo, 16);
        sViewsWithIds.put(R.id.containerPad, 17);
        sViewsWithIds.put(R.id.imageSignatureView, 18);
        sViewsWithIds.put(R.id.tv_signature_label, 19);
        sViewsWithIds.put(R.id.signature_buttons, 20);
        sViewsWithIds.put(R.id.continueButton, 21);
        sViewsWithIds.put(R.id.signature_buttons2, 22);
        sViewsWithIds.put(R.id.notConfirmButton, 23);
        sViewsWithIds.put(R.id.confirmButton, 24);
        sViewsWithIds.put(R.id.barrier, 25);
    }
    /**
     * Holds a single dirty bit: 1 after invalidateAll and 0 after executeBindings. The initial -1
     * is replaced by invalidateAll inside the constructor.
     */
    public long mDirtyFlags = -1L;

    public SignatureConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, covering slots 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public SignatureConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type expected at that position of the base constructor. A
        // slot number here must therefore agree with the ID map above, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[5]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[6]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[3]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[23]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[9]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[8]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[15]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[14]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[19]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[12]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[11]
            );
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root view so it can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock, the same lock executeBindings takes, and then asks
     * the library to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is non-zero, which is from construction or any invalidateAll
     * call until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The super call registers zero observable fields, so there is nothing to react to and no
     * rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
