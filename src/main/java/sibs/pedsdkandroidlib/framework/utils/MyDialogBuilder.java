/*
 * Builds non-cancelable, custom-themed dialogs from layout resources, one with OK and Cancel
 * buttons and one with a single button, and returns them unshown for the caller to show. Each
 * click handler dismisses the dialog, then runs the optional Runnable through
 * Activity.runOnUiThread. The context must therefore be an Activity whenever an action is passed,
 * or the cast throws ClassCastException on click. The single-button variant styles its button with
 * ButtonSelectorUtils.
 */
package sibs.pedsdkandroidlib.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import sibs.pedsdkandroidlib.R;

public class MyDialogBuilder {

    /**
     * Passing -1 as image hides the icon and -1 as imageColor skips tinting; other values are used
     * as a drawable resource id and a color int.
     */
    public static Dialog createDoubleButtonDialog(Context context, int image, String title, int titleCode, Runnable okAction, Runnable cancelAction, int imageColor) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        // Back presses and outside touches cannot close the dialog, so its buttons are the only
        // way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_two_button);
        TextView tvPopupText = dialog.findViewById(R.id.tv_popup_text);
        ImageView tvPopupImage = dialog.findViewById(R.id.tv_popup_image);
        Button btnYes = dialog.findViewById(R.id.buttonYes);
        Button btnNo = dialog.findViewById(R.id.buttonNo);


        if (image != -1) {
            tvPopupImage.setImageResource(image);
        } else {
            tvPopupImage.setVisibility(View.GONE);
        }

        if (imageColor != -1) {
            tvPopupImage.setColorFilter(imageColor);
        }
        tvPopupText.setText(title);

        btnYes.setText(context.getString(R.string.ok));
        // Dismissal happens before the action runs. Because the click already arrives on the UI
        // thread, runOnUiThread runs the action immediately rather than queuing it.
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (okAction != null) {
                ((Activity)context).runOnUiThread(okAction);
            }
        });
        btnNo.setText(context.getString(R.string.cancelar));
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelAction != null) {
                ((Activity)context).runOnUiThread(cancelAction);
            }
        });
        return dialog;
    }

    /**
     * Here title and titleCode are string resource ids: title becomes the message text and
     * titleCode the button label.
     */
    public static Dialog createSingleButtonDialog(Context context, int image, int title, int titleCode, Runnable okAction, int imageColor) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_one_button);
        TextView tvPopupText = dialog.findViewById(R.id.tv_popup_text);
        ImageView tvPopupImage = dialog.findViewById(R.id.tv_popup_image);
        Button btNeutral = dialog.findViewById(R.id.bt_neutral);
        // Fresh selectors are built for each dialog from the shared style colors; an unparsable
        // color string throws here, before the dialog is returned.
        btNeutral.setTextColor(ButtonSelectorUtils.setDialogButtonTextColorSelector());
        btNeutral.setBackground(ButtonSelectorUtils.setDialogButtonBackgroundSelector());


        if (image != -1) {
            tvPopupImage.setImageResource(image);
        } else {
            tvPopupImage.setVisibility(View.GONE);
        }

        if (imageColor != -1) {
            tvPopupImage.setColorFilter(imageColor);
        }
        tvPopupText.setText(title);

        btNeutral.setText(titleCode);
        btNeutral.setOnClickListener(v -> {
            dialog.dismiss();
            if (okAction != null) {
                ((Activity)context).runOnUiThread(okAction);
            }
        });
        return dialog;
    }
}
