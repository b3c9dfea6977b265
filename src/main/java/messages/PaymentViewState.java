/*
 * Holds what a payment screen needs to draw one state: which parts to show, the texts, an image
 * and optional spot data. All fields are public and start as false or null. The getters return the
 * fields themselves, so a value written directly is exactly what the getter reports. Nothing here
 * computes or checks combinations of flags.
 */
package messages;

import android.graphics.Bitmap;

import sibs.pedsdkandroidlib.framework.payment.data.MBSpotViewData;

public class PaymentViewState {
    /**
     * Show flags for single screen parts; each stays false until set.
     */
    public boolean showAmount;
    public boolean showSpinner;
    public boolean showProgress;
    public boolean showBanner;
    public boolean showTimer;
    public boolean showFooter;
    public boolean showHelp;
    public boolean showCardIcon;
    public boolean showAudioHint;
    public boolean showCancel;
    public boolean showKeypad;
    public boolean showRetry;
    public boolean showLogo;

    /**
     * Screen texts; any of them may stay null.
     */
    public String title;
    public String subtitle;
    public String footer;
    public String message;
    public String detail;
    public String info;

    /**
     * These visibility flags are fields separate from the show flags above. Setting showCancel,
     * for example, changes neither buttonsVisible nor primaryButtonVisible.
     */
    public boolean titleVisible;
    public boolean messageVisible;
    public boolean detailTextVisible;
    public boolean infoVisible;
    public boolean qrCodeVisible;
    public boolean buttonsVisible;
    public boolean primaryButtonVisible;
    public boolean hintVisible;
    public boolean bottomVisible;
    public boolean statusTextVisible;
    public boolean statusAnimationVisible;

    /**
     * getImage and getBitmap both return this same reference.
     */
    public Bitmap image;
    public boolean dismissed = false;
    public DisplayMessageType type;
    public MBSpotViewData spotData;

    public String getMessage() {
        return message;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public String getFooter() {
        return footer;
    }

    public MBSpotViewData getSpotData() {
        return spotData;
    }

    public String getTitle() {
        return title;
    }

    public DisplayMessageType getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean isShowAmount() {
        return showAmount;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public boolean isShowRetry() {
        return showRetry;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isShowSpinner() {
        return showSpinner;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public boolean isShowHelp() {
        return showHelp;
    }

    public boolean isShowAudioHint() {
        return showAudioHint;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isShowCardIcon() {
        return showCardIcon;
    }

    public boolean isShowKeypad() {
        return showKeypad;
    }

    /**
     * The spinner of the bottom area.
     */
    public boolean isLoading() {
        // Reads the same field as isShowSpinner, so the two always agree.
        return showSpinner;
    }

    /**
     * The cancel button.
     */
    public boolean isSecondaryButtonVisible() {
        // Reads the same field as isShowCancel; there is no separate flag for a secondary button.
        return showCancel;
    }

    /**
     * The image shown in the QR code area (the card image for PRESENT_CARD).
     */
    public Bitmap getBitmap() {
        // Returns the same Bitmap object as getImage, without copying it.
        return image;
    }

    public String getDetail() {
        return detail;
    }

    public String getInfo() {
        return info;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isMessageVisible() {
        return messageVisible;
    }

    public boolean isDetailTextVisible() {
        return detailTextVisible;
    }

    public boolean isInfoVisible() {
        return infoVisible;
    }

    public boolean isQrCodeVisible() {
        return qrCodeVisible;
    }

    public boolean isButtonsVisible() {
        return buttonsVisible;
    }

    public boolean isPrimaryButtonVisible() {
        return primaryButtonVisible;
    }

    public boolean isHintVisible() {
        return hintVisible;
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }

    public boolean isStatusTextVisible() {
        return statusTextVisible;
    }

    public boolean isStatusAnimationVisible() {
        return statusAnimationVisible;
    }
}
