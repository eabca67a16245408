// Stand-in for TUIKit's custom emoji configuration (see TUIKit.java); the app sets the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
