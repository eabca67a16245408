// Stand-in for RollViewPager (see RollPagerView.java): marks which of the pages is shown.
package com.jude.rollviewpager.hintview;

public interface HintView {
    void initView(int count, int current);

    void setCurrent(int current);
}
