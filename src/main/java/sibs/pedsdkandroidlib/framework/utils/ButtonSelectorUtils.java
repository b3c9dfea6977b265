/*
 * Builds state-dependent button backgrounds and text colors from the shared style configuration.
 * Each public method parses a color string from StyleConfigSDKData with Color.parseColor, which
 * throws IllegalArgumentException on an unrecognised string. It then passes that color to a
 * private builder that returns a StateListDrawable or ColorStateList. The config reference is
 * captured once at class initialisation, while the color strings are read from it on every call.
 */
package sibs.pedsdkandroidlib.framework.utils;

import mpos.core.StyleConfigHolder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.graphics.ColorUtils;

import pt.sibs.digitalpos.sdk.model.StyleConfigSDKData;

public class ButtonSelectorUtils {
    private static final int STATE_FOCUSED = android.R.attr.state_focused;
    private static final int STATE_PRESSED = android.R.attr.state_pressed;
    private static final int STATE_SELECTED = android.R.attr.state_selected;

    private static StyleConfigSDKData styleConfigSDKData = StyleConfigHolder.getSharedStyleConfig();

    /**
     * States match in insertion order, so the pressed, focused and selected entries win first. The
     * empty state set is added last as the white fallback; added first, it would match every state
     * and hide the others.
     */
    private static StateListDrawable dialogButtonGenericSelector(int color) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{STATE_PRESSED}, new ColorDrawable(color));
        res.addState(new int[]{STATE_FOCUSED}, new ColorDrawable(color));
        res.addState(new int[]{STATE_SELECTED}, new ColorDrawable(color));
        res.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        return res;
    }

    /**
     * First matching row wins: pressed or focused gives white text, and the empty last row makes
     * the passed color the default, mirroring the background selector for those states.
     */
    private static ColorStateList dialogTextColorGenericSelector(int color) {
        int[][] states = new int[][]{new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[]{}};
        int[] colors = new int[]{Color.WHITE, Color.WHITE, Color.WHITE, color};

        return new ColorStateList(states, colors);
    }

    /**
     * setAlphaComponent replaces the alpha byte with 180 of 255, about 70% opaque. That
     * translucent color applies when pressed or focused, with white otherwise, the reverse of the
     * dialog text selector.
     */
    private static ColorStateList buttonTextColorWithAlphaSelector(int color) {
        int alpha = ColorUtils.setAlphaComponent(color, 180);
        int[][] states = new int[][]{new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[]{}};
        int[] colors = new int[]{alpha, alpha, alpha, Color.WHITE};
        return new ColorStateList(states, colors);
    }

    /**
     * These methods only build and return a new selector each call; the caller applies it, as
     * MyDialogBuilder does for its neutral button.
     */
    public static StateListDrawable setDialogButtonBackgroundSelector() {
        return dialogButtonGenericSelector(Color.parseColor(styleConfigSDKData.getButtonColor()));
    }

    public static ColorStateList setDialogButtonTextColorSelector() {
        return dialogTextColorGenericSelector(Color.parseColor(styleConfigSDKData.getButtonColor()));
    }

    public static ColorStateList setButtonTextAlphaSelector() {
        return  buttonTextColorWithAlphaSelector(Color.parseColor(styleConfigSDKData.getButtonTextColor()));
    }
}
