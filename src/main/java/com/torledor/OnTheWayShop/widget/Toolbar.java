/*
 * Builds a title bar entirely in code: a centred bold title, a left icon with optional text, a
 * right text with an optional end drawable, and an optional one-pixel bottom line. The
 * three-argument constructor first reads TitleToolbar XML attributes into fields, then init
 * creates the child views from those fields. Setters for text, colour and size update both the
 * field and the matching view. The isBack and isHome flags are read on each click, while the
 * bottom-line flag only matters during construction.
 */
package com.torledor.OnTheWayShop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.torledor.OnTheWayShop.R;

public class Toolbar extends RelativeLayout {
    private TextView tvTitle,tvLeft,tvRight;
    private ImageView ivLeft;
    private View shadow;//阴影

    private String title = "";
    private String leftText = "";
    private String rightText = "";


    /**
     * These defaults stay in place when the attribute is absent from XML. Colours here are
     * resource ids that ContextCompat resolves when they are applied.
     */
    @DrawableRes
    private int leftDrawable = R.drawable.nav_ic_back;
    @DrawableRes
    private int rightDrawable = android.R.color.transparent;

    @ColorRes
    private int titleColor = R.color.black;
    @ColorRes
    private int leftTextColor = R.color.black;
    @ColorRes
    private int rightTextColor = R.color.black;

    /**
     * A resource id set as the layout's background, transparent unless XML supplies one.
     */
    private int backgroundColor = android.R.color.transparent;

    /**
     * isBack makes the left icon finish the hosting activity instead of calling leftListener.
     * isHome does the same for the right text and the title.
     */
    private boolean isBack = true;
    private boolean isHome = false;
    private boolean isBottomLine = true;
    /**
     * Sizes are in sp, and 0 means the built-in default is used.
     */
    private int rightSize = 0;
    private int titleSize = 0;


