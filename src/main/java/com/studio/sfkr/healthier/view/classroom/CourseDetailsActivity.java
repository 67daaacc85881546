/*
 * Shows one course with its title, HTML introduction and lecturer strip, a horizontal lesson
 * catalogue, a bottom-sheet lesson list and a video player for the chosen lesson. onCreate binds
 * the views and injects the route extras courseId and lessonsId, then initView starts two
 * independent requests: getDetailData fills the header, introduction and lecturers, and
 * getCourseList fills lessonsList and picks the lesson to show. Both lesson adapters are built
 * over lessonsList, and selectLessons points at the element currently shown, whose overlay widgets
 * setLessonsData switches by purchase state and cost type. Tapping the cover fetches STS
 * credentials before playback, pausing or finishing reports watched seconds back, and the dialog's
 * buy mode totals the selected paid lessons and routes their ids to the purchase page.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.CourseDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PayResultEvent;
import com.studio.sfkr.healthier.common.net.support.bean.StsCredentResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.ui.RecycleViewDivider;
import com.studio.sfkr.healthier.common.ui.ShowMoreView;
import com.studio.sfkr.healthier.common.util.CalcUtils;
import com.studio.sfkr.healthier.common.util.CleanLeakUtils;
import com.studio.sfkr.healthier.common.util.CourseDetailShareDialog;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebView;
import com.studio.sfkr.healthier.view.classroom.adapter.DialogLessonsAdapter;
import com.studio.sfkr.healthier.view.classroom.adapter.LessonsCatalogueAdapter;
import com.studio.sfkr.healthier.view.classroom.adapter.LessonsTeacherAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//课程详情
@SuppressLint("SetJavaScriptEnabled")
public class CourseDetailsActivity extends BaseActivity {

    /**
     * Injected route extra that getDetailData and getCourseList both send, so it has to be set
     * before initView starts those requests.
     */
    @Autowired
    String courseId;
    /**
     * Id of the lesson to select first. getCourseList compares each lesson's id against it and, on
     * a reload, replaces it with the id of the lesson currently shown.
     */
    @Autowired
    String lessonsId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.mAliyunVodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.iv_cover_img)
    ImageView iv_cover_img;
    @BindView(R.id.rl_video_bg)
    RelativeLayout rl_video_bg;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_playing)
    LinearLayout ll_playing;
    @BindView(R.id.tv_c_title)
    TextView tv_c_title;
    @BindView(R.id.tv_video_price)
    TextView tv_video_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.iv_count)
    ImageView iv_count;
    @BindView(R.id.tv_play_count)
    TextView tv_play_count;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.bwv_web)
    BridgeWebView bwv_web;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rv_teacher_list;
    @BindView(R.id.rv_lessons_list)
    RecyclerView rv_lessons_list;
    @BindView(R.id.tv_lessons_num)
    TextView tv_lessons_num;
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @BindView(R.id.rv_d_lessons)
    RecyclerView rv_d_lessons;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.rl_dh)
    RelativeLayout rl_dh;
    @BindView(R.id.tv_d_lessons_sum)
    TextView tv_d_lessons_sum;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;
    @BindView(R.id.iv_all_select)
    ImageView iv_all_select;
    @BindView(R.id.tv_sure_exchange)
    TextView tv_sure_exchange;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.v_dialog_bottom)
    View v_dialog_bottom;
    @BindView(R.id.v_bottom)
    View v_bottom;
    /**
     * The catalogue strip and the dialog list both render lessonsList, so each change to a
     * lesson's select or buySelect flag is followed by notifying both adapters.
     */
    LessonsTeacherAdapter teacherAdapter;
    LessonsCatalogueAdapter catalogueAdapter;
    DialogLessonsAdapter lessonsAdapter;
    private List<CourseDetailsResponce.LecturersBean> teacherList = new ArrayList<>();
    /**
     * Cleared and refilled on each getCourseList success, and changed in place through the select
     * and buySelect flags; selectLessons normally refers to one of its elements.
     */
    private List<HealthyClassResponce> lessonsList = new ArrayList<>();
    /**
     * Holds the requests subscribed with doOnSubscribe so onDestroy can cancel them. The
     * play-count, purchase and learn-duration requests are not added to it.
     */
    private CompositeDisposable manager;
    private NetApi netApi;
    private Handler mHandler;
    private boolean isOpenedDietitian;
    private CourseDetailShareDialog shareDialog;
    private WeixinShareReceiver wxReceiver;
    /**
     * Lesson currently shown, set only by setLessonsData. It stays null until the lesson list or a
     * click supplies one, which is why the share, buy and play handlers check it.
     */
    HealthyClassResponce selectLessons;
    /**
     * Select-all toggle for buy mode, flipped on each tap of the select-all icon or text.
     */
    private boolean isAllSelect = false;
    private A_ApplyStudioDialog studiodialog;
    /**
     * Share payload with the keys title, desc, img and url. It is rebuilt when the share icon is
     * tapped and read later by sendToWX and copyText.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Number of selected purchasable lessons from the last calculatePrice run; the confirm button
     * checks it before building the purchase list.
     */
    private int totalNum = 0;
    /**
     * Course title kept from the detail response and used as the dialog header when the dialog
     * opens in catalogue mode.
     */
    String className;
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * The value -1 means the strip has not been scrolled yet, so setListScroll treats the next
     * call as the first one.
     */
    private int lastScrollPosition = -1;//上次recycleView滑动的位置
    /**
     * True when at least one lesson is neither purchased nor free. updatePlayerViewMode reads it
     * to decide whether to show the buy bar rl_dh again when the screen returns to portrait.
     */
    private boolean isGONE = false;

    /**
     * Supplies netApi and a fresh CompositeDisposable. The requests fired from initView use both,
     * so they must exist before it runs.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        ButterKnife.bind(this);
        // Injection happens after view binding and before initView, because initView sends
        // requests with courseId straight away.
        RouterHelper.inject(this);
        // Paired with the unregister call at the end of onDestroy; onMessageEvent only receives
        // events while this registration holds.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        mAliyunVodPlayerView.setTitleBarCanShow(false);
        initView();
    }

    /**
     * Attaches the three adapters while their lists are still empty and installs the click
     * handlers and player listeners. It then configures the web view, fires the detail and lesson
     * requests and registers the share receiver. The requests are asynchronous, and each one
     * notifies its adapter when data arrives.
     */
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.matter_share);
        mHandler = new Handler();
        isOpenedDietitian = (Boolean) SPUtil.getParam(this, "isOpenedDietitian", false);
        studiodialog = new A_ApplyStudioDialog(this);
        teacherAdapter = new LessonsTeacherAdapter(
                teacherList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_teacher_list.setLayoutManager(manager);
        rv_teacher_list.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A lecturer who has a dietitian id opens that dietitian's home page; otherwise
                // the lecturer's details page opens, keyed by lecturer id.
                if (!TextUtils.isEmpty(teacherList.get(position).getDietitianId())) {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/manager-home/" + teacherList.get(position).getDietitianId() + "?navIndex=3");
                } else {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/course/lecturer-details/" + teacherList.get(position).getLecturerId());
                }
            }
        });
        catalogueAdapter = new LessonsCatalogueAdapter(
                lessonsList);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_lessons_list.setLayoutManager(manager1);
        rv_lessons_list.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the lesson that is already selected does nothing. Otherwise the
                // selection moves, the player stops and is hidden, and the cover comes back, so
                // the new lesson only plays after another tap on the cover.
                if (!lessonsList.get(position).isSelect()) {
                    for (HealthyClassResponce lesson : lessonsList) {
                        lesson.setSelect(false);
                    }
                    lessonsList.get(position).setSelect(true);
                    rl_video_bg.setVisibility(View.VISIBLE);
                    iv_cover_img.setVisibility(View.VISIBLE);
                    mAliyunVodPlayerView.setVisibility(View.INVISIBLE);
                    mAliyunVodPlayerView.onStop();
                    setLessonsData(lessonsList.get(position));
                    catalogueAdapter.notifyDataSetChanged();
                    // lessonsAdapter is created further down in initView. This listener only runs
                    // on a click, and by then it exists.
                    lessonsAdapter.notifyDataSetChanged();
                    // Keeps the catalogue strip and the dialog list scrolled to the new selection.
                    setListScroll(position);
                    rv_d_lessons.scrollToPosition(position);
                }
            }
        });
        lessonsAdapter = new DialogLessonsAdapter(
                lessonsList, false);
        rv_d_lessons.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 0.5dp divider, converted to pixels, between the rows of the dialog list.
        rv_d_lessons.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtil.dipToPx(this, 0.5f), getResources().getColor(R.color.color_d8d8d8)));
        rv_d_lessons.setAdapter(lessonsAdapter);
        // lessonsAdapter.isBuy() picks the branch. tv_exchange switches the dialog into buy mode
        // with setBuy(true), and tv_lessons_num switches it back with setBuy(false).
        lessonsAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In buy mode a click toggles that lesson's buySelect flag and recomputes the
                // total. Purchased lessons and costType 0 lessons are ignored, so they never enter
                // the count.
                if (lessonsAdapter.isBuy()) {
                    if (lessonsList.get(position).isIsPurchased() || lessonsList.get(position).getCostType() == 0) {
                        //防止选中已购买或者免费课程
                        return;
                    }
                    boolean buySelect = lessonsList.get(position).isBuySelect();
                    lessonsList.get(position).setBuySelect(!buySelect);
                    calculatePrice();
                    lessonsAdapter.notifyDataSetChanged();
                } else {
                    // In catalogue mode a click acts like a catalogue-strip click. It also closes
                    // the dialog and puts the bottom bar back to its non-buy state, with the
                    // exchange button shown and the buy bar hidden.
                    if (!lessonsList.get(position).isSelect()) {
                        for (HealthyClassResponce lesson : lessonsList) {
                            lesson.setSelect(false);
                        }
                        lessonsList.get(position).setSelect(true);
                        rl_video_bg.setVisibility(View.VISIBLE);
                        iv_cover_img.setVisibility(View.VISIBLE);
                        mAliyunVodPlayerView.setVisibility(View.INVISIBLE);
                        mAliyunVodPlayerView.onStop();
                        setLessonsData(lessonsList.get(position));
                        catalogueAdapter.notifyDataSetChanged();
                        lessonsAdapter.notifyDataSetChanged();
                        setListScroll(position);
                        rv_d_lessons.scrollToPosition(position);
                        rl_dialog.setVisibility(View.GONE);
                        tv_exchange.setVisibility(View.VISIBLE);
                        ll_buy.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Both listeners reach the activity only through a WeakReference, so the player does not
        // keep a destroyed activity reachable.
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        setWebView();
        getDetailData();
        getCourseList();
        wxReceiver = new WeixinShareReceiver();
        // Receives broadcasts with the action ShareActivity and shows the share-success dialog;
        // onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
        shareDialog = new CourseDetailShareDialog(this);
    }

    /**
     * Recomputes the buy total from the buySelect flags over lessonsList, skipping purchased and
     * costType 0 lessons. canBuy counts the purchasable lessons, and when all of them are selected
     * the select-all icon turns on. Example: three purchasable lessons, two of them selected at 10
     * points and 5.5 yuan each, give totalNum 2, 20 points and 11 yuan, so the label shows both
     * parts.
     */
    private void calculatePrice() {
        double totalPrice = 0;
        int canBuy = 0;
        int totalPoint = 0;
        // This local shadows the field; it is copied into the field below so the confirm button
        // sees the latest count.
        int totalNum = 0;
        for (HealthyClassResponce resultBean : lessonsList) {
            if (resultBean.isIsPurchased() || resultBean.getCostType() == 0) {
                //防止计算已购买或者免费课程
                continue;
            }
            canBuy++;
            if (resultBean.isBuySelect()) {
                totalNum++;
                totalPoint += resultBean.getPoints();
                // The decimal yuan prices are summed with CalcUtils.add rather than plain
                // addition.
                totalPrice = CalcUtils.add(totalPrice, resultBean.getPriceInYuan());
            }
        }
        this.totalNum = totalNum;
        // With nothing selected the price is cleared, the button loses its count and the
        // select-all icon resets, and the method returns before any price label is built.
        if (totalNum == 0) {
            tv_price.setText("");
            tv_sure_exchange.setText("确认购买");
            iv_all_select.setImageResource(R.mipmap.ic_unselect);
            return;
        } else {
            if (canBuy == totalNum) {
                iv_all_select.setImageResource(R.mipmap.ic_select);
            }
        }
        // The label depends on which parts are non-zero: points plus yuan, neither (shown as
        // free), points only, or yuan only.
        if (totalPoint > 0 && totalPrice > 0) {
            tv_price.setText(totalPoint + "积分+" + FormatData.format(totalPrice) + "元");
        } else if (totalPoint == 0 && totalPrice == 0) {
            tv_price.setText("免费");
        } else if (totalPoint > 0) {
            tv_price.setText(totalPoint + "积分");
        } else {
            tv_price.setText(FormatData.format(totalPrice) + "元");
        }
        // The confirm button carries the selected count; two selections show 2 in brackets.
        tv_sure_exchange.setText("确定购买(" + totalNum + ")");
    }

    /**
     * 详情信息
     */
    private void getDetailData() {
        // Runs on the IO scheduler and delivers on the main thread, so the success callback can
        // update views. The subscription goes into manager so onDestroy can cancel it.
        netApi.getCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<CourseDetailsResponce>() {
                    @Override
                    public void onNextSuccess(CourseDetailsResponce bean) {
                        if (bean != null) {
                            // The title is kept in className for the dialog header used by
                            // tv_lessons_num.
                            className = bean.getTitle();
                            tvTitle.setText(bean.getMultilevelCategoryName());
                            tv_class_name.setText(bean.getTitle());
                            tv_dialog_title.setText(bean.getTitle());
                            if (!TextUtils.isEmpty(bean.getBriefIntroduction())) {
                                // With a null base URL the page loads as about:blank; getHtmlData
                                // wraps the fragment in a full page.
                                bwv_web.loadDataWithBaseURL(null, getHtmlData(bean.getIntroduction()), "text/html", "utf-8", null);
                            }
                            // The list is cleared even when no lecturers come back, so a repeated
                            // response never leaves earlier lecturers on screen.
                            teacherList.clear();
                            if (bean.getLecturers() != null && bean.getLecturers().size() > 0) {
                                teacherList.addAll(bean.getLecturers());
                            }
                            teacherAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Scrolls the catalogue strip so that a neighbour of the selection stays visible on the side
     * the user is moving towards. On the first call it shows the item before the selection. Moving
     * right shows the item after it, or the selection itself if it is the last. Moving left or
     * staying shows the item before it, with 0 as the lowest value. Example with 8 lessons: last
     * 2, select 5 scrolls to 6; then select 3 scrolls to 2.
     */
    private void setListScroll(int selectPosition) {
        int position = 0;
        if (lastScrollPosition == -1) {
            if (selectPosition > 0) {
                position = selectPosition - 1;
            }
        } else {
            if (lastScrollPosition < selectPosition) {
                if (selectPosition == (lessonsList.size() - 1)) {
                    position = selectPosition;
                } else {
                    position = selectPosition + 1;
                }
            } else {
                if (selectPosition > 0) {
                    position = selectPosition - 1;
                }
            }
        }
        rv_lessons_list.scrollToPosition(position);
        // Stored so the next call can tell which way the selection moved.
        lastScrollPosition = selectPosition;
    }

    /**
     * 列表
     */
    private void getCourseList() {
        // Reloads every lesson of courseId and rebuilds the selection, the buy bar and the shown
        // lesson. It runs at start, after a payment event and after a purchase reply, so repeating
        // it has to give the same state.
        netApi.getCourseLessonsList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<HealthyClassResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyClassResponce> bean) {
                        // Cleared before the null check. A null or empty response therefore leaves
                        // both adapters empty after the notify calls at the end.
                        lessonsList.clear();
                        int position = 0;
                        int num = 0;
                        if (bean != null && bean.size() > 0) {
                            lessonsList.addAll(bean);
                            tv_lessons_num.setText(lessonsList.size() + "节");
                            tv_d_lessons_sum.setText("共" + lessonsList.size() + "节课程");
                            // On a reload the lesson currently shown takes precedence over the
                            // original route lessonsId, which keeps the user on the same lesson
                            // after buying.
                            if (selectLessons != null) {
                                lessonsId = selectLessons.getId();

                            }
                            for (int i = 0; i < lessonsList.size(); i++) {
                                // Exactly the matching lesson is marked selected. num counts the
                                // lessons the user can already watch, meaning purchased or
                                // costType 0.
                                if (lessonsList.get(i).getId().equals(lessonsId)) {
                                    lessonsList.get(i).setSelect(true);
                                    position = i;
                                } else {
                                    lessonsList.get(i).setSelect(false);
                                }
                                if (lessonsList.get(i).isIsPurchased() || lessonsList.get(i).getCostType() == 0) {
                                    num++;
                                }
                            }
                            // position stays 0 when no id matched, so the first lesson becomes the
                            // selection. If lesson 0 did match, this only sets its flag again.
                            if (position == 0) {
                                lessonsList.get(position).setSelect(true);
                            }
                            // If every lesson is already watchable, the buy bar and its spacers
                            // are hidden and isGONE is false; otherwise they are shown. Example: 5
                            // lessons, 2 purchased and 1 free, give num 3, so the bar stays.
                            if (num == lessonsList.size()) {
                                isGONE = false;
                                rl_dh.setVisibility(View.GONE);
                                v_bottom.setVisibility(View.GONE);
                                v_dialog_bottom.setVisibility(View.GONE);
                            } else {
                                isGONE = true;
                                rl_dh.setVisibility(View.VISIBLE);
                                v_bottom.setVisibility(View.VISIBLE);
                                v_dialog_bottom.setVisibility(View.VISIBLE);
                            }
                            // A fresh list always returns to the cover state with the player
                            // hidden, so playback needs a new tap.
                            rl_video_bg.setVisibility(View.VISIBLE);
                            iv_cover_img.setVisibility(View.VISIBLE);
                            mAliyunVodPlayerView.setVisibility(View.INVISIBLE);
                            // bean.get(position) is the same object that was just added to
                            // lessonsList, so selectLessons refers into the shared list.
                            setLessonsData(bean.get(position));
                            setListScroll(position);
                            rv_d_lessons.scrollToPosition(position);
                        }
                        catalogueAdapter.notifyDataSetChanged();
                        lessonsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * 点击播放
     */
    private void getPlayFrequency(String id) {
        // Reports one play of the lesson. The reply is ignored, and the subscription is not added
        // to manager.
        netApi.getPlayFrequency(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse bean) {

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * 字符串证书 视频播放
     */
    private void getStsCredentials(String VideoId, String url, String title) {
        // Fetches temporary credentials. On success it hands the player a video-id source built
        // from them, turns on autoplay and hides the cover. It is only reached from the cover or
        // resume-bar click, after that handler has checked that the lesson is purchased or free.
        netApi.getStsCredentials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<StsCredentResponce>() {
                    @Override
                    public void onNextSuccess(StsCredentResponce bean) {
                        showLoadding(false);
                        StsCredentResponce.ResultBean credentials = bean.getResult();
                        // With no result object nothing happens: the cover stays up and no play is
                        // counted.
                        if (credentials != null) {
                            AliyunVidSts vidSts = new AliyunVidSts();
                            vidSts.setVid(VideoId);
                            vidSts.setAcId(credentials.getAccessKeyId());
                            vidSts.setAkSceret(credentials.getAccessKeySecret());
                            vidSts.setSecurityToken(credentials.getSecurityToken());
                            vidSts.setTitle(TextUtils.isEmpty(title) ? " " : title);//视频title，必须设置！
                            mAliyunVodPlayerView.setVidSts(vidSts);
                            mAliyunVodPlayerView.setCoverUri(url);
                            // The control bar is off while the source and visibility are set, and
                            // it is switched back on once the player view is visible.
                            mAliyunVodPlayerView.setControlBarCanShow(false);
                            mAliyunVodPlayerView.setAutoPlay(true);
                            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                            mAliyunVodPlayerView.setControlBarCanShow(true);
                            // Playback resumes only when the saved seconds are strictly between 0
                            // and the video length; an unstarted or finished lesson plays from the
                            // beginning. The seek is delayed by 1000 ms after playback starts.
                            if (selectLessons.getLessonLearnDuration() > 0 && selectLessons.getLessonLearnDuration() < (int) selectLessons.getVideo().getDuration()) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The user may switch lessons during the delay, so the
                                        // seek runs only if the selected lesson still has this
                                        // video id. Example: 95 saved seconds seek to 95000 ms.
                                        if (selectLessons.getVideo().getVideoId().equals(VideoId)) {
                                            int i = selectLessons.getLessonLearnDuration() * 1000;
                                            mAliyunVodPlayerView.seekTo(i);
                                        }
                                    }
                                }, 1000);
                            }
                            rl_video_bg.setVisibility(View.GONE);
                            iv_cover_img.setVisibility(View.GONE);
                            // A play is counted only after the credentials arrive, and it is
                            // counted for the lesson selected at that moment.
                            getPlayFrequency(selectLessons.getId());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showToast("网络错误");
                    }
                });
    }

    /**
     * 兑换课程
     */
    private void buyCourseLesson(List<String> list, int point) {
        // Sends the lesson ids and the point amount in one map. The success callback does nothing;
        // only the error path with code "204" shows the success toast, clears the price and
        // reloads the list.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("courseLessonIds", list);
        parms.put("points", point);

        netApi.buyCourseLesson(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse bean) {

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        if ("204".equals(errorResult.getCode())) {
                            showToast("购买成功");
                            tv_price.setText("");
                            getCourseList();
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN lets the handler update views. A non-null payment result clears the price
     * and reloads the lessons, so their purchased flags update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event) {
        // 支付结果返回后刷新课程列表
        if (event != null) {
            tv_price.setText("");
            getCourseList();
        }
    }

    /**
     * Makes resultBean the current lesson and sets the overlay widgets for its state. Purchased
     * and costType 0 lessons show the play icon and study status, plus a resume bar when progress
     * is partway through the video. Unpurchased paid lessons (costType 1 points, 2 yuan, 3 both)
     * show the price and the buy button instead. A null lesson changes nothing.
     */
    private void setLessonsData(HealthyClassResponce resultBean) {
        if (resultBean != null) {
            selectLessons = resultBean;
            tv_c_title.setText(resultBean.getTitle());
            // A play count of zero hides both the counter icon and its text.
            if (resultBean.getPlayFrequency() == 0) {
                iv_count.setVisibility(View.GONE);
                tv_play_count.setVisibility(View.GONE);
            } else {
                iv_count.setVisibility(View.VISIBLE);
                tv_play_count.setVisibility(View.VISIBLE);
                tv_play_count.setText("" + resultBean.getPlayFrequency());
            }
            // setUI arguments, in order: play icon, hint, buy button, type label, study label.
            if (resultBean.isIsPurchased()) {
                if (resultBean.isIsLearnFinished()) {
                    setUI(View.VISIBLE, View.GONE, View.GONE, View.INVISIBLE, View.VISIBLE);
                    tv_study.setText("已学完");
                } else {
                    setUI(View.VISIBLE, View.GONE, View.GONE, View.INVISIBLE, View.VISIBLE);
                    // The resume bar replaces the play icon only when the saved seconds are
                    // strictly between 0 and the video duration. Example: 95 of 600 seconds shows
                    // the bar with 95 seconds formatted by TimeUtils.
                    if (selectLessons.getLessonLearnDuration() > 0 && selectLessons.getLessonLearnDuration() < (int) selectLessons.getVideo().getDuration()) {
                        iv_play.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.VISIBLE);
                        ll_playing.setVisibility(View.VISIBLE);
                        tv_hint.setText("上次播放到" + TimeUtils.getPlayTimeRange(selectLessons.getLessonLearnDuration()));
                    } else {
                        ll_playing.setVisibility(View.GONE);
                    }
                    tv_study.setText("未学完");
                }
            } else {
                if (resultBean.getCostType() == 0) {
                    if (resultBean.isIsLearnFinished()) {
                        setUI(View.VISIBLE, View.GONE, View.GONE, View.INVISIBLE, View.VISIBLE);
                        tv_study.setText("已学完");
                    } else {
                        // A free lesson with no last play time counts as never started and shows
                        // the free label instead of study status.
                        if (TextUtils.isEmpty(resultBean.getLastPlayTime())) {
                            //免费
                            setUI(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                            tv_type.setText("免费");
                        } else {
                            setUI(View.VISIBLE, View.GONE, View.GONE, View.INVISIBLE, View.VISIBLE);
                            if (selectLessons.getLessonLearnDuration() > 0 && selectLessons.getLessonLearnDuration() < (int) selectLessons.getVideo().getDuration()) {
                                iv_play.setVisibility(View.GONE);
                                tv_hint.setVisibility(View.VISIBLE);
                                ll_playing.setVisibility(View.VISIBLE);
                                tv_hint.setText("上次播放到" + TimeUtils.getPlayTimeRange(selectLessons.getLessonLearnDuration()));
                            } else {
                                ll_playing.setVisibility(View.GONE);
                            }
                            tv_study.setText("未学完");
                        }
                    }
                } else if (resultBean.getCostType() == 1) {
                    //积分
                    setUI(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                    tv_hint.setText("观看完整课程，请购买");
                    tv_type.setText(resultBean.getPoints() + "积分");
                    tv_video_price.setText(resultBean.getPoints() + "积分购买");
                } else if (resultBean.getCostType() == 2) {
                    //人民币
                    setUI(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                    tv_hint.setText("观看完整课程，请购买");
                    tv_type.setText(FormatData.format(resultBean.getPriceInYuan()) + "元");
                    tv_video_price.setText(FormatData.format(resultBean.getPriceInYuan()) + "元购买");
                } else if (resultBean.getCostType() == 3) {
                    //积分+人民币
                    setUI(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                    tv_hint.setText("观看完整课程，请购买");
                    tv_type.setText(resultBean.getPoints() + "积分+" + FormatData.format(resultBean.getPriceInYuan()) + "元");
                    tv_video_price.setText(resultBean.getPoints() + "积分+" + FormatData.format(resultBean.getPriceInYuan()) + "元购买");
                }
            }
            // Autoplay is turned off each time a lesson with a video becomes current, so switching
            // lessons never starts playback by itself. The cover image is loaded into the overlay.
            if (resultBean.getVideo() != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                ImageLoaderUtils.getInstance().loadImage(mContext, iv_cover_img, resultBean.getVideo().getCoverUrl(), "750_420");
            }
        }
    }

    /**
     * Sets the five overlay widgets in one place: play icon, hint text, buy button, type label and
     * study label. The parameter names do not limit the values passed in. The resume bar is always
     * hidden, so callers that need it must show it after this call.
     */
    private void setUI(int visibility, int gone, int gone2, int visibility2, int visibility3) {
        iv_play.setVisibility(visibility);
        tv_hint.setVisibility(gone);
        tv_video_price.setVisibility(gone2);
        tv_type.setVisibility(visibility2);
        tv_study.setVisibility(visibility3);
        ll_playing.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player's onKeyDown returns false, this method returns false without calling
        // super, so the activity's own key handling is skipped for that key.
        if (mAliyunVodPlayerView != null
                && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A focus change also reapplies the layout, so coming back from another window restores
        // the portrait or landscape sizing.
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    protected void onDestroy() {
        // Tears down the share receiver, the share dialog, pending requests, the player, handler
        // callbacks and the EventBus registration.
        super.onDestroy();

        //防止activity销毁后receive接收到广播再次打开dialog
        unregisterReceiver(wxReceiver);

        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        // Drops the delayed seek posted in getStsCredentials, so it cannot run after the player
        // has been released.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据屏幕方向更新播放器布局
     */
    private void updatePlayerViewMode() {
        // Portrait: leaves fullscreen, sizes the player, the cover container and a visible cover
        // to a 16:9 box of the screen width, and shows the header again, plus the buy bar when
        // isGONE is set. Landscape: makes those views fill the window, hides the header and the
        // buy bar, and goes fullscreen unless isStrangePhone matches. Example: a 1080 px wide
        // screen gives a 607 px height.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置view的布局，宽高之类
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                this.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;


                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_video_bg.getLayoutParams();
                rl.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                rl.width = WindowManager.LayoutParams.MATCH_PARENT;

                // The cover is resized only while it is visible; once playback hides it, it keeps
                // its last size until it is shown again.
                if (iv_cover_img.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams iv = (RelativeLayout.LayoutParams) iv_cover_img.getLayoutParams();
                    iv.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                    iv.width = WindowManager.LayoutParams.MATCH_PARENT;
                }

                mAliyunVodPlayerView.setTitleBarCanShow(false);
                //标记一下不是隐藏，防止隐藏一次出现多次布局变化
                if (isGONE && rl_dh.getVisibility() == View.GONE)
                    rl_dh.setVisibility(View.VISIBLE);
                if (rl_head.getVisibility() == View.GONE)
                    rl_head.setVisibility(View.VISIBLE);

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The listed devices skip the fullscreen window flag and the immersive UI flags
                // but still get the full-window layout below.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }

                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();

                aliVcVideoViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_video_bg.getLayoutParams();

                rl.height = WindowManager.LayoutParams.MATCH_PARENT;
                rl.width = WindowManager.LayoutParams.MATCH_PARENT;

                if (iv_cover_img.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams iv = (RelativeLayout.LayoutParams) iv_cover_img.getLayoutParams();

                    iv.height = WindowManager.LayoutParams.MATCH_PARENT;
                    iv.width = WindowManager.LayoutParams.MATCH_PARENT;
                }

                mAliyunVodPlayerView.setTitleBarCanShow(true);
                //标记一下不是隐藏，防止隐藏一次出现多次布局变化
                if (rl_dh.getVisibility() == View.VISIBLE)
                    rl_dh.setVisibility(View.GONE);
                if (rl_head.getVisibility() == View.VISIBLE)
                    rl_head.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 重写configuration更改事件
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the player layout each time the framework delivers a configuration change to
        // this activity.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void onPause() {
        // Stops playback and, if anything has played, reports the position in seconds rounded to
        // three decimals.
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
            if (mAliyunVodPlayerView.getCurrentPosition() > 0 && selectLessons != null) {
                double learnDuration = CalcUtils.div(mAliyunVodPlayerView.getCurrentPosition(), 1000.0, 3);
                boolean isLearnFinished = false;
                // A position at or past the video length is capped to that length and marked
                // finished. Example: 95432 ms gives 95.432 s, and with a 90 s video it becomes 90
                // and finished.
                if (learnDuration >= selectLessons.getVideo().getDuration()) {
                    isLearnFinished = true;
                    learnDuration = selectLessons.getVideo().getDuration();
                }
                recordLearnDuration(selectLessons.getId(), learnDuration, isLearnFinished);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayerViewMode();
        // The player is nulled only in onDestroy, and onResume does not run after that.
        mAliyunVodPlayerView.onResume();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_dialog, R.id.iv_close, R.id.tv_lessons_num, R.id.tv_exchange, R.id.iv_all_select, R.id.tv_all_select,
            R.id.tv_sure_exchange, R.id.tv_video_price, R.id.iv_zzbs, R.id.rl_video_bg, R.id.ll_playing})
    public void onClicked(View view) {
        // A single handler for every bound view, dispatched on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Sharing needs a current lesson. The map is rebuilt each time, so sendToWX and
                // copyText use this lesson's title, text, cover and a share link carrying the
                // lesson id and the course id.
                if (selectLessons != null) {
                    if (shareDialog != null) {
                        map.clear();
                        map.put("title", selectLessons.getTitle());
                        map.put("desc", TextUtils.isEmpty(selectLessons.getBriefIntroduction()) ? "" : selectLessons.getBriefIntroduction());
                        map.put("img", selectLessons.getVideo() != null ? selectLessons.getVideo().getCoverUrl() : "");
                        map.put("url", URLConfig.SFKR_WEB_URL_HOST + "/course/course-detail-share/" + "?" + "id=" + selectLessons.getId() + "&courseId=" + selectLessons.getCourseId());
                        shareDialog.show();
                    }
                }
                break;
            case R.id.tv_exchange:
                // Switches the dialog into buy mode. Only the current lesson is preselected,
                // unless it is purchased or free; then the totals are recomputed and the list
                // scrolls to it.
                tv_exchange.setVisibility(View.GONE);
                ll_buy.setVisibility(View.VISIBLE);
                if (lessonsAdapter != null) {
                    int position = 0;
                    tv_dialog_title.setText("选择课程");
                    lessonsAdapter.setBuy(true);
                    for (int i = 0; i < lessonsList.size(); i++) {
                        // Needs a current lesson, which is in place once the lesson list has
                        // loaded.
                        if (selectLessons.getId().equals(lessonsList.get(i).getId())) {
                            position = i;
                            if (selectLessons.isIsPurchased() || selectLessons.getCostType() == 0) {
                                //防止计算已购买或者免费课程
                                lessonsList.get(i).setBuySelect(false);
                                // continue skips the setBuySelect(true) below, so a current lesson
                                // that cannot be bought stays unselected.
                                continue;
                            }
                            lessonsList.get(i).setBuySelect(true);
                        } else {
                            lessonsList.get(i).setBuySelect(false);
                        }
                    }
                    iv_all_select.setImageResource(R.mipmap.ic_unselect);
                    if (rl_dialog.getVisibility() == View.GONE)
                        rl_dialog.setVisibility(View.VISIBLE);
                    calculatePrice();
                    lessonsAdapter.notifyDataSetChanged();
                    rv_d_lessons.scrollToPosition(position);
                }

                break;
            case R.id.tv_lessons_num:
                if (lessonsAdapter != null) {
                    // Catalogue mode: the dialog shows the course title, and a click changes the
                    // current lesson.
                    tv_dialog_title.setText(className);
                    lessonsAdapter.setBuy(false);
                    lessonsAdapter.notifyDataSetChanged();
                }
                rl_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_dialog:
            case R.id.iv_close:
                // Closing the dialog in either mode restores the bottom bar: exchange button
                // shown, buy bar hidden.
                rl_dialog.setVisibility(View.GONE);
                tv_exchange.setVisibility(View.VISIBLE);
                ll_buy.setVisibility(View.GONE);
                break;
            case R.id.iv_all_select:
            case R.id.tv_all_select:
                if (lessonsAdapter != null) {
                    // Sets buySelect on every lesson, including purchased and free ones.
                    // calculatePrice and the purchase list skip those, so only buyable lessons
                    // count.
                    boolean b = isAllSelect;
                    for (HealthyClassResponce resultBean : lessonsList) {
                        resultBean.setBuySelect(!b);
                    }
                    isAllSelect = !isAllSelect;
                    iv_all_select.setImageResource(isAllSelect ? R.mipmap.ic_select : R.mipmap.ic_unselect);
                    calculatePrice();
                    lessonsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sure_exchange:
                // totalNum comes from the last calculatePrice run. The loop repeats its filter, so
                // only selected buyable lessons go to the purchase page.
                if (totalNum > 0) {
                    //跳转购买页
                    ArrayList<String> list = new ArrayList<>();
                    for (HealthyClassResponce resultBean : lessonsList) {
                        if (resultBean.isIsPurchased() || resultBean.getCostType() == 0) {
                            //防止计算已购买或者免费课程
                            continue;
                        }
                        if (resultBean.isBuySelect()) {
                            list.add(resultBean.getId());
                        }
                    }
                    RouterHelper.jumpToBuyCourse(list);
                } else {
                    ToastUtil.showToast(this, "请选择课程");
                    ToastUtils.show("请选择课程");
                }

                break;
            case R.id.tv_video_price:
                // Buying from the video overlay sends just the current lesson's id.
                if (selectLessons != null && !selectLessons.isIsPurchased()) {
                    //跳转购买页
                    ArrayList<String> list = new ArrayList<>();
                    list.add(selectLessons.getId());
                    RouterHelper.jumpToBuyCourse(list);
                }
                break;
            case R.id.iv_zzbs:
                // Opens a fixed material page on the web host.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/material-details/5fb603d6-abb9-4217-8425-6d230b08febe");
                break;
            case R.id.rl_video_bg:
            case R.id.ll_playing:
                // Playback starts only for lessons the user may watch, meaning purchased or
                // costType 0; for any other lesson the tap does nothing.
                if (selectLessons != null && mAliyunVodPlayerView != null && (selectLessons.isIsPurchased() || selectLessons.getCostType() == 0)) {
                    getStsCredentials(selectLessons.getVideo().getVideoId(), selectLessons.getVideo().getCoverUrl(), selectLessons.getTitle());
                }
                break;
        }
    }

    /**
     * Enables JavaScript, DOM storage, zoom and a fixed 100 percent text zoom for the introduction
     * HTML. Returning false from shouldOverrideUrlLoading keeps link navigation inside this
     * WebView.
     */
    private void setWebView() {
        WebSettings settings = bwv_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.SMALLER);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The second layout call replaces the first, so SINGLE_COLUMN is the one that applies.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        bwv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        bwv_web.setWebChromeClient(new WebChromeClient());

        // Set only above API 21; MIXED_CONTENT_ALWAYS_ALLOW lets a secure page load insecure
        // resources.
        if (Build.VERSION.SDK_INT > 21) {
            bwv_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Network images are blocked during setup and unblocked again here, at the end of the same
        // method.
        bwv_web.getSettings().setBlockNetworkImage(false);
    }

    /**
     * 处理html数据
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to the device width and disables user scaling, images are
        // stretched to full width with their aspect kept, and default margins are removed. The
        // fragment is inserted as is.
        String body = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}" +
                "*{margin:0px;}" +
                "</style>" +
                "</head><body>" + bodyHTML + "</body></html>";
        return body;
    }

    /**
     * 判断是否为全屏显示有问题的机型，这些机型不设置全屏标志
     */
    protected boolean isStrangePhone() {
        // Build.DEVICE is compared case-insensitively, and two entries also require a matching
        // Build.MANUFACTURER.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE) || ("V4".equalsIgnoreCase(Build.DEVICE)
                && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * 视频播放完成
     */
    private void onCompletion() {
        // When playback ends, the full video length is reported as finished, and then the player
        // shows its replay state.
        if (selectLessons != null) {
            recordLearnDuration(selectLessons.getId(), selectLessons.getVideo().getDuration(), true);
        }
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.showReplay();
        }
    }

    /**
     * Static, holding the activity weakly, so the player callback does not keep it reachable; if
     * the reference has been cleared, the callback does nothing.
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<CourseDetailsActivity> activityWeakReference;

        public MyCompletionListener(CourseDetailsActivity videoDetailActivity) {
            activityWeakReference = new WeakReference<>(videoDetailActivity);
        }

        @Override
        public void onCompletion() {
            CourseDetailsActivity videoDetailActivity = activityWeakReference.get();
            if (videoDetailActivity != null) {
                videoDetailActivity.onCompletion();
            }
        }
    }

    //微信分享广播接收者
    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action shows the success dialog and closes the
            // share dialog; the intent contents are not read.
            A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(CourseDetailsActivity.this);
            dialog.show();
            shareDialog.dismiss();
        }
    }

    /**
     * 记录学习时长
     *
     * @param lessonId
     * @param learnDuration
     * @param isLearnFinished
     */

    private void recordLearnDuration(String lessonId, double learnDuration,
                                     boolean isLearnFinished) {
        // isFinished is added only when true; otherwise the key is absent. The reply is ignored,
        // and the request is not added to manager.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("courseLessonId", lessonId);
        parms.put("learnDuration", learnDuration);
        if (isLearnFinished) {
            parms.put("isFinished", true);
        }
        netApi.recordLearnDuration(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse bean) {

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    public void sendToWX(int type) {
        // Reads the payload stored by the share icon click. Type 0 sends to a chat session and any
        // other value to the timeline, while the analytics below log type 1 as a timeline share
        // and everything else as a chat share.
        final String iUrl = map.get("img");
        final String url = map.get("url");
        final String title = map.get("title");
        final String desc = map.get("desc");
        new TaskQueue().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                // The bitmap load and the request are built inside the TaskQueue task. Without a
                // cover URL the app launcher icon becomes the thumbnail.
                if (!TextUtils.isEmpty(iUrl)) {
                    bitmap = ImageUtils.getbitmap(iUrl);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                mediaMessage.title = title;
                mediaMessage.description = desc;
                // A null bitmap leaves the message without a thumbnail; otherwise a compressed
                // copy is attached.
                if (bitmap != null) {
                    mediaMessage.setThumbImage(ImageUtils.comp(bitmap));
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time makes the transaction tag unique per send.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = mediaMessage;
                req.scene = (type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                UIHelper.sendShareRequest(req, getApplicationContext());
            }
        });
        HashMap<String, String> shareRecodeParms = new HashMap();
        shareRecodeParms.put("title", title);
        shareRecodeParms.put("desc", desc);
        shareRecodeParms.put("img", iUrl);
        shareRecodeParms.put("url", url);
        if (type == 1) {
            //分享页埋点
            JKApplication.getApp().uploadData("course-details", "onClick", "wxH5TimelineForShare", StringUtils.getJosnStr(shareRecodeParms));
        } else {
            JKApplication.getApp().uploadData("course-details", "onClick", "wxH5AppMessageForShare", StringUtils.getJosnStr(shareRecodeParms));
        }
        // The dialog closes right away, while the share task may still be running.
        shareDialog.dismiss();

    }

    public void copyText() {
        // With no link stored, for example when the share icon was never tapped for a lesson, it
        // returns without feedback.
        String url = map.get("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UIHelper.setClipBoardText(this, url);
        //分享页埋点
        HashMap<String, String> shareRecodeParms = new HashMap();
        shareRecodeParms.put("link", url);
        JKApplication.getApp().uploadData("course-details", "onClick", "copyLinkForShare", StringUtils.getJosnStr(shareRecodeParms));
        showToast("拷贝成功");
    }

    /**
     * 展示showMore
     */
    private void showMore(CourseDetailsActivity activity) {
        // Opens a speed picker preset to the current speed. Choosing one of the four speeds
        // applies it to the player; any checked id, matched or not, then closes the dialog.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue aliyunShowMoreValue = new AliyunShowMoreValue();
        aliyunShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        ShowMoreView showMoreView = new ShowMoreView(activity, aliyunShowMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
                showMoreDialog.dismiss();
            }
        });
    }

    /**
     * 展示设置dialog
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        /**
         * Held weakly so the control view does not keep the activity reachable.
         */
        WeakReference<CourseDetailsActivity> weakReference;

        MyShowMoreClickLisener(CourseDetailsActivity activity) {
            weakReference = new WeakReference<CourseDetailsActivity>(activity);
        }

        @Override
        public void showMore() {
            CourseDetailsActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }
}
