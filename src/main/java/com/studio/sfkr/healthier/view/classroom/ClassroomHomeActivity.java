/*
 * Shows the health classroom home screen: a title bar with a back button, a banner sized to the
 * screen width, and one section per course category. Each section holds a two-column grid of
 * course cards. onCreate binds the views, sets up the bar and banner, then requests the home data.
 * The response is rendered on the main thread by inflating one category row per result into
 * ll_classroom_list. Tapping a card routes to the course detail by its id, and ClassRoomAdapter
 * with its ViewHolder fills each card's image, title, lecturers, price and counts.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.common.util.SpaceItemDecoration;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//课堂
@Route(path = "/class/class-room")
public class ClassroomHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bl_home_banner)
    BannerLayout bl_Banner;
    @BindView(R.id.ll_classroom_list)
    LinearLayout ll_classroom_list;//课堂列表

    /**
     * Reassigned for every category while rendering, so after a load it holds only the last
     * category's adapter; each grid keeps its own.
     */
    private ClassRoomAdapter classroomAdapter;
    /**
     * Assigned only in setupActivityComponent, and getCoursesHome dereferences it, so that
     * assignment must happen before the request.
     */
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        ButterKnife.bind(this);
        initView();
        // Requested last, once the views are bound and configured.
        getCoursesHome();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("健康课堂");
        ivBack.setOnClickListener(this);
        //Banner
        ViewGroup.LayoutParams params = bl_Banner.getLayoutParams();
        int wid = ScreenUtils.getWidth(this);
        // Keeps a 375:175 width-to-height ratio using integer division. For example, a width of
        // 1080 gives 1080*175/375 = 504.
        params.height = ((wid * 175) / 375);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the banner spans its parent's width.
        params.width = -1;
        bl_Banner.setLayoutParams(params);
        bl_Banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.getInstance().loadImage(context, imageView, path, "");
            }
        });

        bl_Banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button gets this listener in initView, so it is the only case handled; it
        // closes this screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    //获取首页
    public void getCoursesHome() {
        // The request runs on an io thread and its callbacks arrive on the main thread, which the
        // view changes in onNextSuccess require.
        netApi.GetCoursesHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CategoryListResponse>() {
                    @Override
                    public void onNextSuccess(CategoryListResponse response) {
                        List<CategoryListResponse.CategoryListResult> result = response.getResult();
                        // If isEmptyList reports the result empty, nothing is touched and any
                        // sections from an earlier load stay on screen.
                        if (!StringUtils.isEmptyList(result)) {
                            // Clearing first keeps a repeated load from appending duplicate
                            // category sections.
                            ll_classroom_list.removeAllViews();
                            LayoutInflater inflater = LayoutInflater.from(ClassroomHomeActivity.this);
                            for (CategoryListResponse.CategoryListResult rst : result) {
                                // Inflated with no parent, so the row root's own layout attributes
                                // are not applied; addView later gives it the container's default
                                // layout params.
                                View item_list = inflater.inflate(R.layout.item_classroom_list, null);
                                TextView tv_classroom_title = item_list.findViewById(R.id.tv_classroom_title);
                                // Appending an empty string makes a null category name display as
                                // the text "null".
                                tv_classroom_title.setText(rst.getCategoryName() + "");
                                //课堂列表
                                RecyclerView rcy_classreoom = item_list.findViewById(R.id.rcy_classroom_list);
                                rcy_classreoom.setLayoutManager(new GridLayoutManager(ClassroomHomeActivity.this, 2));
                                // Each category gets a fresh adapter, created empty and filled by
                                // setNewData below.
                                rcy_classreoom.setAdapter(classroomAdapter = new ClassRoomAdapter(null));
                                // Kept final so this category's click listener indexes its own
                                // course list, not the one from the last loop pass.
                                final List<CategoryListResponse.CoursesResult> courses = rst.getCourses();
                                classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        //课堂详情
                                        RouterHelper.jumpToClassDetail(courses.get(position).getId());
                                    }
                                });
                                rcy_classreoom.setNestedScrollingEnabled(false);
                                rcy_classreoom.setHasFixedSize(true);
                                // The row is freshly inflated, so this decoration is added once
                                // per grid and spacing does not pile up across loads.
                                rcy_classreoom.addItemDecoration(new SpaceItemDecoration(10, 2));
                                classroomAdapter.setNewData(courses);
                                ll_classroom_list.addView(item_list);
                            }

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });

    }

    //课堂适配器
    class ClassRoomAdapter extends BaseQuickAdapter<CategoryListResponse.CoursesResult, ClassRoomAdapter.ViewHolder> {

        public ClassRoomAdapter(List<CategoryListResponse.CoursesResult> data) {
            // Cells inflate item_classroom; the course data comes in later through setNewData.
            super(R.layout.item_classroom, data);
        }

        @Override
        protected void convert(ViewHolder helper, CategoryListResponse.CoursesResult item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_img_classroom_pic)
            ImageView item_img_classroom_pic;//图片
            @BindView(R.id.item_tv_classroom_title)
            TextView item_tv_classroom_title;
            @BindView(R.id.item_tv_classroom_name)
            TextView item_tv_classroom_name;
            @BindView(R.id.item_tv_classroom_money)
            TextView item_tv_classroom_money;
            @BindView(R.id.item_tv_classroom_sum)
            TextView item_tv_classroom_sum;

            public ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields through
                // ClassroomHomeActivity$ClassRoomAdapter$ViewHolder_ViewBinding, searching only
                // within this cell's view.
                ButterKnife.bind(this, view);
            }

            public void bindData(CategoryListResponse.CoursesResult item) {
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, item_img_classroom_pic, item.getCoverImgUrl(), "240_135");
                item_tv_classroom_title.setText(item.getTitle());
                //老师
                item_tv_classroom_name.setText("");
                List<CategoryListResponse.Lecturers> lecturers = item.getLecturers();
                for (CategoryListResponse.Lecturers laList : lecturers) {
                    item_tv_classroom_name.append(laList.getName() + "  ");
                }
                //价格
                if (!item.getPrice().equals("0")) {
                    item_tv_classroom_money.setText(item.getPrice());
                } else {
                    item_tv_classroom_money.setText("免费");
                }
                //播放人数
                item_tv_classroom_sum.setText(item.getLearnUserQty() + "人上课  |  " + item.getPlayCount() + "次播放");
            }

        }

    }

}
