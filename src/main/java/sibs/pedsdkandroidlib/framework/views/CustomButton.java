/*
 * Styles a button from the shared style configuration as soon as it is built: each of the three
 * constructors lets the superclass finish and then calls applyStyle with the same context.
 * applyStyle sets size, colours and background, and loads the configured font only after
 * isAssetAvailable has opened and closed that asset.
 */
package sibs.pedsdkandroidlib.framework.views;

import mpos.core.StyleConfigHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import java.io.IOException;
import java.io.InputStream;

import pt.sibs.digitalpos.sdk.model.StyleConfigSDKData;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
        this.applyStyle(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyStyle(context);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyStyle(context);
    }

    public final void applyStyle(Context context) {
        StyleConfigSDKData styleConfig = StyleConfigHolder.getSharedStyleConfig();
        // The size is passed as pixels because getDimension has already converted the dimension
        // resource to pixels for the current screen.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        this.setAllCaps(false);
        this.setTextColor(Color.parseColor(styleConfig.getButtonTextColor()));
        this.setBackgroundResource(R.drawable.button);
        // The background resource must be set first so that getBackground returns that drawable
        // when the colour filter is applied.
        this.getBackground().setColorFilter(Color.parseColor(styleConfig.getButtonColor()), PorterDuff.Mode.SRC);
        // The font is applied only when a name is configured and the asset opens; otherwise the
        // superclass typeface stays.
        if (styleConfig.getTypeface() != null && isAssetAvailable(context, styleConfig.getTypeface())) {
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), styleConfig.getTypeface()));
        }
    }

    /**
     * Returns false and logs the message when opening the asset throws IOException, for example
     * for a missing file.
     */
    public final boolean isAssetAvailable(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            inputStream.close();
            return true;
        } catch (IOException e) {
            Logging.log("checkIfAssetExists", e.getMessage());
            return false;
        }
    }
}
