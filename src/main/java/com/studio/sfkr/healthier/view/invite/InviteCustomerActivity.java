/*
 * Shows one customer's invitation records: a customer header, a month or week calendar whose days
 * with invitations are marked, and a list of the invitations on the selected day. The customerId
 * and optional time extras are injected in onCreate, then initRecycle builds the list, derives
 * currentDate, sets up the calendar and starts the header, day-list and month-mark requests.
 * currentDate is the shared state: tapping a day replaces it and reloads the list, while paging
 * months reloads only the marks. Each request runs on the IO scheduler, delivers on the main
 * thread and is registered in manager so onDestroy can cancel it. The row buttons mark an
 * invitation complete or not complete and then reload the selected day.
 */
package com.studio.sfkr.healthier.view.invite;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.InviteResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.CustomDayView;
import com.studio.sfkr.healthier.common.ui.ThemeDayView;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the back button and the add-visit button; other views get their
 * own anonymous listeners.
 */
public class InviteCustomerActivity extends BaseActivity implements View.OnClickListener {



    /**
     * Set from the "customerId" intent extra by RouterHelper.inject in onCreate; every request in
     * this class and both add screens use it.
     */
    @Autowired
    String customerId;
    /**
     * Optional start date; when non-empty it is read as a date part, a 'T', then a time part, and
     * only the date part is used.
     */
    @Autowired
    String time;

