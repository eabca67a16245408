/*
 * Plays a single video clip inside a lazily loaded fragment. Two strings come from the constructor
 * and are written to the saved state, so they can be read back after the fragment is recreated.
 * init builds a standard controller with prepare, complete, error, title, playback-bar and gesture
 * components, gives it to the player, sets the source and starts playback. The player is paused
 * when the fragment pauses and released when its view is destroyed.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.utils.ProgressManagerImpl;

/**
 * Plays one clip inside a lazily loaded fragment. Both strings come from the constructor and are
 * kept across a state restore.
 */
public class VideoFragment extends BaseLazyFragment {
    private String Url;
    private String imagePath;
    @Bind(R.id.video_view)
    VideoView videoView;

    /**
     * When the system recreates the fragment it uses the empty constructor, which leaves both
     * strings null until onCreate reads them back.
     */
    public VideoFragment(String imagePath, String url) {
        Url = url;
        this.imagePath=imagePath;
        Log.i("ss", url);
    }

    public VideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled from the bundle only when both are null, meaning the instance came
        // from the empty constructor; an instance built with values keeps its own.
        if (savedInstanceState != null && Url == null && imagePath == null) {
            Url = savedInstanceState.getString("url");
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", Url);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        addControlComponents(Url,imagePath);

    }

    /**
     * 增加视频控制器
     */
    private void addControlComponents(String Url,String imagePath) {
        StandardVideoController controller = new StandardVideoController(context);
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(context);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The cover image is loaded from the Url string through Glide, and the request is tied to
        // this fragment's lifecycle.
        Glide.with(this).load(Url).into(thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(context));//自动完成播放界面
        controller.addControlComponent(new ErrorView(context));//错误界面
        TitleView titleView = new TitleView(context);//标题栏
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(context));//点播控制条
        controller.addControlComponent(new GestureView(context));//滑动控制视图，比如滑动改变亮度，音量，进度
        controller.setCanChangePosition(true);//允许滑动调节进度
        // An empty title makes the title bar show no text.
        titleView.setTitle("");
        videoView.setVideoController(controller);

        videoView.setUrl(imagePath);
        videoView.setProgressManager(new ProgressManagerImpl());
        videoView.start();//开始播放，不调用则不自动播放

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both callbacks check for null because unbinding sets videoView back to null.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.release();
        }

    }


}
