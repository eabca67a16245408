/*
 * Shows a paged list of messages and opens a screen for a tapped message. init builds the adapter,
 * initListener wires pull-to-refresh and load-more to initData, and lazyLoad starts an automatic
 * refresh. pageNumber and loadMode are shared between the listeners and the request callback.
 * Refresh sets page 1 in replace mode, and load-more moves to the next page in append mode. The
 * callback reads both fields to decide whether to replace or append, and to roll the page back
 * after a failed load-more. A tap picks the target screen by message type, then reports the
 * message as read.
 */
package com.torledor.OnTheWayShop.ui.carClub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.MessageApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.MessageDto;
import com.torledor.OnTheWayShop.ui.category.ShopOrderActivity;
import com.torledor.OnTheWayShop.ui.mine.DetailedActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseAxLazyFragment {

    @Bind(R.id.mNoticeList)
    RecyclerView mNoticeList;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter mAdapter;

    @Bind(R.id.item_empty_view)
    View item_empty_view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the view returned by the base class, so the list,
        // refresh layout and empty view point into that layout.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Page index sent to the server, starting at 1.
     */
    private int pageNumber = 1;
    /**
     * 1 means the next response replaces the list, 2 means it is appended.
     */
    private int loadMode = 1;

    @Override
    protected void init(Bundle savedInstanceState) {

        mAdapter = new BaseQuickAdapter<MessageDto, BaseViewHolder>(R.layout.item_notice, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MessageDto item) {
                helper.setText(R.id.tv_notice_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                // A read status of 1 hides the unread marker; any other value shows it.
                if (item.getReadStatus() == 1) {
                    helper.setGone(R.id.view_news_tips, false);
                } else {
                    helper.setGone(R.id.view_news_tips, true);
                }
                // A null or empty creation time skips this and leaves the date text as it was;
                // otherwise only its first ten characters are shown.
                if (item.getCreateTime() != null && !(item.getCreateTime().equals(""))) {
                    helper.setText(R.id.tv_date, item.getCreateTime().substring(0, 10));
                }
            }
        };

        mNoticeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoticeList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page in replace mode.
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the following page in append mode; fail() undoes this
                // increment.
                pageNumber++;
                loadMode = 2;
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageDto messageDto = (MessageDto) adapter.getItem(position);
                String newsId = messageDto.getId();
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException if the id is null or not numeric.
                bundle.putInt("newsId", Integer.parseInt(newsId));
                bundle.putInt("msgType", messageDto.getMsgType());
                // Type 10 opens DetailedActivity with no extras. Type 12 opens ShopOrderActivity
                // with the object id under "id". Any other type opens QueryNewsActivity with the
                // newsId and msgType bundle built above.
                switch (messageDto.getMsgType()) {
                    case 10:
                        startActivity(null, DetailedActivity.class);
                        break;
                    case 12:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id",messageDto.getObjId());
                        startActivity(bundle1, ShopOrderActivity.class);
                        break;
                    default:
                        startActivity(bundle, QueryNewsActivity.class);
                        break;
                }

                // The read flag goes to the server for every type, but the local item is not
                // changed, so its unread marker only updates after a reload.
                readStatus(newsId);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = false;
        // autoRefresh fires the refresh listener, which resets to page 1 and calls initData.
        refreshLayout.autoRefresh();
    }


    private void initData() {
        // Requests page pageNumber with a page size of 20. The callbacks read pageNumber and
        // loadMode when the response arrives, not when the request was sent.
        Http.http.createApi(MessageApi.class).getData(pageNumber, 20).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> messageDtos) throws IOException {
                if (loadMode == 1) {
                    // The empty view is only toggled on refresh, so an empty appended page leaves
                    // it as it was.
                    if (messageDtos.size() <= 0) {
                        item_empty_view.setVisibility(View.VISIBLE);
                    } else {
                        item_empty_view.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(messageDtos);
                } else {
                    mAdapter.addData(messageDtos);
                }

                // A page with fewer than 20 items counts as the last one. For example, pages of 20
                // then 7 items turn off further load-more, while a later full page of 20 turns it
                // back on.
                if (messageDtos.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void fail(int i, String s) {
                // Only a failed load-more rolls the page back, for example from 3 to 2, so the
                // next attempt asks for the same page again.
                if (loadMode == 2 && pageNumber > 1) {
                    pageNumber--;
                }
                context.showMessage(s);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops both the refresh and load-more indicators, whichever of them started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Reports the message with this id as read; both success and failure are ignored.
     */
    private void readStatus(String id) {
        Http.http.createApi(MessageApi.class).readStatus(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void fail(int i, String s) throws Exception {

            }

            @Override
            public void success(String o) throws Exception {

            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_notice;
    }

}
