/*
 * Holds one process-wide StyleConfigSDKData, built on first request from JSON saved in
 * SdkConfigStore, or from fixed default colours when no JSON is stored. Every access locks on the
 * class object, and getStyleConfig loads only while config is still null.
 */
package mpos.core;

import pt.sibs.digitalpos.sdk.model.StyleConfigSDKData;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;

public class StyleConfigHolder {

        public static StyleConfigHolder instance;
        public StyleConfigSDKData config;

        /**
         * Creates the instance under the class lock, so concurrent first calls share one object.
         */
        public static StyleConfigHolder getInstance() {
            synchronized (StyleConfigHolder.class) {
                if (instance == null) {
                    synchronized (StyleConfigHolder.class) {
                            instance = new StyleConfigHolder();
                    }
                }
                return instance;
            }
        }
    public static StyleConfigSDKData getSharedStyleConfig() {
        return getInstance().getStyleConfig();
    }

        public final StyleConfigSDKData getStyleConfig() {
            synchronized (StyleConfigHolder.class) {
                if(config == null) {
                    config = new StyleConfigSDKData();
                    // loadConfig may replace this empty object with the parsed one; the empty
                    // object is kept only when defaults are applied to it.
                    loadConfig();
                }
                return this.config;
            }
        }

        public final void loadConfig() {
            synchronized (StyleConfigHolder.class) {
                String styleConfig = SdkConfigStore.instance.getValue("74d857e6b45811eda");

                if (styleConfig != null && !styleConfig.isEmpty()){
                    // The parsed JSON replaces config entirely, so no defaults are mixed in.
                    this.config = (StyleConfigSDKData) JsonBuilder.fromJson(styleConfig, StyleConfigSDKData.class);
                } else {
                    applyDefaults();
                }
            }
        }

        /**
         * Writes into the existing config, so config must already be non-null, as getStyleConfig
         * ensures before loading.
         */
        public final void applyDefaults() {
            this.config.setBackgroundColor("#E1E7F9");
            this.config.setTextColor("#373737");
            this.config.setButtonColor("#4F68B1");
            this.config.setButtonTextColor("#FFFFFF");
        }
}
