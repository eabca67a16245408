// Stand-in for TUIKit's general configuration (see TUIKit.java); the app sets the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