    private OnClickListener leftListener = null;
    private OnClickListener rightListener = null;
    private OnClickListener titleListener = null;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        init();

    }

    /**
     * Walks only the attributes that are actually present in XML, so each missing attribute leaves
     * its field default untouched. The fallback values passed below apply only to attributes that
     * are present.
     */
    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.TitleToolbar_title) {
                title = array.getString(index);
            } else if (index == R.styleable.TitleToolbar_isBack) {
                isBack = array.getBoolean(index, false);

            } else if (index == R.styleable.TitleToolbar_isHome) {
                isHome = array.getBoolean(index, false);

            } else if (index == R.styleable.TitleToolbar_leftText) {
                leftText = array.getString(index);

            } else if (index == R.styleable.TitleToolbar_leftDrawable) {
                leftDrawable = array.getResourceId(index, R.drawable.nav_ic_back);

            } else if (index == R.styleable.TitleToolbar_rightText) {
                rightText = array.getString(index);

            } else if (index == R.styleable.TitleToolbar_rightDrawable) {
                rightDrawable = array.getResourceId(index, android.R.color.transparent);

            } else if (index == R.styleable.TitleToolbar_titleColor) {
                titleColor = array.getResourceId(index, R.color.white);

            } else if (index == R.styleable.TitleToolbar_leftTextColor) {
                leftTextColor = array.getResourceId(index, R.color.white);

            } else if (index == R.styleable.TitleToolbar_rightTextColor) {
                rightTextColor = array.getResourceId(index, R.color.white);

            } else if (index == R.styleable.TitleToolbar_backgroundColor) {
                backgroundColor = array.getResourceId(index, R.color.color_F28300);

            } else if (index == R.styleable.TitleToolbar_titleSize) {
                titleSize = array.getInt(index, 18);

            } else if (index == R.styleable.TitleToolbar_rightSize) {
                rightSize = array.getInt(index, 15);

            } else if (index == R.styleable.TitleToolbar_isBottomLine) {
                isBottomLine = array.getBoolean(index, true);
            }
        }
        // The TypedArray must be recycled once reading is done; only primitive ids, flags and
        // strings are kept.
        array.recycle();

    }

    private void init() {
        setBackgroundResource(backgroundColor);
        // The title is created first because initRight reads its id. Listeners come after all
        // three views exist because initListener dereferences ivLeft, tvRight and tvTitle.
        initTitle();
        initLeft();
        initRight();
        initListener();
        initShadow();
    }

    private void initListener() {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires an Activity context whenever isBack is true.
                if (isBack) {
                    ((Activity) getContext()).finish();
                } else {
                    if (leftListener != null) {
                        leftListener.onClick(view);
                    }
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right text and the title both follow isHome, not isBack.
                if (isHome) {
                    ((Activity) getContext()).finish();
                } else {
                    if (rightListener != null) {
                        rightListener.onClick(view);
                    }
                }

            }
        });
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHome) {
                    ((Activity) getContext()).finish();
                } else {
                    if (titleListener != null) {
                        titleListener.onClick(view);
                    }

                }
            }
        });
    }

    private void initRight() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);//垂直居中
        layoutParams.addRule(RIGHT_OF, tvTitle.getId());//标题右侧
        layoutParams.addRule(ALIGN_PARENT_RIGHT);//布局最右端
        // The margin is in raw pixels, 30 px from the right edge.
        layoutParams.setMargins(0, 0, 30, 0);
        tvRight = new TextView(getContext());
        tvRight.setLayoutParams(layoutParams);
        tvRight.setMinWidth(60);
        tvRight.setText(rightText);
        // At construction 0 falls back to 14 sp, while setRightSize falls back to 16.
        if (rightSize != 0) {
            tvRight.setTextSize(rightSize);
        } else {
            tvRight.setTextSize(14);
        }
        tvRight.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
        tvRight.setGravity(Gravity.CENTER);
        // The end drawable defaults to a transparent colour resource until rightDrawable is set.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), rightDrawable), null);
        addView(tvRight);

    }


    private void initLeft() {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);//垂直居中
        // The left icon sits 30 px from the left edge and is at least 100 px wide.
        layoutParams.setMargins(30, 0, 0, 0);

        ivLeft = new ImageView(getContext());
        ivLeft.setLayoutParams(layoutParams);
        ivLeft.setMinimumWidth(100);
        ivLeft.setImageResource(R.mipmap.fanhui);
        ivLeft.setImageResource(leftDrawable);
        addView(ivLeft);

        tvLeft = new TextView(getContext());
        // tvLeft reuses ivLeft's layout params, so the text sits at the same vertically centred
        // left spot as the icon.
        tvLeft.setLayoutParams(layoutParams);
        tvLeft.setText(leftText);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        addView(tvLeft);

    }

    private void initTitle() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        tvTitle = new TextView(getContext());
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setText(title);
        tvTitle.getPaint().setStrokeWidth(1);
        if (titleSize != 0) {

            tvTitle.setTextSize(titleSize);
        } else {
            tvTitle.setTextSize(18);
        }
        // Bold comes from fake-bold painting, not from a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        addView(tvTitle);
    }

    private void initShadow() {

        // The line spans the full width, is one pixel tall, is pinned to the bottom edge and is
        // painted light grey.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        shadow = new View(getContext());
        shadow.setLayoutParams(layoutParams);
        shadow.setBackgroundColor(0xffe5e5e5);
        // The line is always created but added only if isBottomLine was true at construction.
        // setBottomLine later changes only the flag.
        if (isBottomLine) {
            addView(shadow);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;

        tvTitle.setText(title);
        tvTitle.getPaint().setStrokeWidth(1);
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeft.setText(leftText);
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        tvRight.setText(rightText);
    }

    /**
     * Takes a drawable resource id and replaces the right text's end drawable at once.
     */
    public void setRightImg(int right) {
        rightDrawable  =right;
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), right), null);

    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Takes a colour resource id, not an ARGB value; the same applies to the other colour setters.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
    }

    public int getLeftTextColor() {
        return leftTextColor;
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        tvRight.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
    }

    public void setLeftListener(OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setTitleListener(OnClickListener titleListener) {
        this.titleListener = titleListener;
    }

    public boolean isBack() {
        return isBack;
    }

    /**
     * Read on every left-icon click, so a change takes effect on the next click.
     */
    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isBottomLine() {
        return isBottomLine;
    }

    public void setBottomLine(boolean bottomLine) {
        isBottomLine = bottomLine;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public int getRightSize() {
        return rightSize;
    }

    public void setRightSize(int rightSize) {
        this.rightSize = rightSize;
        // Passing 0 here resets the size to 16 sp, not to the 14 sp used at construction.
        if (rightSize != 0) {
            tvRight.setTextSize(rightSize);
        } else {
            tvRight.setTextSize(16);
        }
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        // Passing 0 resets the size to 18 sp, matching construction.
        if (titleSize != 0) {

            tvTitle.setTextSize(titleSize);
        } else {
            tvTitle.setTextSize(18);
        }
    }

    /**
     * Changes made directly on the returned view bypass rightText, rightTextColor and rightSize,
     * so the getters can disagree with what is shown.
     */
    public TextView getTvRight() {
        return tvRight;
    }
}
