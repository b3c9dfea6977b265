/*
 * Full-screen, non-cancelable payment screen that mirrors a LiveData stream of PaymentViewState
 * into a data-binding layout. onCreateView wires the buttons and shared style colors.
 * onViewCreated then either dismisses the dialog when transactionLiveData was never set, or starts
 * observing it and reports onStarted. Each emitted state restyles the message text and is pushed
 * into the binding, whose static adapters drive the card image, the spinner and the Lottie
 * animations. Button clicks disable related controls and forward to the TransactionListener.
 */
package ui.transaction;

import app.binding.SpotViewBindingBase;

import messages.DisplayMessageType;
import messages.PaymentViewState;

import mpos.core.StyleConfigHolder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import pt.sibs.digitalpos.sdk.model.StyleConfigSDKData;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.BuildConfig;
import com.airbnb.lottie.LottieAnimationView;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.utils.BitmapUtils;
import sibs.pedsdkandroidlib.framework.utils.ButtonSelectorUtils;

public class TransactionDialogFragment extends AppCompatDialogFragment {

    public SpotViewBindingBase binding;

    public final int width = 335;
    public final int height = 335;
    public TextView messageTextView;
    public TextView midScreenTextView;

    public Button cancelButton;

    public Button blikButton;

    public TextView mbwayTextLink;
    public MutableLiveData<PaymentViewState> transactionLiveData;
    public TransactionListener listener;

    public final Latch<Boolean> readyLatch = new Latch<>();
    /**
     * When set, replaces the image of every PRESENT_CARD state before that state reaches the
     * binding.
     */
    public Bitmap cardBitmap;

    /**
     * Read once when the fragment is constructed; its color strings go through Color.parseColor,
     * which throws on a malformed value.
     */
    public final StyleConfigSDKData styleConfig = StyleConfigHolder.getSharedStyleConfig();
    public ImageView iconView;

    public LinearLayout brandingArea;

    public LinearLayout brandingArea2;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.FullScreenDialogStyle;
        setStyle(STYLE_NO_TITLE, style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        binding = DataBindingUtil.bind(view);

        // The same color is used for the root and the waiting area, so they form one background.
        int rootBackgroundColor = Color.parseColor(styleConfig.getBackgroundColor());

        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        view.findViewById(R.id.cl_transaction_screen)
                .setBackgroundColor(rootBackgroundColor);

        view.findViewById(R.id.waiting_area)
                .setBackgroundColor(rootBackgroundColor);

        cancelButton = view.findViewById(R.id.cancelButton);
        mbwayTextLink = view.findViewById(R.id.mbwayTextLink);
        blikButton = view.findViewById(R.id.blikButton);
        iconView = view.findViewById(R.id.iv_icon);

        messageTextView = view.findViewById(R.id.messagetextview);
        midScreenTextView = view.findViewById(R.id.messageMidScreen);
        brandingArea = view.findViewById(R.id.area_branding);
        brandingArea2 = view.findViewById(R.id.area_branding2);

        cancelButton.setTextColor(ButtonSelectorUtils.setButtonTextAlphaSelector());
        blikButton.setTextColor(ButtonSelectorUtils.setButtonTextAlphaSelector());


        midScreenTextView.setTextColor(Color.parseColor(styleConfig.getButtonColor()));

        // Neither back press nor an outside touch closes the dialog.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);

        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);



        // Cancel locks all three actions before notifying, so a second tap cannot send another
        // event; with no listener set, the tap does nothing and the views stay enabled.
        cancelButton.setOnClickListener(l -> {
            if (listener != null) {
                disableView(cancelButton);
                disableView(mbwayTextLink);
                disableView(blikButton);
                listener.cancel();
            }
        });

