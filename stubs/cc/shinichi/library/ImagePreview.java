// Stand-in for BigImageViewPager (io.github.sherlockgougou:BigImageViewPager, not served): a
// full-screen preview of one picture or a list of them, swiped through a pager and opened at the
// given index; a tap closes it. Pictures load with Glide. It has no download button (the app
// always turns it off).
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = Collections.singletonList(image);
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * The argument is ignored: this stub never draws a download button, while BigImageViewPager
     * shows or hides one according to it.
     */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    /**
     * This stub opens a full-screen dialog on the given context, whereas BigImageViewPager starts
     * its own preview activity.
     */
    public void start() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<String> shown = new ArrayList<>(images);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(shown.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