    /***************************顶部布局**********************/
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_add_visit)
    Button tv_add_visit;
    /***************************顶部布局**********************/


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.next_month_btn)
    ImageView nextMonthBtn;
    @BindView(R.id.last_month_btn)
    ImageView lastMonthBtn;
    @BindView(R.id.month_pager)
    MonthPager monthPager;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.content)
    CoordinatorLayout content;

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * The day whose invitations are listed; the list reloads (onResume, after a status change) and
     * the first mark range are built from it.
     */
    private CalendarDate currentDate;

    private Context context;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Holds the adapter's page pool, refetched on each page change.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Guards the first refreshMonthPager call so it happens on the first focus gain only.
     */
    private boolean initiated = false;

    BtnOneAdapter btnOneAdapter;
    /**
     * The adapter is built on this list; GetDiseaseRecords clears and refills it in place and then
     * notifies the adapter.
     */
    List<InviteResponse.InvitaResult> listOne=new ArrayList<>();

    /*初始化数据*/
    private void initRecycle() {
        // Converts a 270 dp calendar height to pixels for the device density.
        monthPager.setViewHeight(Utils.dpi2px(context, 270));
        btnOneAdapter = new BtnOneAdapter( listOne);
        rv_one.setHasFixedSize(true);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(btnOneAdapter);

        // Row taps do nothing; row actions go through the buttons wired in bindData.
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //默认布局
        View view = View.inflate(this,R.layout.default_invite,null);
        // Shown while listOne is empty, for example on a day with no invitations.
        btnOneAdapter.setEmptyView(view);
        // currentDate must exist before initCalendarView, which seeds the calendar with it; the
        // mark callback queued here can only run after this method returns, because results are
        // delivered on the main thread, so calendarAdapter is ready by then.
        initCurrentDate();
        initCalendarView();
        initToolbarClickListener();
        getUserInfo(customerId);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-invitation screen for this customer with an empty second argument.
                RouterHelper.jumpToAddInvite(customerId,"");
            }
        });
    }

    @BindView(R.id.tv_my_Name)
    TextView tv_my_Name;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.tv_cliente_phone)
    TextView tv_cliente_phone;


    @BindView(R.id.limg_userIcon)
    ImageView limgUserIcon;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_customer);
        // Views must be bound before any use below, and inject must run before initRecycle reads
        // customerId and time.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Draws the status bar over the layout with v_bar as the title bar and dark status-bar
        // icons.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("邀约记录");
        ivBack.setOnClickListener(this);
        tv_add_visit.setOnClickListener(this);

        // context must be set before initRecycle, which passes it to dpi2px and CustomDayView.
        context = this;
        initRecycle();

    }

    private NetApi netApi;
    private CompositeDisposable manager;



    /**
     * Provides netApi and manager; both must be set before initRecycle starts requests, since each
     * request uses them.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels every tracked request still in flight, so no callback updates views
        // after destruction.
        if (null != manager) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Each request passes this to doOnSubscribe, which adds its Disposable to manager at
     * subscription time, so onDestroy can cancel the request.
     */
    private Consumer<Disposable> track() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    /**
     * 获取顾客详情
     *
     * @param id
     */
    public void getUserInfo(String id) {
        // Loads the customer header. The displayed name falls back from full name to remark name
        // to name, and the phone falls back from link phone to phone number. Errors are ignored
        // and leave the header as laid out.
        netApi.GetCustomer(id)
                //订阅事件将会在新的线程中执行
                .subscribeOn(Schedulers.io())
                //观察事件将会在主线程中运行，这样我们就可以在观察里面直接更行UI
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                //订阅事件
                .subscribe(new NetObserver<ClienteleResponse>() {


                    @Override
                    public void onNextSuccess(ClienteleResponse result) {

                        // Shows the head image as a circle, with center_btn_photo as the
                        // placeholder.
                        ImageLoaderUtils.getInstance().loadCircleImage(InviteCustomerActivity.this,
                                limgUserIcon, result.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        // If all three names are empty the name view keeps its layout text.
                        if (!StringUtils.isEmpty(result.getFullName())) {
                            tv_my_Name.setText(result.getFullName());
                        } else if (!StringUtils.isEmpty(result.getRemarkName())) {
                            tv_my_Name.setText(result.getRemarkName());
                        } else if (!StringUtils.isEmpty(result.getName())) {
                            tv_my_Name.setText(result.getName());
                        }
                        if (!StringUtils.isEmpty(result.getLinkPhoneNumber())) {
                            tv_cliente_phone.setText(result.getLinkPhoneNumber());
                        } else {
                            // Used even when empty, so the phone view may end up blank.
                            tv_cliente_phone.setText(result.getPhoneNumber());
                        }

                        if (!StringUtils.isEmpty(result.getGender())) {
                            // A gender of "1" shows the boy icon, any other number shows the girl
                            // icon, and a non-numeric value makes parseInt throw
                            // NumberFormatException.
                            if (Integer.parseInt(result.getGender()) == 1) {
                                //男
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            // An empty gender hides the icon instead.
                            iv_cliente_sex.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMsg) {
                    }

                });
    }

    /**
     * Fetches the invitations of customerId on selectDate, an unpadded year-month-day string such
     * as the one built from currentDate.
     */
    public void GetDiseaseRecords(String selectDate) {
        netApi.GetInvitaByCustomer(customerId, selectDate)
                //订阅事件将会在新的线程中执行
                .subscribeOn(Schedulers.io())
                //观察事件将会在主线程中运行，这样我们就可以在观察里面直接更行UI
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                //订阅事件
                .subscribe(new NetObserver<InviteResponse>() {


                    @Override
                    public void onNextSuccess(InviteResponse result) {
                        List<InviteResponse.InvitaResult> result1 = result.getResult();
                        // The list is cleared even when the result is empty, so a day with no
                        // invitations shows the empty view instead of the previous day's rows.
                        listOne.clear();
                        if (!StringUtils.isEmptyList(result1))
                            listOne.addAll(result1);
                        btnOneAdapter.notifyDataSetChanged();
                        // Only hides the loading indicator; nothing in this class shows it.
                        showLoadding(false);

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMsg) {
                        showLoadding(false);

                    }

                });
    }

    /**
     * 完成邀约
     */
    public void InviteComplete(String invitationId) {
        // Marks one invitation complete; on success the selected day is fetched again so the rows
        // show the server's status.
        netApi.InviteComplete(invitationId)
                //订阅事件将会在新的线程中执行
                .subscribeOn(Schedulers.io())
                //观察事件将会在主线程中运行，这样我们就可以在观察里面直接更行UI
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                //订阅事件
                .subscribe(new NetObserver<BaseResponse>() {


                    @Override
                    public void onNextSuccess(BaseResponse result) {
                        // Rebuilt from currentDate, which is the day whose list is showing, so the
                        // same list is refreshed.
                        GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMsg) {
                        showLoadding(false);

                    }

                });
    }  /**
     * 未完成-取消完成邀约
     */
    public void InviteNotComplete(String invitationId) {
        // Marks one invitation not complete; success reloads the selected day in the same way as
        // InviteComplete.
        netApi.InviteNotComplete(invitationId)
                //订阅事件将会在新的线程中执行
                .subscribeOn(Schedulers.io())
                //观察事件将会在主线程中运行，这样我们就可以在观察里面直接更行UI
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                //订阅事件
                .subscribe(new NetObserver<BaseResponse>() {


                    @Override
                    public void onNextSuccess(BaseResponse result) {
                        GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMsg) {
                        showLoadding(false);

                    }

                });
    }
    /**
     * 获取该顾客有邀约的日期
     */
    public void GetInvitaDateByCustomer(String startDate, String endDate) {
        // Fetches the days in the given inclusive range on which this customer has invitations,
        // and replaces the calendar marks with them.
        netApi.GetInvitaDateByCustomer(customerId, startDate, endDate)
                //订阅事件将会在新的线程中执行
                .subscribeOn(Schedulers.io())
                //观察事件将会在主线程中运行，这样我们就可以在观察里面直接更行UI
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                //订阅事件
                .subscribe(new NetObserver<StringListResponse>() {


                    @Override
                    public void onNextSuccess(StringListResponse result) {
                        List<String> result1 = result.getResult();
                        initMarkData(result1);
                        showLoadding(false);

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMsg) {
                        showLoadding(false);

                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected day each time the screen returns to the foreground, for example
        // after the add screens; on first start this repeats the request initCurrentDate already
        // made.
        GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());

    }

    @Override
    public void onClick(View v) {
        // The add-visit button opens the add-visit screen with customerId and a null second
        // argument.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_visit:
                RouterHelper.jumpToAddVisit(customerId,null);
                break;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus gains must not call refreshMonthPager again, because each call switches the
        // calendar between week and month mode.
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }

    }

    //toolbar左右两边的选择与自己事件
    private void initToolbarClickListener() {
        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages move one month at a time; onPageSelected then updates the title and the
                // marks.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);

            }
        });
        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one month back; onPageSelected then updates the title and the marks, as
                // for the next button.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });
    }

    /**
     * 初始化当前日期
     */
    private void initCurrentDate() {
        // Example: a time of the form year-month-dayThh:mm:ss is split at 'T', then its date part
        // at '-', giving the year, month and day that are parsed as ints, so a month written "05"
        // becomes 5.
        if (!StringUtils.isEmpty(time)) {
            String[] split = time.split("T");
            if (split.length >= 2) {
                String[] split1 = split[0].split("-");
                if (split1.length >= 2) {
                    // A date part with exactly two pieces passes the length check, but the day is
                    // read from index 2.
                    currentDate = new CalendarDate(Integer.parseInt(split1[0]),
                            Integer.parseInt(split1[1]), Integer.parseInt(split1[2]));
                    // The title shows the year and month separated by a space, with no zero
                    // padding.
                    tvYear.setText(currentDate.getYear() + " " + currentDate.getMonth());

                    GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());

                }
            }
        } else {
            // With no time, the calendar starts on today.
            currentDate = new CalendarDate();
            tvYear.setText(currentDate.getYear() + " " + currentDate.getMonth());
            GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());

        }

        // The mark range runs from day 1 to the month's length; for example, month 2 of a leap
        // year gives day 29 as the end.
        GetInvitaDateByCustomer(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + "1",
                currentDate.getYear() + "-" + currentDate.getMonth() + "-" + Utils.getMonthDays(currentDate.getYear(), currentDate.getMonth()));
    }

    private void initCalendarView() {
        // The listener must exist first, because it is passed into the adapter's constructor
        // below.
        initListener();
        //代码实现自定义DayView
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                context,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Switching between week and month mode scrolls the list back to its first row.
                rv_one.scrollToPosition(0);
            }
        });
        // Builds the calendar pages around currentDate.
        calendarAdapter.notifyDataChanged(currentDate);
        initMonthPager();
    }

    /**
     * Builds a new map on each call, so setMarkData replaces the marks and only the month fetched
     * last stays marked.
     */
    private void initMarkData(List<String> list) {
        //设置标记数据
        HashMap<String, String> markData = new HashMap<>();
        for (String s : list) {
            // The formatted string must contain at least three numeric parts separated by '-';
            // parseInt drops leading zeros so each key has the unpadded year-month-day form used
            // throughout this class.
            String date = JK724Utils.formatterBirthdayTime(s);
            String[] split = date.split("-");
            markData.put(Integer.parseInt(split[0]) + "-" + Integer.parseInt(split[1]) +
                    "-" + Integer.parseInt(split[2]), "0");
        }
        calendarAdapter.setMarkData(markData);
        // Redraws the pages so the new marks appear.
        calendarAdapter.notifyDataChanged();
    }


    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day becomes the selected day and its invitations are loaded.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新上个月  ；1表示刷新下个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        // Storing the date means later reloads (onResume and after a status change) use the tapped
        // day.
        currentDate = date;
        tvYear.setText(currentDate.getYear() + " " + currentDate.getMonth());
        GetDiseaseRecords(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());

    }

    private void initMonthPager() {
        // The pager shows the adapter's calendar pages and starts at the library's current-day
        // index.
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                // Pages fade as they move off centre: position 0 gives alpha 1, 0.75 gives
                // sqrt(0.25) = 0.5, and 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // The adapter keeps a small pool of pages, so the pager position is reduced modulo
                // the pool size; with 3 pages, position 1000 uses page 1000 % 3 = 1.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    // The page's seed date gives the month now shown, used for the title and for
                    // the mark range from day 1 to the month's length.
                    CalendarDate date_ = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    tvYear.setText(date_.getYear() + " " + date_.getMonth());
                    // Paging changes only the title and the marks; currentDate and the list stay
                    // on the day chosen before.
                    GetInvitaDateByCustomer(date_.getYear() + "-" + date_.getMonth() + "-" + "1",
                            date_.getYear() + "-" + date_.getMonth() + "-" + Utils.getMonthDays(date_.getYear(), date_.getMonth()));

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 跳转正常状态
     */
    public void onClickBackToDayBtn() {
        // Public entry point to the same week/month switch that runs on the first focus gain.
        refreshMonthPager();
    }


    /**
     * 刷新MonthPager
     */
    private void refreshMonthPager() {
        // Re-renders around currentDate, or around today when no date has been set, and shows that
        // month in the title.
        if (currentDate == null) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            tvYear.setText(today.getYear() + " " + today.getMonth());

        } else {
            calendarAdapter.notifyDataChanged(currentDate);
            tvYear.setText(currentDate.getYear() + " " + currentDate.getMonth());

        }

        // Switches whichever mode is current: week mode scrolls by the full pager height and
        // expands to month mode; month mode scrolls by one cell height and collapses to the week
        // on the pager's current row, both animated over 200.
        if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
            Utils.scrollTo(content, rv_one, monthPager.getViewHeight(), 200);
            calendarAdapter.switchToMonth();
        } else {
            Utils.scrollTo(content, rv_one, monthPager.getCellHeight(), 200);
            calendarAdapter.switchToWeek(monthPager.getRowIndex());

        }
    }

    /**
     * 刷新选中背景
     */
    private void refreshSelectBackground() {
        // Swaps the day renderer for ThemeDayView on the custom_day_focus layout;
        // notifyDataSetChanged rebuilds the pages with it, and the pages are then re-seeded on
        // today.
        ThemeDayView themeDayView = new ThemeDayView(context, R.layout.custom_day_focus);
        calendarAdapter.setCustomDayRenderer(themeDayView);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }


    /**
     * Renders invitation rows from listOne with item_customer_invite, using the ButterKnife-bound
     * ViewHolder below.
     */
    class BtnOneAdapter extends BaseQuickAdapter<InviteResponse.InvitaResult, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter( List<InviteResponse.InvitaResult> data) {

            super(R.layout.item_customer_invite,data);
        }

        @Override
        protected void convert(InviteCustomerActivity.BtnOneAdapter.ViewHolder holder, InviteResponse.InvitaResult item) {
            // All row work happens in the holder, which can reach the activity's request methods
            // and resources because both classes are inner classes.
            holder.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.view_head)
            View view_head;
            @BindView(R.id.tv_invite_time)
            TextView tv_invite_time;
            @BindView(R.id.tv_visit_state)
            TextView tv_visit_state;
            @BindView(R.id.tv_invite_person)
            TextView tv_invite_person;
            @BindView(R.id.tv_visit_type)
            TextView tv_visit_type;
            @BindView(R.id.btn_apply_submit_visit_state)
            ImageView btn_apply_submit_visit_state;
            @BindView(R.id.ll_apply_submit_visit_state)
            LinearLayout ll_apply_submit_visit_state;
            @BindView(R.id.ll_apply_submit_visit_off)
            LinearLayout ll_apply_submit_visit_off;
            @BindView(R.id.img_visit_off)
            ImageView img_visit_off;
            @BindView(R.id.tv_apply_submit_visit_off)
            TextView tv_apply_submit_visit_off;
            @BindView(R.id.ll_apply_submit_visit_no)
            LinearLayout ll_apply_submit_visit_no;
            @BindView(R.id.img_visit_no)
            ImageView img_visit_no;
            @BindView(R.id.tv_apply_submit_visit_no)
            TextView tv_apply_submit_visit_no;
            @BindView(R.id.tv_visit_content)
            TextView tv_visit_content;
            boolean head=true;


            public ViewHolder(View view) {
                super(view);
                // Fills the holder's fields through the generated binding, so they are usable in
                // bindData.
                ButterKnife.bind(this, view);

            }

            /**
             * 数据绑定
             * @param item
             */
            public void bindData(InviteResponse.InvitaResult item) {

                // Holders are reused across rows, so each bind resets visibility, reinstalls
                // listeners for the current item and sets the status views again; an empty creator
                // name or time leaves that text view as it is.
                view_head.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmpty(item.getCreatorUserName()))
                    tv_invite_person.setText("" + item.getCreatorUserName());
                if (!StringUtils.isEmpty(item.getInvitationTime()))
                    tv_invite_time.setText("" + UIHelper.getShowTime(item.getInvitationTime()));
                // Concatenating with "" turns the value into text whatever its type.
                tv_visit_content.setText(""+item.getInvitationObjective());
                tv_visit_type.setText(""+item.getInvationWay());
