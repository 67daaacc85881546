/*
 * Drives a learning home screen made of seven independently loaded sections: banner ads, a
 * course-type strip, a two-column course grid, a Q&A list, a dietitian list, a single promo image
 * and a knowledge list. initView and initRecycle attach adapters to the field lists and route
 * every tap either to RouterHelper or to a mini-program prompt. setupActivityComponent creates the
 * StudyModel and registers seven response callbacks. getUserInfo fires the seven model requests,
 * guarded by isGetting, whenever the page becomes visible or resumes. Each callback refills its
 * list and shows or hides its section; on a non-zero requestCode it re-issues its own request at
 * most once per fragment instance, using its isRequest flag.
 */
package com.studio.sfkr.healthier.view.home;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.SpaceItemDecoration;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.home.StudyModel;
import com.studio.sfkr.healthier.view.classroom.adapter.ClassHomeTypeAdapter;
import com.studio.sfkr.healthier.view.classroom.adapter.CourseRAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends LazyLoadFragment {
    @BindView(R.id.tv_message_sum)
    TextView tv_message_sum;

    @BindView(R.id.bl_Banner)
    BannerLayout bl_Banner;

    @BindView(R.id.rv_type_list)
    RecyclerView rv_type_list;

    @BindView(R.id.rv_new_studio)
    RecyclerView rv_new_studio;

    @BindView(R.id.ll_study_dietitian_more)
    RelativeLayout ll_study_dietitian_more;

    @BindView(R.id.ll_new_quiz_list)
    RelativeLayout ll_new_quiz_list;

    @BindView(R.id.tv_new_quiz_list_more)
    TextView tv_new_quiz_list_more;

    @BindView(R.id.rv_new_quiz)
    RecyclerView rv_new_quiz;

    @BindView(R.id.rl_new_studio_list)
    RelativeLayout rl_new_studio_list;

    @BindView(R.id.img_study_quiz)
    ImageView img_study_quiz;

    @BindView(R.id.img_ads_learn)
    ImageView img_ads_learn;

    @BindView(R.id.ll_study_dietitian)
    LinearLayout ll_study_dietitian;

    @BindView(R.id.ll_study_dietitian_list)
    LinearLayout ll_study_dietitian_list;

    @BindView(R.id.ll_study_knowledge)
    LinearLayout ll_study_knowledge;

    @BindView(R.id.ll_study_knowledge_more)
    RelativeLayout ll_study_knowledge_more;

    @BindView(R.id.rv_study_knowledge)
    RecyclerView rv_study_knowledge;

    @BindView(R.id.ll_new_studio)
    LinearLayout ll_new_studio;

    @BindView(R.id.ll_new_quiz)
    LinearLayout ll_new_quiz;

    @BindView(R.id.rl_message)
    RelativeLayout rl_message_center;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search_center;

    @BindView(R.id.view_state_bar)
    View view_state_bar;

    private KnowledgeAdapter knowledgeAdapter = null;

    private CourseRAdapter courseRAdapter;
    /**
     * Banner ads in display order. The banner click listener indexes this list by position, so it
     * must match what bl_Banner last received through setViewUrls.
     */
    private List<AdvertResult> List_ads = new ArrayList<>();
    /**
     * Q&A rows for quizAdapter. They are replaced only when a non-empty response arrives; an empty
     * response hides the list but keeps the old rows here.
     */
    private List<DietitianResponce> mList = new ArrayList<>();
    /**
     * Knowledge items for knowledgeAdapter. The click listener also reads them to choose the
     * target page by kind and author.
     */
    List<KnowledgeResponce.ResultBean> mKnowledgeList = new ArrayList<>();

    private QuizAdapter quizAdapter = null;
    /**
     * Course grid items. The list is cleared on every successful lessons response with a body, and
     * the grid's click listener reads it by position.
     */
    List<HealthyClassResponce> mCourseList = new ArrayList<>();
    /**
     * True while a batch started by getUserInfo is outstanding. Only the lessons, Q&A and
     * dietitian callbacks set it back to false, so a new batch can start once any one of those
     * three has answered.
     */
    private boolean isGetting;
    private StudyModel mModel;

    /**
     * Stays true until the first onResume has run, so only loads triggered before then show the
     * loading indicator.
     */
    private boolean isfirstLoad = true;
    ClassHomeTypeAdapter typeAdapter;

    /**
     * Course types for typeAdapter. Once a type response with a body has been handled, index 0 is
     * the local home entry, and the strip's click listener relies on its isHome flag.
     */
    private ArrayList<HealthyClassTypeResponse> typeList = new ArrayList<>();
    private int height=640;
    private int ScrollUnm=0;


    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // view_state_bar serves as ImmersionBar's title bar so the header sits below the status
        // bar, and the status-bar text is drawn dark.
        ImmersionBar.with(this).titleBar(view_state_bar).statusBarDarkFont(true).init();
        rl_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToMessageCenter();
            }
        });
        rl_search_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is a web page under URLConfig.SFKR_WEB_URL_HOST, opened through
                // RouterHelper.openUrl.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
            }
        });
        bl_Banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Banner paths are relative, so each one is prefixed with a fixed image host
                // before loading, with an empty final argument.
                ImageLoaderUtils.getInstance().loadImage(context, imageView, "https://img.healthapp.example/" + path,"");
            }
        });
        // Taps are routed in a fixed order. An ad with a non-empty url opens that url. Otherwise,
        // an ad whose exParameters ask for a mini program opens the confirmation dialog. Any other
        // ad goes to RouterHelper.jumpUrl with its link code and parameters.
        bl_Banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(StringUtils.isEmpty(List_ads.get(position).getUrl())){
                    if(List_ads.get(position).getExParameters()!=null&&List_ads.get(position).getExParameters().getLinkToMinApp()){
                        EXparameters eXparameters=List_ads.get(position).getExParameters();
                        setXcxDialog(eXparameters.getOriginalId(),eXparameters.getPage(),eXparameters.getMinAppType());
                    }else {
                        RouterHelper.jumpUrl(List_ads.get(position).getLinkCode(), List_ads.get(position).getLinkParameters());
                    }
                }else{
                    RouterHelper.openUrl(List_ads.get(position).getUrl());
                }

            }
        });
        // Outline providers and clipping to an outline exist only from API 21, so older devices
        // keep square banner corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            bl_Banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dipToPx(getActivity(),8));
                }
            });
            bl_Banner.setClipToOutline(true);
        }
        // typeAdapter is built over typeList, which starts empty and is filled by the third
        // response callback.
        typeAdapter = new ClassHomeTypeAdapter(typeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type_list.setLayoutManager(linearLayoutManager);
        rv_type_list.setAdapter(typeAdapter);
        // The home entry opens the classroom home. Any other type opens the all-course list,
        // filtered by that type's name and id.
        typeAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (typeList.get(i).isHome()) {
                    RouterHelper.jumpToHealthyClassRoom();
                } else {
                    RouterHelper.jumpToAllCourse(typeList.get(i).getName(), typeList.get(i).getId());
                }
            }
        });
        // The section headers and the ask button open screens through RouterHelper; web screens
        // are fixed paths under URLConfig.SFKR_WEB_URL_HOST.
        rl_new_studio_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToHealthyClassRoom();
            }
        });
        ll_new_quiz_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/home");
            }
        });
        ll_study_dietitian_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/health-manager/list");
            }
        });
        img_study_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-add-or-edit");
            }
        });
        // The response callbacks call notifyDataSetChanged on the adapters that initRecycle
        // creates.
        initRecycle();
    }

    private void initRecycle() {
        // Two columns, with vertical scrolling disabled here and nested scrolling turned off
        // below, so the grid does not scroll on its own.
        rv_new_studio.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_new_studio.setFocusable(false);
        courseRAdapter = new CourseRAdapter(mCourseList);
        rv_new_studio.setNestedScrollingEnabled(false);
        rv_new_studio.setHasFixedSize(true);
        // Items are spaced 15dp apart; the 2 matches the grid's span count.
        rv_new_studio.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(15), 2));
        rv_new_studio.setAdapter(courseRAdapter);
        courseRAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The course detail page is opened with both the item's course id and its own id.
                RouterHelper.jumpToCourseDetail(mCourseList.get(i).getCourseId(), mCourseList.get(i).getId());
            }
        });

        rv_study_knowledge.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_study_knowledge.setFocusable(false);
        knowledgeAdapter = new KnowledgeAdapter(mKnowledgeList);
        rv_study_knowledge.setAdapter(knowledgeAdapter);
        // Kind 4 items are articles and open as a web page by item id. Every other kind opens
        // native video details; the second argument is true only when the id from
        // JK724Utils.getId() equals the item's author id.
        knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mKnowledgeList.get(position).getKind() == 4) {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/health-manager/article-details/" + mKnowledgeList.get(position).getItemId());
                } else {
                    if (!JK724Utils.getId().equals(mKnowledgeList.get(position).getAuthor().getAuthorId())) {
                        RouterHelper.jumpToVideoDetails(mKnowledgeList.get(position).getItemId(), false);
                    } else {
                        RouterHelper.jumpToVideoDetails(mKnowledgeList.get(position).getItemId(), true);
                    }
                }

            }
        });
        ll_study_knowledge_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToKnowledgeHome();
            }
        });


        // Unlike the two lists above, the Q&A list keeps the default vertical scrolling.
        rv_new_quiz.setLayoutManager(new LinearLayoutManager(getActivity()));
        quizAdapter = new QuizAdapter(mList);
        rv_new_quiz.setAdapter(quizAdapter);
        quizAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens the question details page for that row's question id.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-details/" + mList.get(position).getQuestionId());
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The model is built on the app's network API and attached to this fragment before any
        // callback is registered.
        mModel = new StudyModel(appComponent.getNetApi());
        mModel.attachView(this);
        // The seven callbacks are registered in the same order as the requests in getUserInfo;
        // each callback's retry branch re-issues the matching model call, which shows the pairing.
        // A requestCode of 0 is the success path in every callback.
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                // Clearing isGetting here lets the next getUserInfo call start a new batch as soon
                // as the lessons answer, even while other sections are still loading.
                isGetting = false;

                if (requestCode == 0) {
                    // view_state_bar is a bound view, so while it is null the callback skips all
                    // list and view updates.
                    if (resultBody != null && view_state_bar != null) {
                        List<HealthyClassResponce> list = (ArrayList<HealthyClassResponce>) resultBody;
                        // The list is cleared before refilling, so a null or empty response also
                        // removes old courses, and the section is then hidden.
                        mCourseList.clear();
                        if (list != null) {
                            if (!StringUtils.isEmptyList(list)) {
                                mCourseList.addAll(list);
                                ll_new_studio.setVisibility(View.VISIBLE);
                            } else {
                                ll_new_studio.setVisibility(View.GONE);
                            }
                        } else {
                            ll_new_studio.setVisibility(View.GONE);
                        }
                        courseRAdapter.notifyDataSetChanged();
                    }
                } else if (isRequest && mModel != null) {
                    isRequest = false;
                    mModel.getLearnHomeLessons();
                }
                // The loading indicator is turned off on every lessons response, whether it
                // succeeded or not.
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        List<AdvertResult> list;
                        // Banner ads arrive wrapped as getResult().getItems(). A null result or
                        // empty items leave List_ads empty, and the banner is hidden.
                        AdvertisResponse advertisResponse = (AdvertisResponse) resultBody;
                        AdvertisResponse.AdvertisListResult advertisListResult = advertisResponse.getResult();
                        List_ads.clear();
                        if (advertisListResult != null) {
                            list = advertisListResult.getItems();
                            if (!StringUtils.isEmptyList(list)) {
                                List_ads.addAll(list);
                            }
                        }
                        if (StringUtils.isEmptyList(List_ads)) {
                            bl_Banner.setVisibility(View.GONE);
                        } else {
                            // The click listener reads positions from List_ads, the same list
                            // passed here.
                            bl_Banner.setViewUrls(List_ads);
                            bl_Banner.setVisibility(View.VISIBLE);
                        }

                    }
                } else if (isRequest1 && mModel != null) {
                    isRequest1 = false;
                    mModel.getCollegeAds();
                }
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        // typeList is rebuilt with a local home entry first, so it always holds at
                        // least one item and the strip is shown whenever a success has a body. For
                        // example, three server types give four entries, with the home entry at
                        // index 0.
                        typeList.clear();
                        HealthyClassTypeResponse archiveTypeResponse = new HealthyClassTypeResponse();
                        archiveTypeResponse.setName("全部课程");
                        archiveTypeResponse.setHome(true);
                        typeList.add(archiveTypeResponse);

                        ArrayList<HealthyClassTypeResponse> list = (ArrayList<HealthyClassTypeResponse>) resultBody;
                        typeList.addAll(list);
                        rv_type_list.setVisibility(typeList.size() > 0 ? View.VISIBLE : View.GONE);
                        typeAdapter.notifyDataSetChanged();
                    } else {
                        rv_type_list.setVisibility(View.GONE);
                    }
                } else if (isRequest2 && mModel != null) {
                    isRequest2 = false;
                    mModel.getTypeList();
                }

            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                isGetting = false;
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        List<DietitianResponce> list = (ArrayList<DietitianResponce>) resultBody;
                        // Only a non-empty list replaces mList. An empty one hides the list and
                        // its more link but leaves the previous rows in mList.
                        if (!StringUtils.isEmptyList(list)) {
                            mList.clear();
                            if (!StringUtils.isEmptyList(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    DietitianResponce dietitianResponce = list.get(i);
                                    mList.add(dietitianResponce);
                                }
                            }
                            quizAdapter.notifyDataSetChanged();
                            rv_new_quiz.setVisibility(View.VISIBLE);
                            tv_new_quiz_list_more.setVisibility(View.VISIBLE);
                        } else {
                            rv_new_quiz.setVisibility(View.GONE);
                            tv_new_quiz_list_more.setVisibility(View.GONE);
                        }
                    } else {
                        rv_new_quiz.setVisibility(View.GONE);
                        tv_new_quiz_list_more.setVisibility(View.GONE);
                    }
                } else {
                    rv_new_quiz.setVisibility(View.GONE);
                    tv_new_quiz_list_more.setVisibility(View.GONE);
                    if (isRequest3 && mModel != null) {
                        isRequest3 = false;
                        mModel.getListFoDietitian();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                isGetting = false;
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        List<DietitianDataResponce> list = (ArrayList<DietitianDataResponce>) resultBody;
                        if (!StringUtils.isEmptyList(list)) {
                            // The dietitian rows are plain child views rather than adapter items,
                            // so old rows are removed before new ones are added.
                            ll_study_dietitian_list.removeAllViews();
                            if (!StringUtils.isEmptyList(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Only the first five dietitians get a row; for example, eight
                                    // results produce five rows, and the loop skips the rest.
                                    if (i < 5) {
                                        DietitianDataResponce dietitianResponce = list.get(i);
                                        // With a null parent, the layout_ attributes on the item
                                        // layout's root are not applied; addView later gives the
                                        // row the container's default layout params.
                                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_college_dietitian, null);
                                        ImageView img_college_pic = (ImageView) v.findViewById(R.id.img_college_pic);
                                        TextView tv_college_name = (TextView) v.findViewById(R.id.tv_college_name);
                                        TextView tv_college_context = (TextView) v.findViewById(R.id.tv_college_context);
                                        ImageView img_college_level = (ImageView) v.findViewById(R.id.img_college_level);
                                        int level = dietitianResponce.getDietitian().getLevel();
                                        // Levels 1 to 5 pick one of five badge icons. Any other
                                        // level leaves the badge image as the freshly inflated
                                        // layout defines it.
                                        switch (level) {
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
                                        // The avatar is loaded as a circle only when an image url
                                        // is present; otherwise the layout's own image stays.
                                        if (!StringUtils.isEmpty(dietitianResponce.getDietitian().getImgUrl())) {
                                            ImageLoaderUtils.getInstance().loadCircleImage(getActivity(), img_college_pic, dietitianResponce.getDietitian().getImgUrl(), R.drawable.studio_woman,"");
                                        }
                                        tv_college_name.setText(dietitianResponce.getDietitian().getName());
                                        tv_college_context.setText(dietitianResponce.getDietitian().getIntroduction());
                                        // Each row's listener holds its own dietitian, so a tap
                                        // opens that dietitian's manager home page by id.
                                        v.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/manager-home/" + dietitianResponce.getDietitian().getId());
                                            }
                                        });
                                        ll_study_dietitian_list.addView(v);
                                    }
                                }
                            }
                            // The section is shown whenever the list was non-empty, since at least
                            // one row was built.
                            ll_study_dietitian.setVisibility(View.VISIBLE);
                        } else {
                            ll_study_dietitian.setVisibility(View.GONE);
                        }
                    } else {
                        ll_study_dietitian.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-zero requestCode the section is hidden and getQuery is retried
                    // once.
                    ll_study_dietitian.setVisibility(View.GONE);
                    if (isRequest4 && mModel != null) {
                        isRequest4 = false;
                        mModel.getQuery();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        // Only the first ad of this response is used. Its image goes into
                        // img_ads_learn, and taps follow the same url, mini-program, link-code
                        // order as the banner.
                        AdvertisResponse advertisResponse = (AdvertisResponse) resultBody;
                        AdvertisResponse.AdvertisListResult advertisListResult = advertisResponse.getResult();
                        // A null result leaves img_ads_learn's visibility as it was.
                        if (advertisListResult != null) {
                            List<AdvertResult> list = advertisListResult.getItems();
                            if (!StringUtils.isEmptyList(list)) {
                                ImageLoaderUtils.getInstance().loadImage(getActivity(), img_ads_learn, list.get(0).getImageUrl(),"");
                                img_ads_learn.setVisibility(View.VISIBLE);
                                img_ads_learn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(StringUtils.isEmpty(list.get(0).getUrl())){
                                            if(list.get(0).getExParameters()!=null&&list.get(0).getExParameters().getLinkToMinApp()) {
                                                EXparameters eXparameters = list.get(0).getExParameters();
                                                setXcxDialog(eXparameters.getOriginalId(), eXparameters.getPage(),eXparameters.getMinAppType());
                                            }else{
                                                RouterHelper.jumpUrl(list.get(0).getLinkCode(),list.get(0).getLinkParameters());
                                            }
                                        }else {
                                            RouterHelper.openUrl(list.get(0).getUrl());
                                        }
                                    }
                                });
                            } else {
                                img_ads_learn.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (isRequest5 && mModel != null) {
                    // A failed promo request is retried once through getlearnHomeNewUserAds.
                    isRequest5 = false;
                    mModel.getlearnHomeNewUserAds();
                }
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object resultBody) {
                if (requestCode == 0) {
                    if (resultBody != null && view_state_bar != null) {
                        KnowledgeResponce knowledgeResponce = (KnowledgeResponce) resultBody;
                        List<KnowledgeResponce.ResultBean> list = knowledgeResponce.getItems();
                        // mKnowledgeList is cleared before refilling, so an empty or null item
                        // list removes old entries, and the section is hidden.
                        mKnowledgeList.clear();
                        if (!StringUtils.isEmptyList(list)) {
                            mKnowledgeList.addAll(list);
                            ll_study_knowledge.setVisibility(View.VISIBLE);
                        } else {
                            ll_study_knowledge.setVisibility(View.GONE);
                        }
                        knowledgeAdapter.notifyDataSetChanged();
                    } else if (view_state_bar != null) {
                        ll_study_knowledge.setVisibility(View.GONE);
                    }
                } else if (isRequest6 && mModel != null) {
                    isRequest6 = false;
                    mModel.getMaterialsAll();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After mModel is nulled, both the callbacks and getUserInfo check mModel before
        // requesting, so a late response starts no new request.
        if (mModel != null) {
            mModel.onDestory();
            mModel = null;
        }
    }

    /**
     * There is one flag per section, in the order of getUserInfo's calls: isRequest for lessons
     * through isRequest6 for materials. Each flag allows a single retry after a non-zero
     * requestCode and is never set back to true.
     */
    private boolean isRequest = true;
    private boolean isRequest1 = true;
    private boolean isRequest2 = true;
    private boolean isRequest3 = true;
    private boolean isRequest4 = true;
    private boolean isRequest5 = true;
    private boolean isRequest6 = true;

    /**
     * isShow only decides whether the loading indicator appears. The requests go out whenever no
     * batch is in flight.
     */
    private void getUserInfo(boolean isShow) {
        if (!isGetting) {
            if (isShow) {
                showLoadding(true);
            }
            isGetting = true;
            if (mModel != null) {
                // The seven requests are issued back to back without waiting; each section is
                // filled by its own callback.
                mModel.getLearnHomeLessons();
                mModel.getCollegeAds();
                mModel.getTypeList();
                mModel.getListFoDietitian();
                mModel.getQuery();
                mModel.getlearnHomeNewUserAds();
                mModel.getMaterialsAll();
            }
        }
    }

    /**
     * Shows or hides tv_message_sum; callers pass a View visibility constant such as View.GONE.
     */
    public void setNumVisibility(int visibility) {
        tv_message_sum.setVisibility(visibility);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads every section. isGetting stops this call and onResume from
        // starting overlapping batches.
        if (isVisibleToUser) {
            getUserInfo(isfirstLoad);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sections reload on each resume, and the loading indicator appears only the first time.
        getUserInfo(isfirstLoad);
        isfirstLoad = false;
    }

    /**
     * An IWXAPI is created from the activity on every call. minAppType 0 sets miniprogramType 2
     * and 1 sets 0; any other value leaves the request's default type.
     */
    public void launchMiniProgram(String username, String path, int minAppType) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径
        // 可选打开 开发版，体验版和正式版
        if (minAppType == 0) {
            req.miniprogramType = 2;
        } else if (minAppType == 1) {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }

    /**
     * A confirmation dialog with no title and no close icon. The right button launches the mini
     * program with the given id, path and type and then dismisses; the left button only dismisses.
     */
    private void setXcxDialog(final String username, String path, final int minAppType) {
        final A_CustomAlertDialog builder = new A_CustomAlertDialog(getActivity());
        builder.setTitle(null);
        builder.setMessage("即将打开“更健康平台”小程序");
        builder.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMiniProgram(username, path, minAppType);
                builder.dismiss();
            }
        });
        builder.setIvCloseVis(View.GONE);
        builder.show();
    }

    /**
     * Each item is drawn through its own ViewHolder, which ButterKnife binds in its constructor;
     * convert only forwards the item to bindData.
     */
    class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeAdapter.ViewHolder> {
        public KnowledgeAdapter(List<KnowledgeResponce.ResultBean> data) {
            super(R.layout.item_study_konwledge, data);
        }

        @Override
        protected void convert(ViewHolder helper, KnowledgeResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.img_item_study_knowledge_name)
            TextView img_item_study_knowledge_name;//文章作者名称

            @BindView(R.id.img_item_study_knowledge_pv)
            TextView img_item_study_knowledge_pv;//文章阅读数

            @BindView(R.id.img_item_study_knowledge_head)
            ImageView img_item_study_knowledge_head;//文章作者头像

            @BindView(R.id.tv_item_study_knowledge_title)
            TextView tv_item_study_knowledge_title;//文章标题

            @BindView(R.id.iv_item_study_knowledge_img)
            ImageView iv_item_study_knowledge_img;//文章图片

            @BindView(R.id.tv_study_knowledge_title)
            TextView tv_study_knowledge_title;//视频标题

            @BindView(R.id.img_study_knowledge_pic)
            ImageView img_study_knowledge_pic;//视频作者头像

            @BindView(R.id.tv_study_knowledge_name)
            TextView tv_study_knowledge_name;//视频作者名称

            @BindView(R.id.tv_study_knowledge_pv)
            TextView tv_study_knowledge_pv;//视频阅读数

            @BindView(R.id.img_study_knowledge_video)
            ImageView img_study_knowledge_video;//视频图片

            @BindView(R.id.ll_video_item)
            LinearLayout ll_video_item;

            @BindView(R.id.ll_item)
            LinearLayout ll_item;

            @BindView(R.id.fl_img)
            FrameLayout fl_img;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }

            public void bindData(KnowledgeResponce.ResultBean item) {
                // Both branches set the visibility of both layouts, because a reused holder may
                // have shown the other kind before.
                if (item.getKind() == 4) {
                    ll_video_item.setVisibility(View.GONE);
                    ll_item.setVisibility(View.VISIBLE);
                    // The cover frame is hidden when there is no cover url, so a reused holder
                    // does not keep showing a previous item's frame.
                    if(!StringUtils.isEmpty(item.getItemCover())) {
                        ImageLoaderUtils.getInstance().loadImage(getActivity(), iv_item_study_knowledge_img, item.getItemCover(),"240_135");
                        fl_img.setVisibility(View.VISIBLE);
                    }else{
                        fl_img.setVisibility(View.GONE);
                    }
                    tv_item_study_knowledge_title.setText(item.getItemName());
                    img_item_study_knowledge_name.setText(item.getAuthor().getName());
                    // For example, a read count of 120 gives "120  阅读" here, with two spaces, and
                    // "120 阅读" in the video branch.
                    img_item_study_knowledge_pv.setText(item.getReadCount() + "  阅读");
                    ImageLoaderUtils.getInstance().loadCircleImage(getActivity(), img_item_study_knowledge_head, item.getAuthor().getHeadImageUrl(), R.drawable.studio_woman,"");
                } else {
                    ll_item.setVisibility(View.GONE);
                    ll_video_item.setVisibility(View.VISIBLE);
                    // The video branch loads the cover and avatar without checking the url first.
                    ImageLoaderUtils.getInstance().loadImage(getActivity(), img_study_knowledge_video, item.getItemCover(),"");
                    ImageLoaderUtils.getInstance().loadCircleImage(getActivity(), img_study_knowledge_pic, item.getAuthor().getHeadImageUrl(), R.drawable.studio_woman,"");
                    tv_study_knowledge_title.setText(item.getItemName());
                    tv_study_knowledge_name.setText(item.getAuthor().getName());
                    tv_study_knowledge_pv.setText(item.getReadCount() + " 阅读");
                }
            }
        }
    }

    /**
     * Q&A rows are drawn from DietitianResponce items; convert forwards each one to its holder's
     * bindData.
     */
    class QuizAdapter extends BaseQuickAdapter<DietitianResponce, QuizAdapter.ViewHolder> {

        public QuizAdapter(List<DietitianResponce> data) {
            super(R.layout.item_college_quiz, data);
        }

        @Override
        protected void convert(ViewHolder helper, DietitianResponce item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.tv_college_quiz_title)
            TextView tvTitle;

            @BindView(R.id.tv_college_quiz_sum)
            TextView tv_college_quiz_sum;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }

            public void bindData(DietitianResponce item) {
                tvTitle.setText(item.getQuestionTitle());
                // For example, 15 views and 3 answers render as "15阅读 | 3回答".
                tv_college_quiz_sum.setText(item.getQuestionPV() + "阅读" + " | " + item.getAnswerQty() + "回答");

            }
        }
    }
}
