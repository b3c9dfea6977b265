/*
 * Applies the shared style configuration to a text view at construction: every constructor calls
 * applyStyle after the superclass is set up. The text colour is always set, while the configured
 * font is loaded from assets only when isAssetAvailable can open it, so the view otherwise keeps
 * its own typeface.
 */
package sibs.pedsdkandroidlib.framework.views;

import mpos.core.StyleConfigHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;
import java.io.InputStream;

import pt.sibs.digitalpos.sdk.model.StyleConfigSDKData;

import sibs.pedsdkandroidlib.framework.utils.Logging;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        this.applyStyle(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyStyle(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyStyle(context);
    }

    public final void applyStyle(Context context) {
        StyleConfigSDKData styleConfig = StyleConfigHolder.getSharedStyleConfig();
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // construction of the view fails with it.
        this.setTextColor(Color.parseColor(styleConfig.getTextColor()));
        if (styleConfig.getTypeface() != null && isAssetAvailable(context, styleConfig.getTypeface())) {
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), styleConfig.getTypeface()));
        }
    }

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
