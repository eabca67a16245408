// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the controller for videos
// played in place. The player keeps the screen's orientation, and its gesture view does not seek,
// so the two switches are kept only.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    public void setEnableOrientation(boolean enable) {
    }

    public void setCanChangePosition(boolean canChange) {
    }
}
