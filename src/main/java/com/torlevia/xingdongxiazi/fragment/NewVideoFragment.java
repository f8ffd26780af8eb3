/*
 * Shows drama listings from DJXSdk on one screen: a horizontal row of category tabs, a banner of
 * recommendations, a two-column grid and a vertical list, with pull-to-refresh and load-more.
 * Startup runs through the handler, which fetches the category names and the first recommended
 * page once the SDK reports a successful start. Every page result lands in allVideoList, which
 * feeds the grid directly and the vertical list from index 6 on. currentPage, requestType and
 * currentType are shared by the refresh, load-more and tab callbacks. A request reads currentPage
 * when it is sent and requestType when its answer arrives, so both must be set before loadVideo or
 * loadVideoByType is called. Tapping any item fetches the drama again by id before the detail
 * screen opens.
 */
package com.torlevia.xingdongxiazi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.activity.DramaDetailActivity;
import com.torlevia.xingdongxiazi.activity.SearchResultActivity;
import com.torlevia.xingdongxiazi.adapter.VideoBannerAdapter;
import com.torlevia.xingdongxiazi.adapter.VideoListAdapter;
import com.torlevia.xingdongxiazi.adapter.VideoListAdapter2;
import com.torlevia.xingdongxiazi.adapter.VideoTypeAdapter;
import com.torlevia.xingdongxiazi.dto.VideoTypeDto;
import com.torlevia.xingdongxiazi.view.LoadingDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Views, adapters and paging state live in fields that the SDK callbacks read and replace as
 * results arrive.
 */
public class NewVideoFragment extends Fragment {
    private View view;

    /**
     * type is the horizontal category row, video_name_list the two-column grid, and video_list the
     * vertical list fed with items from index 6 on.
     */
    private RecyclerView type, video_name_list, video_list;
    private RelativeLayout search_layout;
    private LoadingDialog loadingDialog;

    private VideoBannerAdapter videoBannerAdapter;
    private VideoTypeAdapter videoTypeAdapter;
    private VideoListAdapter videoListAdapter;
    private VideoListAdapter2 videoListAdapter2;

    private Banner top_banner;
    /**
     * The grid adapter and every click handler index into this list; a refresh replaces the object
     * with a new list rather than clearing it.
     */
    private List<DJXDrama> allVideoList = new ArrayList<>();

