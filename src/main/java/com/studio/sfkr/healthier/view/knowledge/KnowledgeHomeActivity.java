/*
 * Builds a knowledge home screen from four network-fed sections: a row of tag chips, up to three
 * dietitian cards plus a "more" card, up to three articles in a non-scrolling list, and up to four
 * video courses in a two-column grid. onCreate binds the views, sets up the adapters and click
 * handlers, then starts four requests. Each response runs on the main thread and either rebuilds
 * its section or hides it when nothing came back. Tapping a tag re-requests dietitians, articles
 * and videos for that tag. setupActivityComponent must supply netApi and manager before the
 * requests start, and every subscription is added to manager so onDestroy can dispose it.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeTagResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SpaceItemDecoration;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识专区
 */
public class KnowledgeHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_knowledge_tags)
    LinearLayout ll_knowledge_tags;
    @BindView(R.id.ll_knowledge_dietitian)
    LinearLayout ll_knowledge_dietitian;
    @BindView(R.id.ll_knowledge_articles_more)
    LinearLayout ll_knowledge_articles_more;

    @BindView(R.id.ll_knowledge_articles)
    LinearLayout ll_knowledge_articles;//健康知识
    @BindView(R.id.ll_knowledge_video)
    LinearLayout ll_knowledge_video;//视频课程

    @BindView(R.id.rv_knowledge_articles_list)
    RecyclerView rv_knowledge_articles_list;

    @BindView(R.id.ll_knowledge_video_more)
    LinearLayout ll_knowledge_video_more;
    @BindView(R.id.rv_knowledge_video_list)
    RecyclerView rv_knowledge_video_list;
    @BindView(R.id.img_my_question)
    ImageView img_my_question;
    @BindView(R.id.iv_zzbs)
    ImageView iv_zzbs;

    /**
     * Created in onCreate over mKnowledgeList and notified after every article response.
     */
    private KnowledgeAdapter knowledgeAdapter = null;
    private KnowledgeVideoAdapter knowledgeVideoAdapter = null;//视频课程

    /**
     * The article adapter is constructed with this list, and responses clear and refill it in
     * place before notifying. Replacing the list object instead would leave the adapter showing
     * old rows.
     */
    List<KnowledgeResponce.ResultBean> mKnowledgeList = new ArrayList<>();//健康知识
    /**
     * Backs the video grid in the same way. It holds at most four items, which keeps the indexes
     * passed to the click handler valid.
     */
    List<KnowledgeResponce.ResultBean> mKnowledgeVideoList = new ArrayList<>();//视频课程

    /**
     * Collects every request subscription through doOnSubscribe; clearing it in onDestroy disposes
     * them all, so no late response touches this screen's views.
     */
    private CompositeDisposable manager;
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_home);
        ButterKnife.bind(this);
        RouterHelper.inject(this);

        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.search_icon);
        tvTitle.setText("知识专区");
        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        iv_zzbs.setOnClickListener(this);
        //健康知识
        rv_knowledge_articles_list.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerVie控件滑动
                return false;
            }
        });

        // Keeps the list from taking focus.
        rv_knowledge_articles_list.setFocusable(false);

        knowledgeAdapter = new KnowledgeAdapter(mKnowledgeList);
        rv_knowledge_articles_list.setAdapter(knowledgeAdapter);
        knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mKnowledgeList, the same list the adapter draws from. The
                // article page URL is the web host, then the fixed path, then the item id.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/health-manager/article-details/" + mKnowledgeList.get(position).getItemId());
            }
        });
        ll_knowledge_articles_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToKnowledgeArticles();
            }
        });
        //视频课程
        rv_knowledge_video_list.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerVie控件滑动
                return false;
            }
        });
        rv_knowledge_video_list.setFocusable(false);
        knowledgeVideoAdapter = new KnowledgeVideoAdapter(mKnowledgeVideoList);
        rv_knowledge_video_list.setAdapter(knowledgeVideoAdapter);
        rv_knowledge_video_list.setNestedScrollingEnabled(false);//这里禁用滑动事件
        rv_knowledge_video_list.setHasFixedSize(true);
        // The decoration receives 12dp converted to pixels and the same two-column count as the
        // grid.
        rv_knowledge_video_list.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(12), 2));//添加自定义分割线
        knowledgeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last argument to jumpToVideoDetails tells whether the viewer is the video's
                // author. For example, a current user id equal to the item's authorId takes the
                // else branch and passes true; any other id passes false.
                if (!JK724Utils.getId().equals(mKnowledgeVideoList.get(position).getAuthor().getAuthorId())) {
                    RouterHelper.jumpToVideoDetails(mKnowledgeVideoList.get(position).getItemId(), false);
                } else {
                    RouterHelper.jumpToVideoDetails(mKnowledgeVideoList.get(position).getItemId(), true);
                }
            }
        });

        ll_knowledge_video_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToKnowledgeVideo();
            }
        });

        img_my_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyColumn(false);
            }
        });


        //动态加载数据
        getTagList();//标签
        // The four requests run independently, and their responses may arrive in any order. The
        // first load uses an empty keyword and an empty tag id, while articles and videos differ
        // only in the kind code.
        getQuery("");//营养师
        getKindTabs("4", "");//健康知识
        getKindVideo("");//视频课程
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Both fields are used by every request and by onDestroy, so they must be assigned before
        // onCreate starts loading data.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before the base class tears the activity down.
        manager.clear();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only the three views registered with this listener in onCreate reach this switch; any
        // other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                KnowledgeHomeActivity.this.finish();
                break;
            case R.id.iv_right://搜索
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
                break;
            case R.id.iv_zzbs:
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/material-details/5fb603d6-abb9-4217-8425-6d230b08febe");
                break;
        }
    }



    /**
     * Fetches the tag list and rebuilds the chip row. A local "全部" entry with an empty tab id and
     * sort 0 always comes first, followed by the server tags in the order received. A failed
     * request leaves the row as it was.
     */
    public void getTagList() {
        netApi.getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(manager::add)
                .subscribe(new NetObserverList<ArrayList<KnowledgeTagResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<KnowledgeTagResponce> info) {
                        ArrayList<KnowledgeTagResponce> list = new ArrayList<>();
                        KnowledgeTagResponce knowledgeTagResponce = new KnowledgeTagResponce();
                        knowledgeTagResponce.setTabId("");
                        knowledgeTagResponce.setName("全部");
                        knowledgeTagResponce.setSort(0);
                        // The local entry goes in before the server tags, so it always leads the
                        // row.
                        list.add(knowledgeTagResponce);

                        if (!StringUtils.isEmptyList(info)) {
                            list.addAll(info);
                        }
                        if (!StringUtils.isEmptyList(list)) {
                            // Old chips are removed first, so a repeated call does not add a
                            // second set.
                            ll_knowledge_tags.removeAllViews();
                            if (!StringUtils.isEmptyList(list)) {
                                for (KnowledgeTagResponce item : list) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_tags, null);
                                    TextView tv_knowledge_tag_name = (TextView) view.findViewById(R.id.tv_knowledge_tag_name);
                                    View tv_knowledge_tag_line = view.findViewById(R.id.tv_knowledge_tag_line);
                                    tv_knowledge_tag_name.setText(item.getName());

                                    // The starting highlight is chosen by name: the chip whose
                                    // text is "全部" gets 17sp orange text and a visible underline,
                                    // and every other chip keeps the layout's default style.
                                    if (item.getName().equals("全部")) {
                                        tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                        tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                        tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                    }

                                    // Tapping a chip first resets every chip in the row to 14sp
                                    // grey text with a hidden underline, then highlights this one.
                                    // It then reloads the three content sections; the tag row
                                    // itself is not fetched again.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            for (int i=0;i<ll_knowledge_tags.getChildCount();i++){
                                                View view_active = ll_knowledge_tags.getChildAt(i);
                                                TextView tv_knowledge_tag_name_active = (TextView) view_active.findViewById(R.id.tv_knowledge_tag_name);
                                                View tv_knowledge_tag_line_active = view_active.findViewById(R.id.tv_knowledge_tag_line);
                                                tv_knowledge_tag_name_active.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                                tv_knowledge_tag_name_active.setTextColor(getResources().getColor(R.color.color_333333));
                                                tv_knowledge_tag_line_active.setVisibility(View.GONE);
                                            }

                                            tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                            tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                            // The dietitian reload always sends an empty keyword,
                                            // so it is not filtered by the selected tag.
                                            getQuery("");//营养师
                                            getKindTabs("4",item.getId());//健康知识
                                            getKindVideo(item.getId());//视频课程
                                        }
                                    });
                                    ll_knowledge_tags.addView(view);
                                }
                            }
                            ll_knowledge_tags.setVisibility(View.VISIBLE);
                        } else {
                            ll_knowledge_tags.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }



    /**
     * Fetches dietitians for a keyword and fills the dietitian row. Results at indexes 0 to 2
     * become cards, index 3 adds a single "more" card, and anything after that is ignored. For
     * example, 5 results give 3 cards and a "more" card, 3 results give 3 cards only, and an empty
     * list hides the section.
     */
    public void getQuery(String keyword) {
        netApi.getQuery(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(manager::add)
                .subscribe(new NetObserverList<ArrayList<DietitianDataResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<DietitianDataResponce> info) {
                        if (!StringUtils.isEmptyList(info)) {
                            // Clears the previous cards so a reload replaces them instead of
                            // adding to them.
                            ll_knowledge_dietitian.removeAllViews();
                            if (!StringUtils.isEmptyList(info)) {
                                for (int i = 0; i < info.size(); i++) {
                                    DietitianDataResponce item = info.get(i);

                                    if (i < 3) {
                                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_college_dietitian, null);
                                        ImageView img_college_pic = (ImageView)view.findViewById(R.id.img_college_pic);
                                        TextView tv_college_name = (TextView) view.findViewById(R.id.tv_college_name);
                                        TextView tv_college_context = (TextView) view.findViewById(R.id.tv_college_context);
                                        ImageView img_college_level = (ImageView) view.findViewById(R.id.img_college_level);

                                        // Levels 1 to 4 map to the small_h1 to small_h4 icons and
                                        // level 5 to small_h4_plus. Any other value leaves
                                        // whatever image the card layout sets.
                                        switch (item.getDietitian().getLevel()) {
                                            case 1:
                                                img_college_level.setImageResource(R.mipmap.small_h1);

                                                break;
                                            case 2:
                                                img_college_level.setImageResource(R.mipmap.small_h2);

                                                break;
                                            case 3:
                                                img_college_level.setImageResource(R.mipmap.small_h3);

                                                break;
                                            case 4:
                                                img_college_level.setImageResource(R.mipmap.small_h4);

                                                break;
                                            case 5:
                                                img_college_level.setImageResource(R.mipmap.small_h4_plus);

                                                break;
                                        }
                                        // The avatar is loaded only when an image URL is present;
                                        // otherwise the card keeps its layout image.
                                        if (!StringUtils.isEmpty(item.getDietitian().getImgUrl())) {
                                            ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_college_pic, item.getDietitian().getImgUrl(), R.drawable.studio_woman, "");
                                        }

                                        tv_college_name.setText(item.getDietitian().getName());
                                        tv_college_context.setText(item.getDietitian().getIntroduction());

                                        // item is a fresh local on each loop pass, so each card's
                                        // listener opens the home page of its own dietitian.
                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String url = URLConfig.SFKR_WEB_URL_HOST + "/manager-home/" + item.getDietitian().getId();
                                                RouterHelper.openUrl(url);
                                            }
                                        });

                                        ll_knowledge_dietitian.addView(view);
                                    }else if(i == 3){
                                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_college_dietitian_more, null);
                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String url = URLConfig.SFKR_WEB_URL_HOST + "/health-manager/list";
                                                RouterHelper.openUrl(url);
                                            }
                                        });
                                        ll_knowledge_dietitian.addView(view);
                                    }



                                }
                            }
                            ll_knowledge_dietitian.setVisibility(View.VISIBLE);
                        } else {
                            ll_knowledge_dietitian.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }





    /**
     * 知识专栏动态获取数据
     */
    public void getKindTabs(String kind, String tagId) {
        // Requests items of the given kind and tag, passing "0" as the third argument, and keeps
        // only the first three. For example, 10 items leave 3 rows, and an empty result hides the
        // article section. A null response changes nothing.
        netApi.getKindTabs(kind, tagId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(manager::add)
                .subscribe(new NetObserver<KnowledgeResponce>() {
                    @Override
                    public void onNextSuccess(KnowledgeResponce info) {
                        if (info != null) {
                            List<KnowledgeResponce.ResultBean> items = info.getItems();
                            // Clearing happens before the emptiness check, so an empty result also
                            // removes the rows left from a previous tag.
                            mKnowledgeList.clear();
                            if (!StringUtils.isEmptyList(items)) {
                                for (int i = 0; i < items.size(); i++) {
                                    if (i < 3) {
                                        mKnowledgeList.add(items.get(i));
                                    }
                                }
                                ll_knowledge_articles.setVisibility(View.VISIBLE);
                            } else {
                                ll_knowledge_articles.setVisibility(View.GONE);
                            }


                            // Runs in both branches, so the adapter always sees the refilled or
                            // emptied list.
                            knowledgeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }


    /**
     * 视频课程动态获取数据
     */
    public void getKindVideo(String tagId) {
        // Uses the same endpoint as the article load with kind "8", and keeps at most four items,
        // which fill two rows of the two-column grid.
        netApi.getKindTabs("8", tagId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(manager::add)
                .subscribe(new NetObserver<KnowledgeResponce>() {
                    @Override
                    public void onNextSuccess(KnowledgeResponce info) {
                        if (info != null) {
                            List<KnowledgeResponce.ResultBean> items = info.getItems();
                            mKnowledgeVideoList.clear();
                            if (!StringUtils.isEmptyList(items)) {
                                for (int i = 0; i < items.size(); i++) {
                                    // For example, 6 items give the first 4 cells; 3 items give 3
                                    // cells and leave the grid's second row half filled.
                                    if (i < 4) {
                                        mKnowledgeVideoList.add(items.get(i));
                                    }
                                }

                                ll_knowledge_video.setVisibility(View.VISIBLE);
                            } else {
                                ll_knowledge_video.setVisibility(View.GONE);
                            }
                            // The adapter is notified after every non-null response, including an
                            // empty one, so cells from an earlier tag disappear.
                            knowledgeVideoAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }


    //健康知识
    class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeAdapter.ViewHolder> {

        public KnowledgeAdapter(List<KnowledgeResponce.ResultBean> todos) {
            super(R.layout.item_study_konwledge, todos);
        }

        @Override
        protected void convert(ViewHolder viewHolder, KnowledgeResponce.ResultBean item) {
            // All row drawing is delegated to the holder's bindData.
            viewHolder.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.fl_img)
            FrameLayout fl_img;
            @BindView(R.id.ll_item)
            LinearLayout ll_item;

            @BindView(R.id.img_item_study_knowledge_head)
            ImageView img_item_study_knowledge_head;
            @BindView(R.id.tv_item_study_knowledge_title)
            TextView tv_item_study_knowledge_title;//标题
            @BindView(R.id.img_item_study_knowledge_pv)
            TextView img_item_study_knowledge_pv;//阅读量
            @BindView(R.id.iv_item_study_knowledge_img)
            ImageView iv_item_study_knowledge_img;//图片
            @BindView(R.id.img_item_study_knowledge_name)
            TextView img_item_study_knowledge_name;//姓名
            @BindView(R.id.img_item_study_knowledge_level)
            ImageView img_item_study_knowledge_level;//等级

            public ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields from this row's view; bindData depends on it having
                // run.
                ButterKnife.bind(this, view);

            }

            /**
             * Rows are recycled, so both branches set the cover frame's visibility: the frame is
             * shown with the cover image when a cover URL exists and hidden otherwise. The read
             * count is shown with a suffix, for example 120 becomes "120  阅读". The level icon is
             * hidden in every row.
             */
            public void bindData(KnowledgeResponce.ResultBean item) {
                ll_item.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(item.getItemCover())) {
                    fl_img.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.getInstance().loadImage(mContext, iv_item_study_knowledge_img, item.getItemCover(), "240_135");
                } else {
                    fl_img.setVisibility(View.GONE);
                }
                tv_item_study_knowledge_title.setText(item.getItemName());
                img_item_study_knowledge_name.setText(item.getAuthor().getName());
                img_item_study_knowledge_pv.setText(item.getReadCount() + "  阅读");//阅读量

                // The author avatar is loaded as a circle, with studio_woman passed as its
                // placeholder image.
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_item_study_knowledge_head, item.getAuthor().getHeadImageUrl(), R.drawable.studio_woman, "");
                img_item_study_knowledge_level.setVisibility(View.GONE);
            }

        }
    }

    //视频课程
    class KnowledgeVideoAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeVideoAdapter.ViewHolder> {

        public KnowledgeVideoAdapter(List<KnowledgeResponce.ResultBean> todos) {
            // Cells are inflated from item_college_course and drawn from the shared video list.
            super(R.layout.item_college_course, todos);
        }

        @Override
        protected void convert(ViewHolder viewHolder, KnowledgeResponce.ResultBean item) {
            viewHolder.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.fl_img)
            FrameLayout fl_img;
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_title)
            TextView tvTitle;

            @BindView(R.id.iv_head)
            ImageView iv_head;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_college_class_free)
            TextView tv_college_class_free;
            @BindView(R.id.tv_college_class_sum)
            TextView tv_college_class_sum;

            public ViewHolder(View view) {
                super(view);
                // Binds this cell's view fields, which bindData needs.
                ButterKnife.bind(this, view);

            }

            /**
             * Loads the author avatar, with center_btn_photo as its placeholder, and the cover
             * image, then sets the title and author name. A non-zero read count shows as a play
             * count, for example 35 becomes "35次播放". Zero sets empty text, so a recycled cell
             * never keeps the previous count.
             */
            public void bindData(KnowledgeResponce.ResultBean item) {
                ImageLoaderUtils.getInstance().loadCircleImage(iv_head.getContext(), iv_head, item.getAuthor().getHeadImageUrl(), R.drawable.center_btn_photo, "");
                ImageLoaderUtils.getInstance().loadImage(ivImg.getContext(), ivImg, item.getItemCover(), "240_135");
                tvTitle.setText(item.getItemName());
                tvName.setText(item.getAuthor().getName());
                if (item.getReadCount() != 0) {
                    tv_college_class_sum.setText(item.getReadCount() + "次播放");
                } else {
                    tv_college_class_sum.setText("");
                }
                // The free label gets its text but is then hidden in every cell.
                tv_college_class_free.setText("免费");
                tv_college_class_free.setVisibility(View.GONE);
            }
        }
    }

}
