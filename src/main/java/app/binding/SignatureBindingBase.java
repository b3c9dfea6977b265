/*
 * Keeps typed references to the views of one data-binding layout, so callers reach them without
 * findViewById. ViewDataBinding supplies the binding machinery and this class only stores views. A
 * subclass constructor finds the views and passes them up in one call, and after that the fields
 * never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sibs.pedsdkandroidlib.framework.views.CustomButton;
import sibs.pedsdkandroidlib.framework.views.CustomTextView;

/**
 * Holds one final field per view of the signature screen, filled once by the subclass constructor.
 */
public abstract class SignatureBindingBase extends ViewDataBinding {

    /**
     * The fields are final and set only in the constructor, so each view reference is fixed for
     * the life of the binding. Adding a view takes a field, a constructor parameter in the
     * matching position and an assignment.
     */
    public final CustomTextView aidTitleTv;
    public final CustomTextView aidTv;
    public final CustomTextView amountTitleTv;
    public final CustomTextView amountTv;
    /**
     * Barrier is a ConstraintLayout helper that draws nothing. It only gives other views an edge
     * to align against, taken from the views it references.
     */
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    /**
     * Four fields share the CustomButton type, so passing two of them in swapped positions still
     * compiles but wires the wrong button.
     */
    public final CustomButton confirmButton;
    public final LinearLayout containerPad;
    public final CustomButton continueButton;
    public final ImageView imageSignatureView;
    public final AppCompatImageView logo;
    public final CustomButton notConfirmButton;
    public final CustomButton repeatButton;
    public final RelativeLayout signatureButtons;
    public final RelativeLayout signatureButtons2;
    public final LinearLayout signatureInfo1;
    public final LinearLayout signatureInfo2;
    public final LinearLayout signatureInfo3;
    public final LinearLayout signatureInfo4;
    public final CustomTextView tvCardNum;
    public final CustomTextView tvCardNumTitle;
    public final CustomTextView tvClientName;
    public final CustomTextView tvClientNameTitle;
    public final CustomTextView tvSignatureLabel;
    public final CustomTextView tvTime;
    public final CustomTextView tvTimeTitle;

    /**
     * The subclass passes views in exactly this parameter order, picked from its bindings array by
     * slot.
     */
    public SignatureBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView aidTitleTv, CustomTextView aidTv, CustomTextView amountTitleTv, CustomTextView amountTv, Barrier barrier, ConstraintLayout rootLayout, CustomButton confirmButton, LinearLayout containerPad, CustomButton continueButton, ImageView imageSignatureView, AppCompatImageView logo, CustomButton notConfirmButton, CustomButton repeatButton, RelativeLayout signatureButtons, RelativeLayout signatureButtons2, LinearLayout signatureInfo1, LinearLayout signatureInfo2, LinearLayout signatureInfo3, LinearLayout signatureInfo4, CustomTextView tvCardNum, CustomTextView tvCardNumTitle, CustomTextView tvClientName, CustomTextView tvClientNameTitle, CustomTextView tvSignatureLabel, CustomTextView tvTime, CustomTextView tvTimeTitle) {
        // super must run first. _localFieldCount is the number of observable fields the binding
        // tracks, which ViewDataBinding uses to size its listener storage, and _root becomes the
        // view the binding reports from getRoot.
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments are not checked, so a null argument leaves its field null.
        this.aidTitleTv = aidTitleTv;
        this.aidTv = aidTv;
        this.amountTitleTv = amountTitleTv;
        this.amountTv = amountTv;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.containerPad = containerPad;
        this.continueButton = continueButton;
        this.imageSignatureView = imageSignatureView;
        this.logo = logo;
        this.notConfirmButton = notConfirmButton;
        this.repeatButton = repeatButton;
        this.signatureButtons = signatureButtons;
        this.signatureButtons2 = signatureButtons2;
        this.signatureInfo1 = signatureInfo1;
        this.signatureInfo2 = signatureInfo2;
        this.signatureInfo3 = signatureInfo3;
        this.signatureInfo4 = signatureInfo4;
        this.tvCardNum = tvCardNum;
        this.tvCardNumTitle = tvCardNumTitle;
        this.tvClientName = tvClientName;
        this.tvClientNameTitle = tvClientNameTitle;
        this.tvSignatureLabel = tvSignatureLabel;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }
}