    private SmartRefreshLayout smartLayout;
    /**
     * Page numbers start at 1; load-more raises it before the request, and finishFailedLoad lowers
     * it again on failure.
     */
    private int currentPage = 1;
    private int requestType = 0;//0为刷新，1为加载更多
    private String currentType;//选中的分类，null为推荐


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_new_video_fragment, container, false);
        type = view.findViewById(R.id.type);
        top_banner = view.findViewById(R.id.top_banner);
        // 使用 LinearLayoutManager 控制水平滚动
        type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // 设置 LayoutManager 为 2 列的 GridLayoutManager
        video_name_list = view.findViewById(R.id.video_name_list);
        video_name_list.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));

        video_list = view.findViewById(R.id.video_list);
        video_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        smartLayout = view.findViewById(R.id.smartLayout);
        // Pull-to-refresh starts over at page 1 in whichever category is selected; the mode flag
        // makes the callback discard the accumulated list.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                requestType = 0;
                if (currentType == null) loadVideo(); else loadVideoByType(currentType);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request; if the request fails,
                // finishFailedLoad steps it back so the same page is asked for next time.
                currentPage++;
                requestType = 1;
                if (currentType == null) loadVideo(); else loadVideoByType(currentType);
            }
        });
        // Tapping the search bar opens SearchResultActivity with no extras.
        search_layout = view.findViewById(R.id.search_layout);
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchResultActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is requested only when MyApplication.isDeBug is false; otherwise top_banner
        // gets no adapter.
        if (!MyApplication.isDeBug) {
            loadBanner();
        }
        // Startup is posted to the handler rather than run inline; the handler ignores the
        // message's what value, and nothing sends the message again if the SDK had not started.
        handler.sendEmptyMessage(0);
    }

    private void loadBanner() {
        // Asks for page 1 with 6 recommended dramas; onError does nothing, so a failed or empty
        // answer leaves the banner without an adapter.
        DJXSdk.service().requestAllDramaByRecommend(1, 6, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                if (!djxDramas.isEmpty()) {
                    // The wildcard list is cast unchecked to List<DJXDrama>; the click reads the
                    // same list by index, so banner position i opens djxDramas.get(i).
                    videoBannerAdapter = new VideoBannerAdapter(getActivity(), (List<DJXDrama>) djxDramas);
                    videoBannerAdapter.setListener(new VideoBannerAdapter.OnBannerListener() {
                        @Override
                        public void onBannerClick(int index) {
                            requestVideoInfo(djxDramas.get(index).id);
                        }
                    });
                    top_banner.setAdapter(videoBannerAdapter);
                }
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    private void loadVideo() {
        // Recommended feed at 20 per page: page 1 gives items 0 to 19, and a load-more for page 2
        // appends items 20 to 39 to allVideoList.
        DJXSdk.service().requestAllDramaByRecommend(currentPage, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                // A refresh drops the adapter and starts a new list, so the grid is rebuilt from
                // page 1; a load-more keeps both and appends (to the empty starting list if it
                // comes first).
                switch (requestType) {
                    case 0:
                        videoListAdapter = null;
                        allVideoList = new ArrayList<>();
                        smartLayout.finishRefresh();
                        break;
                    case 1:
                        smartLayout.finishLoadMore();
                        break;
                }
                // An empty page adds nothing but still updates both adapters, so a refresh that
                // returns nothing shows empty lists.
                if (!djxDramas.isEmpty()) {
                    allVideoList.addAll(djxDramas);
                }
                // videoListAdapter is null on the first result and after every refresh, so a
                // refresh builds and attaches a new grid adapter, while a load-more passes the
                // grown list to setList.
                if (videoListAdapter == null) {
                    videoListAdapter = new VideoListAdapter(getActivity(), allVideoList, 6);
                    videoListAdapter.setOnVideoClickListener(new VideoListAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(int i) {
                            requestVideoInfo(allVideoList.get(i).id);
                        }
                    });
                    video_name_list.setAdapter(videoListAdapter);
                } else {
                    videoListAdapter.setList(allVideoList);
                }
                // Items from index 6 on also go to the vertical list; for example, 26 items give a
                // second list of 20, whose row 0 is allVideoList item 6.
                if (allVideoList.size() > 6) {
                    List<DJXDrama> videoList2 = allVideoList.subList(6, allVideoList.size());
                    // When first created, VideoListAdapter2 receives the subList view backed by
                    // allVideoList; later updates pass a copy. videoListAdapter2 is not dropped on
                    // refresh, so one instance is reused across refreshes and category changes.
                    if (videoListAdapter2 == null) {
                        videoListAdapter2 = new VideoListAdapter2(getActivity(), videoList2);
                        videoListAdapter2.setOnVideoClickListener(new VideoListAdapter2.OnVideoClickListener() {
                            @Override
                            public void onVideoClick(int i) {
                                // Rows in the vertical list are offset by 6; the bounds check
                                // drops a tap on a row whose item is no longer in allVideoList.
                                if (i + 6 < allVideoList.size()) {
                                    requestVideoInfo(allVideoList.get(i + 6).id);
                                }
                            }
                        });
                        video_list.setAdapter(videoListAdapter2);
                    } else {
                        videoListAdapter2.setList(new ArrayList<>(videoList2));
                    }
                } else {
                    // With 6 or fewer items, the vertical list is emptied so it does not keep
                    // showing an older page.
                    if (videoListAdapter2 != null) {
                        videoListAdapter2.setList(new ArrayList<DJXDrama>());
                    }
                }

            }

            // On failure the spinner stops and the page count is restored; both lists stay as they
            // were.
            @Override
            public void onError(DJXError djxError) {
                finishFailedLoad();
            }
        });
    }

    private void loadVideoByType(String type) {
        // Follows loadVideo step for step, but asks requestDramaByCategory for the category name
        // passed in, 20 per page, with 0 as its fourth argument.
        DJXSdk.service().requestDramaByCategory(type, currentPage, 20, 0, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                switch (requestType) {
                    case 0:
                        videoListAdapter = null;
                        allVideoList = new ArrayList<>();
                        smartLayout.finishRefresh();
                        break;
                    case 1:
                        smartLayout.finishLoadMore();
                        break;
                }
                if (!djxDramas.isEmpty()) {
                    allVideoList.addAll(djxDramas);
                }
                // Unlike loadVideo, this attaches the adapter before setting its click listener,
                // and the listener checks the index against allVideoList's size.
                if (videoListAdapter == null) {
                    videoListAdapter = new VideoListAdapter(getActivity(), allVideoList, 6);
                    video_name_list.setAdapter(videoListAdapter);
                    videoListAdapter.setOnVideoClickListener(new VideoListAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(int i) {
                            if (i < allVideoList.size()) {
                                requestVideoInfo(allVideoList.get(i).id);
                            }
                        }
                    });
                } else {
                    videoListAdapter.setList(allVideoList);
                }
                if (allVideoList.size() > 6) {
                    List<DJXDrama> videoList2 = allVideoList.subList(6, allVideoList.size());
                    if (videoListAdapter2 == null) {
                        videoListAdapter2 = new VideoListAdapter2(getActivity(), videoList2);
                        videoListAdapter2.setOnVideoClickListener(new VideoListAdapter2.OnVideoClickListener() {
                            @Override
                            public void onVideoClick(int i) {
                                if (i + 6 < allVideoList.size()) {
                                    requestVideoInfo(allVideoList.get(i + 6).id);
                                }
                            }
                        });
                        video_list.setAdapter(videoListAdapter2);
                    } else {
                        videoListAdapter2.setList(new ArrayList<>(videoList2));
                    }
                } else {
                    if (videoListAdapter2 != null) {
                        videoListAdapter2.setList(new ArrayList<DJXDrama>());
                    }
                }
            }

            @Override
            public void onError(DJXError djxError) {
                finishFailedLoad();
            }
        });
    }

    /** The spinner stops showing the failure; a failed load-more gives its page back. */
    private void finishFailedLoad() {
        switch (requestType) {
            case 0:
                smartLayout.finishRefresh(false);
                break;
            case 1:
                // Example: load-more moved currentPage from 2 to 3 and page 3 failed; it goes back
                // to 2, so the next load-more asks for page 3 again.
                currentPage--;
                smartLayout.finishLoadMore(false);
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so the handler delivers on the Looper of the thread
     * that created this fragment instance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Log.e("hhy", "短剧初始化结果=" + DJXSdk.isStartSuccess());
            // Everything below runs only when DJXSdk reports a successful start and a service is
            // available; otherwise the message is consumed and no request is made.
            if (DJXSdk.isStartSuccess() && DJXSdk.service() != null) {
                // The category request and the first recommended page below are sent together, and
                // neither waits for the other.
                DJXSdk.service().requestDramaCategoryList(new IDJXService.IDJXCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings, DJXOthers djxOthers) {
                        Log.e("hhy", "分类个数=" + strings.size());
                        List<VideoTypeDto> typeNameList = new ArrayList<>();
                        // A selected "推荐" entry is placed before the SDK names, so tab index i
                        // maps to strings.get(i - 1); for example, tab 3 loads strings.get(2).
                        typeNameList.add(new VideoTypeDto("推荐", true));
                        for (int i = 0; i < strings.size(); i++) {
                            typeNameList.add(new VideoTypeDto(strings.get(i), false));
                        }
                        videoTypeAdapter = new VideoTypeAdapter(getActivity(), typeNameList);
                        videoTypeAdapter.setOnVideoTypeClickListener(new VideoTypeAdapter.OnVideoTypeClickListener() {
                            @Override
                            public void onTypeClick(int index) {
                                // A tab tap always restarts at page 1 in refresh mode, so the old
                                // list is replaced when the answer arrives.
                                currentPage = 1;
                                requestType = 0;
                                // Only one tab is selected at a time: every flag is cleared, the
                                // tapped one is set, and the whole list is handed back to the
                                // adapter.
                                for (int i = 0; i < typeNameList.size(); i++) {
                                    typeNameList.get(i).setSelected(false);
                                }
                                typeNameList.get(index).setSelected(true);
                                videoTypeAdapter.setTypeNameList(typeNameList);
                                // Tab 0 stores null and takes the recommended feed; any other tab
                                // stores its SDK name so refresh and load-more stay in that
                                // category. For example, tab 2 stores strings.get(1) and passes it
                                // to loadVideoByType.
                                currentType = index == 0 ? null : strings.get(index - 1);
                                if (index == 0) {
                                    loadVideo();
                                } else {
                                    loadVideoByType(strings.get(index - 1));
                                }
                            }
                        });
                        type.setAdapter(videoTypeAdapter);
                    }

                    @Override
                    public void onError(DJXError djxError) {
                        Log.e("hhy", "" + djxError.msg);
                    }
                });
                // Paging is reset before the first load so its result is handled as a refresh.
                currentPage = 1;
                requestType=0;
                // 加载视频
                loadVideo();
            }
        }
    };

    /**
     * Taps pass only the drama id; requestDrama fetches that single drama, and the first result is
     * what the detail screen receives.
     */
    private void requestVideoInfo(Long id) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        DJXSdk.service().requestDrama(ids, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                // Nothing opens when the user has left the screen meanwhile, or no drama came back.
                if (!isAdded() || djxDramas == null || djxDramas.isEmpty()) {
                    return;
                }
                Log.e("hhy", "videoInfo：" + djxDramas.get(0).toString());
                // The drama and the entry source are handed over through DramaDetailActivity's
                // companion setters, not Intent extras, so they must be set before startActivity.
                DramaDetailActivity.Companion.setOuterDrama(djxDramas.get(0));
                DramaDetailActivity.Companion.setEnterFrom(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                startActivity(new Intent(getActivity(), DramaDetailActivity.class));
            }

            @Override
            public void onError(DJXError djxError) {
                Log.e("hhy", "" + djxError.msg);
            }
        });
    }

    /**
     * Only logs the event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("hhy", "onDestroy");
    }
}