//0未开始，1已完成，2已过期
                btn_apply_submit_visit_state.setVisibility(View.GONE);
                // The status toggle starts hidden and is shown again only for statuses 0 and 1;
                // tapping it opens or closes the panel with the two status options.
                btn_apply_submit_visit_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_apply_submit_visit_state.getVisibility() == View.VISIBLE) {
                            ll_apply_submit_visit_state.setVisibility(View.GONE);
                        } else {
                            ll_apply_submit_visit_state.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ll_apply_submit_visit_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the complete option highlights it, marks the invitation
                        // complete on the server and closes the panel; the list reloads once the
                        // request succeeds.
                        img_visit_off.setImageDrawable(getResources().getDrawable(R.drawable.selected_icon));
                        img_visit_no.setImageDrawable(getResources().getDrawable(R.drawable.unselected_icon));
                        tv_apply_submit_visit_off.setTextColor(getResources().getColor(R.color.color_FE7815));
                        tv_apply_submit_visit_no.setTextColor(Color.WHITE);
                        // item is captured here, so a reused holder acts on the invitation it was
                        // last bound to.
                        InviteComplete(item.getId());
                        ll_apply_submit_visit_state.setVisibility(View.GONE);
                    }
                });
                ll_apply_submit_visit_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the not-complete option highlights it, sends the opposite
                        // request for the same invitation and closes the panel.
                        img_visit_off.setImageDrawable(getResources().getDrawable(R.drawable.unselected_icon));
                        img_visit_no.setImageDrawable(getResources().getDrawable(R.drawable.selected_icon));
                        tv_apply_submit_visit_off.setTextColor(Color.WHITE);
                        tv_apply_submit_visit_no.setTextColor(getResources().getColor(R.color.color_FE7815));
                        InviteNotComplete(item.getId());
                        ll_apply_submit_visit_state.setVisibility(View.GONE);
                    }
                });
                // Sets the status label and preselects the matching option from the server status.
                switch (item.getInvitationStatus()) {
                    // A not-started invitation gets an orange label with the not-complete option
                    // preselected.
                    case 0:
                        tv_visit_state.setText("未开始");
                        tv_visit_state.setTextColor(getResources().getColor(R.color.color_FE7815));
                        img_visit_off.setImageDrawable(getResources().getDrawable(R.drawable.unselected_icon));
                        img_visit_no.setImageDrawable(getResources().getDrawable(R.drawable.selected_icon));
                        tv_apply_submit_visit_off.setTextColor(Color.WHITE);
                        tv_apply_submit_visit_no.setTextColor(getResources().getColor(R.color.color_FE7815));
                        btn_apply_submit_visit_state.setVisibility(View.VISIBLE);
                        break;
                    // A completed invitation gets a grey label with the complete option
                    // preselected.
                    case 1:
                        tv_visit_state.setText("已完成");
                        tv_visit_state.setTextColor(getResources().getColor(R.color.color_999999));
                        img_visit_off.setImageDrawable(getResources().getDrawable(R.drawable.selected_icon));
                        img_visit_no.setImageDrawable(getResources().getDrawable(R.drawable.unselected_icon));
                        tv_apply_submit_visit_off.setTextColor(getResources().getColor(R.color.color_FE7815));
                        tv_apply_submit_visit_no.setTextColor(Color.WHITE);
                        btn_apply_submit_visit_state.setVisibility(View.VISIBLE);
                        break;
                    // An expired invitation gets a grey label and no toggle, so its status cannot
                    // be changed from this row.
                    case 2:
                        tv_visit_state.setText("已过期");
                        tv_visit_state.setTextColor(getResources().getColor(R.color.color_999999));
                        btn_apply_submit_visit_state.setVisibility(View.GONE);
                        break;
                    // Any other status leaves the label and options unchanged and keeps the toggle
                    // hidden.
                    default:
                        break;
                }

            }



        }
    }
}
