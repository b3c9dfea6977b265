package messages;

import android.graphics.Bitmap;

import sibs.pedsdkandroidlib.framework.payment.data.MBSpotViewData;

/**
 * State holder for the payment screen: visibility flags, texts, an optional image and MB spot
 * data. Fields are public and can be written directly; the getters only read them back.
 */
public class PaymentViewState {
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

    public String title;
    public String subtitle;
    public String footer;
    public String message;

    /**
     * Stays null until setImage is called, so readers of getImage must allow null.
     */
    public Bitmap image;
    /**
     * Starts false, so a new state counts as not dismissed until it is set explicitly.
     */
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
        return showHelp;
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
        return showLogo;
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

}
