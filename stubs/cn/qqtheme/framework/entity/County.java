// Stand-in for AndroidPicker 1.5.x (see picker/WheelPicker.java): a county, the last level.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