        // Underlines the whole current label of the link.
        SpannableString content = new SpannableString(mbwayTextLink.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mbwayTextLink.setText(content);

        // Choosing the link leaves the blik button enabled, unlike cancel.
        mbwayTextLink.setOnClickListener(l -> {
            if (listener != null) {
                disableView(cancelButton);
                disableView(mbwayTextLink);
                listener.onLinkClicked();
            }
        });

        // Mirrors the link handler: cancel and blik are locked, and the link stays usable.
        blikButton.setOnClickListener(l -> {
            if (listener != null) {
                disableView(cancelButton);
                disableView(blikButton);
                listener.onBlikClicked();
            }
        });

        // Keeps the display awake while this view is shown.
        view.setKeepScreenOn(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; the LiveData observer is tied to the view lifecycle, so it stops
        // before this reference is gone.
        binding = null;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (getDialog() != null) {

            // Stretches the dialog window to fill the screen on each resume.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            getDialog().getWindow().setAttributes(params);

        }

        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Without LiveData the dialog dismisses itself, and the listener is never told that it
        // started.
        if (hasTransaction()) {

            // Observation starts before onStarted, so the latest state set from that callback
            // still reaches this screen.
            observeTransaction();

            if (listener != null) {
                listener.onStarted();
            }

            // The icon appears only when a Base64 icon is configured and the build flag allows it;
            // otherwise the image is cleared.
            if (styleConfig.getIconBase64() != null && BuildConfig.shouldShowAppIcon) {
                iconView.setImageBitmap(BitmapUtils.fromBytes(Base64.decode
                        (styleConfig.getIconBase64(), Base64.DEFAULT)));
            } else {
                iconView.setImageBitmap(null);
            }

        }
    }

    /**
     * Returns false and dismisses the dialog, allowing state loss, when transactionLiveData was
     * never set.
     */
    public final boolean hasTransaction() {
        if (transactionLiveData == null) {
            dismissAllowingStateLoss();
            return false;
        }
        return true;
    }

    public final void observeTransaction() {
        transactionLiveData.observe(getViewLifecycleOwner(), viewState -> {
            // Only PRESENT_CARD states get the card bitmap, and only when one was provided.
            if (viewState.getType() == DisplayMessageType.PRESENT_CARD){
                if (cardBitmap != null) {
                    viewState.setImage(cardBitmap);
                }
            }
            // Restyles the message before binding, so the new text shows with the matching look.
            applyTextStyle(viewState.isDismissed());
            binding.setSpotViewModel(viewState);
        });
    }

    /**
     * Binding adapter behind the layout's showCardImage attribute; a null bitmap clears the image.
     */
    @BindingAdapter(value = {"showCardImage"}, requireAll = false)
    public static void showBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("spinnerAnimated")
    public static void setLoadingAnimation(ImageView imageView, boolean animating) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();

        // A running animation is left alone. When animating begins from a stopped or missing
        // drawable, a fresh looping animloading drawable replaces it, and turning animation off
        // only stops the current one.
        if (animating && (animationDrawable == null || !animationDrawable.isRunning())) {
            animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(imageView.getContext(), R.drawable.animloading);
            if (animationDrawable != null) {
                animationDrawable.setAutoMirrored(true);
                animationDrawable.setOneShot(false);
                imageView.setImageDrawable(animationDrawable);
                imageView.requestLayout();
                animationDrawable.start();
            }
        } else if (!animating && animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Binding adapter that plays or cancels the Lottie animation as the bound flag changes.
     */
    @BindingAdapter("lottieAnimated")
    public static void setLottieAnimating(LottieAnimationView view, boolean animating) {
        if (animating) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
        }
    }

    public final void disableView(View view) {
        view.setEnabled(false);
        // Dimmed to 20% opacity so the locked control looks disabled.
        view.setAlpha(0.2f);
    }

    /**
     * Final states use the button color at 24sp and all others the text color at 16sp; setTextSize
     * with a plain number takes sp units.
     */
    public final void applyTextStyle(boolean isFinal) {

        int color;
        int powSp;

        if (isFinal) {
            color = Color.parseColor(styleConfig.getButtonColor());
            powSp = 24;
        } else {
            color = Color.parseColor(styleConfig.getTextColor());
            powSp = 16;
        }

        messageTextView.setTextColor(color);
        messageTextView.setTextSize(powSp);

    }
}
