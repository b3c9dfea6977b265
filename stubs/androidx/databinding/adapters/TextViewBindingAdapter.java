// Stand-in for androidx.databinding:databinding-adapters' TextViewBindingAdapter (not served by
// Maven Central): the android:text binding, which leaves the view alone when the text is unchanged.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Null counts as empty text; styled (Spanned) text is set again unless it equals the current text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (TextUtils.equals(oldText == null ? "" : oldText, text == null ? "" : text)) {
            return;
        }
        view.setText(text);
    }
}
