/*
 * Holds the view references and the state variable that SpotViewBinding fills and binds. The
 * constructor receives each view already located and stores it in a final public field, so callers
 * reach views without lookups. mSpotViewModel holds the PaymentViewState that the subclass reads
 * during executeBindings. setSpotViewModel is abstract, so the subclass decides how a change marks
 * its dirty bit and schedules a rebind.
 */
package app.binding;

import messages.PaymentViewState;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import sibs.pedsdkandroidlib.framework.views.CustomButton;
import sibs.pedsdkandroidlib.framework.views.CustomTextView;

/**
 * ViewDataBinding supplies mapBindings, setRootTag and requestRebind, all of which the subclass
 * calls.
 */
public abstract class SpotViewBindingBase extends ViewDataBinding {

    /**
     * The field is public, so it can be written directly. A direct write skips the dirty bit and
     * rebind request that setSpotViewModel performs, and the views then show the value only after
     * some other rebind.
     */
    @Bindable
    public PaymentViewState mSpotViewModel;

    /**
     * Each view field is assigned once in the constructor. Several, such as the guidelines, the
     * branding areas, ivIcon, pinPanelLabel, titleGratuity and tvAguarde, are never written by
     * SpotViewBinding's bind pass and serve only for direct access.
     */
    public final CustomTextView titleText;
    public final LinearLayout areaBranding;
    public final LinearLayout areaBranding2;
    public final ConstraintLayout buttonsContainer;
    public final LinearLayout spotDataArea;
    public final CustomButton btnPrimary;
    public final CustomButton btnSecondary;
    public final ConstraintLayout loadingContainer;
    public final ConstraintLayout rootLayout;
    public final CustomTextView messageText;
    public final LinearLayout messageArea;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final ImageView loadingImage;
    public final ImageView ivIcon;
    public final LottieAnimationView statusAnimation;
    public final TextView hintText;
    public final CustomTextView detailText;
    public final CustomTextView detailTextBottom;
    public final TextView infoText;
    public final RelativeLayout infoArea;
    public final CustomTextView pinPanelLabel;
    public final ConstraintLayout qrCodeContainer;
    public final ImageView qrCodeEcoImageview;
    public final ImageView qrCodeImage;
    public final TextView referenceText;
    public final LinearLayout referenceArea;
    public final ImageView revealBranding;
    public final LinearLayout revealBrandingArea;
    public final TextView serviceEntityText;
    public final LinearLayout serviceentityArea;
    public final CustomTextView titleGratuity;
    public final TextView titlereference;
    public final TextView titleserviceentity;
    public final TextView tvAguarde;
    public final TextView statusText;
    public final ConstraintLayout bottomContainer;

    /**
     * Parameters must stay in this order because SpotViewBinding passes its slot array
     * positionally. Reordering them without changing that call would assign views to the wrong
     * fields or fail a cast. _localFieldCount is forwarded to ViewDataBinding as the number of
     * observable fields.
     */
    public SpotViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText, LinearLayout areaBranding, LinearLayout areaBranding2, ConstraintLayout buttonsContainer, LinearLayout spotDataArea, CustomButton btnPrimary, CustomButton btnSecondary, ConstraintLayout loadingContainer, ConstraintLayout rootLayout, CustomTextView messageText, LinearLayout messageArea, Guideline guideline, Guideline guideline2, ImageView loadingImage, ImageView ivIcon, LottieAnimationView statusAnimation, TextView hintText, CustomTextView detailText, CustomTextView detailTextBottom, TextView infoText, RelativeLayout infoArea, CustomTextView pinPanelLabel, ConstraintLayout qrCodeContainer, ImageView qrCodeEcoImageview, ImageView qrCodeImage, TextView referenceText, LinearLayout referenceArea, ImageView revealBranding, LinearLayout revealBrandingArea, TextView serviceEntityText, LinearLayout serviceentityArea, CustomTextView titleGratuity, TextView titlereference, TextView titleserviceentity, TextView tvAguarde, TextView statusText, ConstraintLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.areaBranding = areaBranding;
        this.areaBranding2 = areaBranding2;
        this.buttonsContainer = buttonsContainer;
        this.spotDataArea = spotDataArea;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.loadingContainer = loadingContainer;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.messageArea = messageArea;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.loadingImage = loadingImage;
        this.ivIcon = ivIcon;
        this.statusAnimation = statusAnimation;
        this.hintText = hintText;
        this.detailText = detailText;
        this.detailTextBottom = detailTextBottom;
        this.infoText = infoText;
        this.infoArea = infoArea;
        this.pinPanelLabel = pinPanelLabel;
        this.qrCodeContainer = qrCodeContainer;
        this.qrCodeEcoImageview = qrCodeEcoImageview;
        this.qrCodeImage = qrCodeImage;
        this.referenceText = referenceText;
        this.referenceArea = referenceArea;
        this.revealBranding = revealBranding;
        this.revealBrandingArea = revealBrandingArea;
        this.serviceEntityText = serviceEntityText;
        this.serviceentityArea = serviceentityArea;
        this.titleGratuity = titleGratuity;
        this.titlereference = titlereference;
        this.titleserviceentity = titleserviceentity;
        this.tvAguarde = tvAguarde;
        this.statusText = statusText;
        this.bottomContainer = bottomContainer;
    }
    /**
     * SpotViewBinding implements this by storing the value, setting dirty bit 0x1, notifying
     * BR.spotViewModel and requesting a rebind. Its setVariable routes BR.spotViewModel here.
     */
    public abstract void setSpotViewModel(PaymentViewState spotViewModel);
}
