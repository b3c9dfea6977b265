/*
 * Binds one PaymentViewState to a payment screen. setSpotViewModel stores the state and marks bit
 * 0x1, and invalidateAll marks bit 0x2. Either one requests a rebind, which later runs
 * executeBindings. That pass reads every text, bitmap and visibility flag from the state once,
 * turns each flag into a View visibility constant, and writes all of them to the views held by
 * SpotViewBindingBase. Static setters in TransactionDialogFragment drive the loading image, the
 * Lottie status animation and the QR bitmap. mDirtyFlags is the only mutable state shared between
 * callers, and each method that touches it takes the instance lock.
 */
package app.binding;

import messages.PaymentViewState;

import app.BR;
import ui.transaction.TransactionDialogFragment;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.payment.data.MBSpotViewData;

public class SpotViewBinding extends SpotViewBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by resource ID take slots 22 to 36. Slots 0 to 21 hold the views the bind
     * pass writes to. Those views are located by their layout tags, which the constructor clears
     * afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.guideline2, 23);
        sViewsWithIds.put(R.id.titleGratuity, 24);
        sViewsWithIds.put(R.id.pinPanelLabel, 25);
        sViewsWithIds.put(R.id.qrCodeEcoImageview, 26);
        sViewsWithIds.put(R.id.serviceentityArea, 27);
        sViewsWithIds.put(R.id.titleserviceentity, 28);
        sViewsWithIds.put(R.id.referenceArea, 29);
        sViewsWithIds.put(R.id.titlereference, 30);
        sViewsWithIds.put(R.id.area_branding, 31);
        sViewsWithIds.put(R.id.area_branding2, 32);
        sViewsWithIds.put(R.id.revealBrandingArea, 33);
        sViewsWithIds.put(R.id.revealBranding, 34);
        sViewsWithIds.put(R.id.tv_aguarde, 35);
        sViewsWithIds.put(R.id.iv_icon, 36);
    }

    public SpotViewBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is the size of the bindings array, covering slots 0 through 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public SpotViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of SpotViewBindingBase's constructor; for example,
        // slot 1 becomes titleText and slot 31 becomes areaBranding. Passing 0 as the local field
        // count means no observable field is tracked.
        super(bindingComponent, root, 0
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[13]
            , (sibs.pedsdkandroidlib.framework.views.CustomButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[11]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (sibs.pedsdkandroidlib.framework.views.CustomTextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the tags of all 22 bound views in slots 0 to 21, including the root, once
        // mapBindings has used them.
        this.titleText.setTag(null);
        this.buttonsContainer.setTag(null);
        this.spotDataArea.setTag(null);
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.loadingContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.messageArea.setTag(null);
        this.loadingImage.setTag(null);
        this.statusAnimation.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.detailTextBottom.setTag(null);
        this.infoText.setTag(null);
        this.infoArea.setTag(null);
        this.qrCodeContainer.setTag(null);
        this.qrCodeImage.setTag(null);
        this.referenceText.setTag(null);
        this.serviceEntityText.setTag(null);
        this.statusText.setTag(null);
        this.bottomContainer.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x2, so just after construction only the full-invalidation bit
     * is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings copies and zeroes the flags.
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
     * Only BR.spotViewModel is accepted. Its value is cast to PaymentViewState, so any other type
     * throws ClassCastException, while null clears the state. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.spotViewModel == variableId) {
            setSpotViewModel((PaymentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, sets bit 0x1 under the lock, notifies observers of BR.spotViewModel,
     * then requests a rebind. The views change only later, when executeBindings reads
     * mSpotViewModel again, so two calls before a pass bind only the second state.
     */
    @Override
    public void setSpotViewModel(PaymentViewState SpotViewModel) {
        this.mSpotViewModel = SpotViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spotViewModel);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so false is returned and no rebind is triggered from
     * here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock. A setSpotViewModel call arriving during the
     * pass therefore sets bit 0x1 again and schedules another pass rather than being lost. If
     * neither 0x1 nor 0x2 was set, no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one object even if the field
        // is replaced meanwhile.
        PaymentViewState spotViewModel = mSpotViewModel;
        String spotViewModelTitle = null;
        String spotViewModelMessage = null;
        String spotViewModelDetail = null;
        String spotViewModelInfo = null;
        Bitmap spotViewModelBitmap = null;
        String spotDataServiceEntity = null;
        String spotDataReference = null;
        boolean spotViewModelLoading = false;
        boolean spotViewModelStatusAnimationVisible = false;
        // Every visibility starts at 0, which equals View.VISIBLE. These values are only applied
        // after the block below has recomputed them.
        int titleTextVisibility = 0;
        int buttonsContainerVisibility = 0;
        int spotDataAreaVisibility = 0;
        int btnPrimaryVisibility = 0;
        int btnSecondaryVisibility = 0;
        int loadingContainerVisibility = 0;
        int messageAreaVisibility = 0;
        int statusAnimationVisibility = 0;
        int hintTextVisibility = 0;
        int detailTextVisibility = 0;
        int detailTextBottomVisibility = 0;
        int infoAreaVisibility = 0;
        int qrCodeContainerVisibility = 0;
        int statusTextVisibility = 0;
        int bottomContainerVisibility = 0;

        // bit 0x1: spotViewModel changed, bit 0x2: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            boolean spotViewModelInfoVisible = false;
            boolean spotViewModelStatusTextVisible = false;
            MBSpotViewData spotViewModelSpotData = null;
            boolean spotViewModelTitleVisible = false;
            boolean spotViewModelDetailTextVisible = false;
            boolean spotViewModelPrimaryButtonVisible = false;
            boolean spotViewModelButtonsVisible = false;
            boolean spotViewModelMessageVisible = false;
            boolean spotViewModelBottomVisible = false;
            boolean spotViewModelQrCodeVisible = false;
            boolean spotViewModelHintVisible = false;
            boolean spotViewModelSecondaryButtonVisible = false;

            // With a null state every flag stays false and every text and the bitmap stay null. As
            // a result titleText, messageArea and loadingContainer become GONE, btnSecondary
            // becomes INVISIBLE, detailTextBottom becomes VISIBLE, and each text view gets null
            // text.
            if (spotViewModel != null) {
                spotViewModelLoading = spotViewModel.isLoading();
                spotViewModelInfoVisible = spotViewModel.isInfoVisible();
                spotViewModelStatusTextVisible = spotViewModel.isStatusTextVisible();
                spotViewModelSpotData = spotViewModel.getSpotData();
                spotViewModelTitleVisible = spotViewModel.isTitleVisible();
                spotViewModelDetailTextVisible = spotViewModel.isDetailTextVisible();
                spotViewModelPrimaryButtonVisible = spotViewModel.isPrimaryButtonVisible();
                spotViewModelButtonsVisible = spotViewModel.isButtonsVisible();
                spotViewModelMessageVisible = spotViewModel.isMessageVisible();
                spotViewModelBottomVisible = spotViewModel.isBottomVisible();
                spotViewModelQrCodeVisible = spotViewModel.isQrCodeVisible();
                spotViewModelDetail = spotViewModel.getDetail();
                spotViewModelTitle = spotViewModel.getTitle();
                spotViewModelHintVisible = spotViewModel.isHintVisible();
                spotViewModelStatusAnimationVisible = spotViewModel.isStatusAnimationVisible();
                spotViewModelBitmap = spotViewModel.getBitmap();
                spotViewModelInfo = spotViewModel.getInfo();
                spotViewModelSecondaryButtonVisible = spotViewModel.isSecondaryButtonVisible();
                spotViewModelMessage = spotViewModel.getMessage();
            }

            // the higher bits record which branch of each condition was taken
            if((dirtyFlags & 0x3L) != 0) {
                // For example, loading true ORs in 0x2000, and info visible also adds 0x80000000.
                // These bits go only into the local copy, never back into mDirtyFlags.
                if(spotViewModelLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelInfoVisible) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelStatusTextVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelTitleVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // This one flag sets two bits at once: 0x20020000 is 0x20000000 plus 0x20000, and
            // 0x10010000 is 0x10000000 plus 0x10000. Two visibilities below are derived from it.
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelDetailTextVisible) {
                        dirtyFlags |= 0x20020000L;
                }
                else {
                        dirtyFlags |= 0x10010000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelPrimaryButtonVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelButtonsVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelMessageVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelBottomVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelQrCodeVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelHintVisible) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelStatusAnimationVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(spotViewModelSecondaryButtonVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // Each flag maps to VISIBLE or GONE. GONE also drops the view from layout, so it takes
            // up no space.
            loadingContainerVisibility = spotViewModelLoading ? View.VISIBLE : View.GONE;
            infoAreaVisibility = spotViewModelInfoVisible ? View.VISIBLE : View.GONE;
            statusTextVisibility = spotViewModelStatusTextVisible ? View.VISIBLE : View.GONE;
            titleTextVisibility = spotViewModelTitleVisible ? View.VISIBLE : View.GONE;
            // the bottom copy of the detail keeps its space while the top copy is shown
            detailTextBottomVisibility = spotViewModelDetailTextVisible ? View.INVISIBLE : View.VISIBLE;
            // If the flag is true, detailText is VISIBLE and detailTextBottom is INVISIBLE. If it
            // is false, they are GONE and VISIBLE, so exactly one copy is shown at a time.
            detailTextVisibility = spotViewModelDetailTextVisible ? View.VISIBLE : View.GONE;
            btnPrimaryVisibility = spotViewModelPrimaryButtonVisible ? View.VISIBLE : View.GONE;
            buttonsContainerVisibility = spotViewModelButtonsVisible ? View.VISIBLE : View.GONE;
            messageAreaVisibility = spotViewModelMessageVisible ? View.VISIBLE : View.GONE;
            bottomContainerVisibility = spotViewModelBottomVisible ? View.VISIBLE : View.GONE;
            qrCodeContainerVisibility = spotViewModelQrCodeVisible ? View.VISIBLE : View.GONE;
            hintTextVisibility = spotViewModelHintVisible ? View.VISIBLE : View.GONE;
            statusAnimationVisibility = spotViewModelStatusAnimationVisible ? View.VISIBLE : View.GONE;
            // Uses INVISIBLE rather than GONE, so a hidden secondary button still occupies its
            // layout space.
            btnSecondaryVisibility = spotViewModelSecondaryButtonVisible ? View.VISIBLE : View.INVISIBLE;

            if((dirtyFlags & 0x3L) != 0) {
                // Whether spot data is present picks its own bit pair: 0x800 when present and
                // 0x400 when absent.
                if(spotViewModelSpotData != null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Service entity and reference are read only when spot data exists. Otherwise both
            // stay null and their text views are cleared below.
            if (spotViewModelSpotData != null) {
                spotDataServiceEntity = spotViewModelSpotData.getServiceEntity();
                spotDataReference = spotViewModelSpotData.getReference();
            }
            // This area's visibility follows whether spot data exists, not a boolean from the
            // state.
            spotDataAreaVisibility = (spotViewModelSpotData != null) ? View.VISIBLE : View.GONE;
        }

        // All view writes happen in this one block, with no per-view bit. Any change to the state
        // or any invalidation therefore rewrites every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, spotViewModelTitle);
            this.titleText.setVisibility(titleTextVisibility);
            this.buttonsContainer.setVisibility(buttonsContainerVisibility);
            this.spotDataArea.setVisibility(spotDataAreaVisibility);
            this.btnPrimary.setVisibility(btnPrimaryVisibility);
            this.btnSecondary.setVisibility(btnSecondaryVisibility);
            this.loadingContainer.setVisibility(loadingContainerVisibility);
            TextViewBindingAdapter.setText(this.messageText, spotViewModelMessage);
            this.messageArea.setVisibility(messageAreaVisibility);
            // The loading image and the Lottie view go through static setters that receive the
            // same booleans used for the visibilities. statusAnimation gets its visibility before
            // its animating call.
            TransactionDialogFragment.setLoadingAnimation(this.loadingImage, spotViewModelLoading);
            this.statusAnimation.setVisibility(statusAnimationVisibility);
            TransactionDialogFragment.setLottieAnimating(this.statusAnimation, spotViewModelStatusAnimationVisible);
            this.hintText.setVisibility(hintTextVisibility);
            this.detailText.setVisibility(detailTextVisibility);
            // Both detail views receive the same text whatever their visibility, so switching the
            // flag needs no further text update.
            TextViewBindingAdapter.setText(this.detailText, spotViewModelDetail);
            TextViewBindingAdapter.setText(this.detailTextBottom, spotViewModelDetail);
            this.detailTextBottom.setVisibility(detailTextBottomVisibility);
            TextViewBindingAdapter.setText(this.infoText, spotViewModelInfo);
            this.infoArea.setVisibility(infoAreaVisibility);
            this.qrCodeContainer.setVisibility(qrCodeContainerVisibility);
            // The QR bitmap is passed as read from the state and is null when the state is null.
            TransactionDialogFragment.showBitmap(this.qrCodeImage, spotViewModelBitmap);
            TextViewBindingAdapter.setText(this.referenceText, spotDataReference);
            TextViewBindingAdapter.setText(this.serviceEntityText, spotDataServiceEntity);
            this.statusText.setVisibility(statusTextVisibility);
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
