// Stand-in for TUIKit's configuration holder (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.config;

/**
 * Keeps configs unread; TUIKit's class also exposes getters.
 */
public class TUIKitConfigs {
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
