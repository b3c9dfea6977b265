/*
 * Turns a layout id and the tag on its inflated root view into the matching binding object, and
 * turns a tag back into a layout id. Only the two listed layouts are known. For any other input
 * both methods give an empty answer, null or 0, so a merged mapper can try another mapper.
 */
package app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SignatureConfirmBinding;
import app.binding.SpotViewBinding;

import sibs.pedsdkandroidlib.R;

/**
 * Maps the root tag of each binding layout to its layout and binding class: fragment_transaction to
 * SpotViewBinding, signature_confirm to SignatureConfirmBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag must match in full. For a known layout, a root with any other tag throws rather
        // than returning null, so a wrong view is never bound.
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_transaction) {
            if ("layout/fragment_transaction_0".equals(tag)) {
                return new SpotViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.signature_confirm) {
            if ("layout/signature_confirm_0".equals(tag)) {
                return new SignatureConfirmBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for signature_confirm is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_transaction_0".equals(tag)) {
            return R.layout.fragment_transaction;
        }
        if ("layout/signature_confirm_0".equals(tag)) {
            return R.layout.signature_confirm;
        }
        // 0 means no such layout, because no resource id is 0.
        return 0;
    }
}
