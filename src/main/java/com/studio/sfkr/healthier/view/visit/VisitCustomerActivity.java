/*
 * Shows one customer's profile header above the list of that customer's follow-up visit records.
 * The customer id arrives through router injection in onCreate, which then loads the profile once,
 * while every onResume reloads the visit list so records added elsewhere appear on return. Both
 * requests run on the io scheduler, deliver on the main thread and register their subscription in
 * the CompositeDisposable that onDestroy disposes. The visit list and its adapter share listOne:
 * the records request clears and refills it, a row tap opens that record's detail, and the add
 * button opens the add screen.
 */
package com.studio.sfkr.healthier.view.visit;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.router.RouterPath;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterPath.VISIT_CUSTOMER)
public class VisitCustomerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by RouterHelper.inject in onCreate from the launching Intent's "customerId" extra, and
     * stays null if that extra is absent.
     */
    @Autowired
    String customerId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.limg_user_icon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_cliente_name)
    TextView tv_my_Name;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_cliente_phone)
    TextView tv_cliente_phone;

    @BindView(R.id.ll_rvOne)
    LinearLayout ll_rvOne;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;

    @BindView(R.id.tv_add_visit)
    Button tv_add_visit;


    /**
     * netApi and manager are assigned in setupActivityComponent, and both requests dereference
     * them, so they must be set before either request starts.
     */
    private NetApi netApi;
    /**
     * Collects every request subscription so onDestroy can cancel calls still in flight; it is
     * nulled there.
     */
    private CompositeDisposable manager;
    BtnOneAdapter btnOneAdapter;
    /**
     * The same list object is handed to btnOneAdapter, so GetDiseaseRecords changes it in place
     * and then notifies the adapter, and row clicks index into it by position.
     */
    List<VisitCustomerResponse.ResultBean> listOne = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_customer);
        // ButterKnife.bind must come after setContentView because the views are looked up in the
        // window, and RouterHelper.inject must come before initRecycle, which reads customerId.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Makes v_bar act as the title bar under the status bar and switches the status bar icons
        // to dark.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("随访记录");
        // The back icon and the add button share this activity's onClick, which tells them apart
        // by view id.
        ivBack.setOnClickListener(this);
        tv_add_visit.setOnClickListener(this);
        initRecycle();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        // A new CompositeDisposable for this activity instance, which is not reused after
        // onDestroy disposes it.
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels pending requests so their callbacks never reach the views after
            // destruction, and nulling the field makes a repeated destroy skip this block.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    private void initRecycle() {
        btnOneAdapter = new BtnOneAdapter(listOne);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into listOne because the adapter was built on that same
                // list.
                RouterHelper.jumpToVisitDetail(customerId, listOne.get(position).getId());
            }
        });
        // The adapter shows this layout instead of rows while listOne is empty, including before
        // the first records response arrives.
        View inflate = View.inflate(this, R.layout.default_visit, null);
        btnOneAdapter.setEmptyView(inflate);

        // Leaves scrolling to the outer NestedScrollView, so the list moves with the page instead
        // of scrolling on its own.
        rv_one.setNestedScrollingEnabled(false);
        // The profile loads only here, while the visit list is loaded from onResume, which runs
        // after onCreate.
        getUserInfo(customerId);
    }

    /**
     * Loads the profile for userId into the header views; the showLoadding(true) call is matched
     * by showLoadding(false) in both the success and the error callbacks.
     */
    public void getUserInfo(String userId) {
        showLoadding(true);
        netApi.GetCustomer(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse newcustomerinfo) {
                        ImageLoaderUtils.getInstance().loadCircleImage(VisitCustomerActivity.this, limgUserIcon, newcustomerinfo.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        // The name falls back from full name to remark name to name; for example,
                        // an empty full name with remark name "A" shows "A", and if all three are
                        // empty the label keeps its layout text.
                        if (!StringUtils.isEmpty(newcustomerinfo.getFullName())) {
                            tv_my_Name.setText(newcustomerinfo.getFullName());
                        } else if (!StringUtils.isEmpty(newcustomerinfo.getRemarkName())) {
                            tv_my_Name.setText(newcustomerinfo.getRemarkName());
                        } else if (!StringUtils.isEmpty(newcustomerinfo.getName())) {
                            tv_my_Name.setText(newcustomerinfo.getName());
                        }
                        // Shows the contact phone number when it is present; otherwise it shows
                        // the account phone number, even if that one is empty too.
                        if (!StringUtils.isEmpty(newcustomerinfo.getLinkPhoneNumber())) {
                            tv_cliente_phone.setText(newcustomerinfo.getLinkPhoneNumber());
                        } else {
                            tv_cliente_phone.setText(newcustomerinfo.getPhoneNumber());
                        }

                        // An age of 0 counts as unknown and hides the age label instead of showing
                        // "0".
                        if (newcustomerinfo.getAge() != 0) {
                            tv_cliente_age.setText(newcustomerinfo.getAge() + "");
                        } else {
                            tv_cliente_age.setVisibility(View.GONE);
                        }

                        // A gender string that parses to 1 shows the boy icon, any other number
                        // shows the girl icon, and an empty value hides the icon.
                        if (!StringUtils.isEmpty(newcustomerinfo.getGender())) {
                            if (Integer.parseInt(newcustomerinfo.getGender()) == 1) {
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }


                        showLoadding(false);

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult err) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Reloads this customer's visit records into listOne; because it runs on every onResume, it
     * replaces the list contents rather than appending to them.
     */
    public void GetDiseaseRecords() {
        showLoadding(true);
        netApi.GetByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<VisitCustomerResponse>() {
                    @Override
                    public void onNextSuccess(VisitCustomerResponse newcustomerinfo) {
                        List<VisitCustomerResponse.ResultBean> result = newcustomerinfo.getResult();
                        // Clearing comes before the emptiness check so that an empty result also
                        // empties the list, for example leaving 0 rows so the empty view appears.
                        listOne.clear();
                        if (!StringUtils.isEmptyList(result)) {
                            listOne.addAll(result);
                        }

                        // A full refresh is needed because listOne was changed directly rather
                        // than through the adapter's own methods.
                        btnOneAdapter.notifyDataSetChanged();

                        showLoadding(false);

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult err) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the records each time the screen comes back to the foreground, such as after
        // returning from the add or detail screen.
        GetDiseaseRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_add_visit:
                // Passes null as the second argument, whereas the row-click jump passes a record
                // id.
                RouterHelper.jumpToAddVisit(customerId, null);
                break;

        }

    }

    /**
     * Renders each visit record with the item_customer_visit row layout, and its own ViewHolder
     * type gives typed access to the row's three text fields.
     */
    class BtnOneAdapter extends BaseQuickAdapter<VisitCustomerResponse.ResultBean, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter(List<VisitCustomerResponse.ResultBean> data) {
            super(R.layout.item_customer_visit, data);
        }

        @Override
        protected void convert(ViewHolder holder, VisitCustomerResponse.ResultBean oneBean) {
            holder.bindData(oneBean);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.tv_visit_person)
            TextView tv_visit_person;
            @BindView(R.id.tv_visit_time)
            TextView tv_visit_time;
            @BindView(R.id.tv_visit_content)
            TextView tv_visit_content;

            public ViewHolder(View view) {
                super(view);
                // Binds the three text fields from the row view so that bindData can fill them.
                ButterKnife.bind(this, view);
            }

            /**
             * Fills one row with the creator name, the follow-up time formatted by
             * JK724Utils.formatterBirthdayTime, and the content; the "" prefix turns a null value
             * into the text "null" instead of passing null to setText.
             */
            public void bindData(VisitCustomerResponse.ResultBean oneBean) {
                if (!StringUtils.isEmpty(oneBean.getCreatorUserName())) {
                    tv_visit_person.setText("" + oneBean.getCreatorUserName());

                }
                if (!StringUtils.isEmpty(oneBean.getFollowUpDateTime())) {
                    tv_visit_time.setText("" + JK724Utils.formatterBirthdayTime(oneBean.getFollowUpDateTime()));
                }
                tv_visit_person.setText("" + oneBean.getCreatorUserName());

                tv_visit_content.setText("" + oneBean.getContent());

            }

        }
    }


}
