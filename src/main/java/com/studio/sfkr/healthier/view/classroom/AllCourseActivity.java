/*
 * Shows a course's subcategories as a strip of tabs and, below it, a list of lessons for the
 * selected subcategory. onCreate binds the views, injects courseName and courseId from the intent,
 * and then calls initView. initView builds the tab navigator and the list adapter and starts
 * getCategories. A successful category reply fills mDataList, attaches the navigator and loads the
 * first tab's lessons; tapping another tab loads that tab's lessons. Every request's Disposable
 * goes into manager, which onDestroy disposes, and currentLessonsId makes sure only the latest
 * lessons reply updates the list.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CourseAndLessonsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.SPagerTitleView;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.classroom.adapter.CourseAndLessonsAdapter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AllCourseActivity extends BaseActivity {

    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    MagicIndicator mi_indicator;
    RecyclerView rv_list;
    View v_bar;


    private NetApi netApi;
    private CompositeDisposable manager;
    private CommonNavigator commonNavigator;


    /**
     * Tab source read by index in getCount and getTitleView, so after any change the navigator
     * must be told with notifyDataSetChanged before its titles match.
     */
    private ArrayList<HealthyClassTypeResponse> mDataList = new ArrayList<>();

    /**
     * Set by RouterHelper.inject in onCreate; it is used as the page title and as the id passed to
     * getCourseCategories.
     */
    String courseName;
    int courseId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        // Binding comes first and injection second, because initView dereferences the bound views
        // and reads courseName and courseId.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();

    }
    private void initView(){
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText(courseName);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SPagerTitleView simplePagerTitleView = new SPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_FE7815));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected returns early, so it sends no
                        // duplicate lessons request.
                        if (simplePagerTitleView.getSelectPosition() == index) {
                            return;
                        } else {
                            // Moves the indicator line, redraws the titles so the selected colour
                            // moves to this tab, then requests this subcategory's lessons by its
                            // id.
                            mi_indicator.onPageSelected(index);
                            notifyDataSetChanged();
                            getLessonsList(mDataList.get(index).getId());
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DisplayUtils.dp2px(2));
                indicator.setColors(context.getResources().getColor(R.color.color_FE7815));
                return indicator;
            }
        });

        // The adapter is given lessonsList itself, so getLessonsList refreshes the list by
        // clearing and refilling that same list, then notifying the adapter.
        lessonsAdapter = new CourseAndLessonsAdapter(lessonsList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(lessonsAdapter);
        // Shown by the adapter whenever lessonsList is empty; its "go study" button is hidden on
        // this screen.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_course,null);
        TextView tv_go_study = emptyView.findViewById(R.id.tv_go_study);
        tv_go_study.setVisibility(View.GONE);
        lessonsAdapter.setEmptyView(emptyView);
        lessonsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail of the course found at the clicked position in lessonsList,
                // passing null as the second argument.
                RouterHelper.jumpToCourseDetail(lessonsList.get(position).getCourseId(),null);
            }
        });
        getCategories();
    }
    private void getCategories() {
        // Runs the request on the io scheduler and delivers results on the main thread;
        // doOnSubscribe registers the Disposable so onDestroy can cancel it.
        netApi.getCourseCategories(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserver<HealthyClassTypeResponse>() {
                    @Override
                    public void onNextSuccess(HealthyClassTypeResponse categoryData) {
                        // Only a non-null reply with at least one sub-item fills the tabs.
                        // Otherwise the indicator is hidden and no lessons are requested, so the
                        // list stays on its empty view.
                        if (null != categoryData && categoryData.getSubItems() != null && categoryData.getSubItems().size() > 0) {
                            mDataList.clear();
                            mDataList.addAll(categoryData.getSubItems());
                            commonNavigator.notifyDataSetChanged();
                            // Attached only after mDataList is filled, so the indicator is built
                            // with the real tab count.
                            mi_indicator.setNavigator(commonNavigator);
                            // The first subcategory is loaded by default, matching the indicator's
                            // initial selection.
                            getLessonsList(mDataList.get(0).getId());
                        }else {
                            mi_indicator.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult results) {
                        mi_indicator.setVisibility(View.GONE);
                    }
                });
    }
    private CourseAndLessonsAdapter lessonsAdapter;
    private ArrayList<CourseAndLessonsResponse> lessonsList = new ArrayList<>();
    /**
     * Id of the most recently requested subcategory, used to drop replies that arrive after a
     * newer request.
     */
    private int currentLessonsId;
    private void getLessonsList(int id) {
        currentLessonsId = id;
        // For example, tapping tab id 5 and then tab id 9 sets currentLessonsId to 9. If the reply
        // for 5 arrives late, its requestId of 5 does not match, so it is ignored and the list
        // keeps showing id 9's lessons.
        final int requestId = id;
        netApi.getCourseAndLessonsList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<CourseAndLessonsResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<CourseAndLessonsResponse> courseAndLessonsResponses) {
                        if (requestId != currentLessonsId) return;
                        // The list is cleared even for a null or empty reply, which makes the
                        // adapter show the empty view instead of the previous tab's lessons.
                        lessonsList.clear();
                        if (courseAndLessonsResponses != null && courseAndLessonsResponses.size() > 0)
                            lessonsList.addAll(courseAndLessonsResponses);
                        lessonsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult results) {
                        if (requestId != currentLessonsId) return;
                        // A failed request for the current tab also empties the list, so stale
                        // lessons from another tab are never left showing.
                        lessonsList.clear();
                        lessonsAdapter.notifyDataSetChanged();
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels requests still in flight, so no callback touches views after
            // destroy; the null check covers a manager that was never created.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Wired to the back arrow by the view binding.
     */
    public void onClicked(){
        finish();
    }
}
