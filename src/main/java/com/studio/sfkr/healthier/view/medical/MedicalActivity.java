/*
 * Shows one customer's profile header and a list of their past medical records, and opens the add
 * screen for a new or tapped record. onCreate binds views, injects customerId from the intent, and
 * then initRecycle wires the list, requests the profile once and installs the refresh listeners.
 * The record list is fetched on every onResume, on pull-to-refresh and at the list's end, and each
 * fetch replaces listOne and redraws the shared adapter. Both requests run on the io scheduler,
 * deliver on the main thread and register their subscriptions in manager, which onDestroy disposes
 * so late responses no longer reach the views.
 */
package com.studio.sfkr.healthier.view.medical;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.MedicalResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.JkHeaderLayout;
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

/**
 * 既往病史
 */
public class MedicalActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate using the ids in
     * MedicalActivity_ViewBinding, and they are null before that call and after unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    //虚拟栏
    View v_bar;

    ImageView limgUserIcon;
    TextView tv_my_Name;
    TextView tv_cliente_age;
    ImageView iv_cliente_sex;
    TextView tv_cliente_phone;

    LinearLayout ll_rvOne;
    /**
     * This is the pull-to-refresh wrapper bound to id rv_one; the rv_one field is the inner
     * RecyclerView, taken from it in initRecycle.
     */
    UltimateRecyclerView ultimateRecyclerView;
    RecyclerView rv_one;
    BtnOneAdapter btnOneAdapter;
    /**
     * The adapter is built over this very list, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    List<MedicalResponse.Medical> listOne = new ArrayList<>();
    /**
     * Its more-data flag gates end-of-list loading, and every finished fetch calls setNoData on
     * it.
     */
    private JkFooterLayout footerLayout;

    Button tv_add_medical;

    /**
     * Read from the "customerId" intent extra by MedicalActivity$$ARouter$$Autowired.inject, and
     * null if the extra is absent.
     */
    String customerId;

    /**
     * Holds every request subscription; it is created in setupActivityComponent and disposed and
     * nulled in onDestroy.
     */
    private  CompositeDisposable manager;
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_medical);
        // Views must be bound before anything below touches them, and customerId must be injected
        // before initRecycle, which requests the profile with it.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Treats v_bar as the title bar for status-bar insets and asks for dark status-bar text
        // and icons.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("既往病史");
        ivBack.setOnClickListener(this);
        tv_add_medical.setOnClickListener(this);

        initRecycle();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Both requests use netApi and manager, so these must be set before initRecycle issues the
        // first request.
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels pending requests so no callback writes to views of a destroyed
            // activity; manager is null afterwards, so no request may be started after this.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }


    /**
     * Builds the list with its custom header and footer, adapter, row clicks and empty view, then
     * loads the profile and installs the refresh listeners. The records themselves first load in
     * onResume.
     */
    private void initRecycle() {
        ultimateRecyclerView.setHeaderLayout(new JkHeaderLayout(this));
        footerLayout = new JkFooterLayout(this);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        rv_one = ultimateRecyclerView.getRefreshableView();


        btnOneAdapter = new BtnOneAdapter(listOne);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(btnOneAdapter);
        // A tapped row opens the add screen with that record's id, whereas the add button passes
        // null; the position is shifted down by one before indexing listOne.
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterHelper.jumpToAddMedical(customerId, listOne.get(position-1).getId());
            }
        });
        // The adapter shows this in place of rows while listOne is empty, including before the
        // first fetch returns.
        View v = View.inflate(this, R.layout.default_medical, null);
        btnOneAdapter.setEmptyView(v);

        rv_one.setNestedScrollingEnabled(false);

        getUserInfo(customerId);
        initEvent();

    }

    /**
     * Pull-to-refresh always refetches, but reaching the last item refetches only while
     * footerLayout.isHasMoreData() is true.
     */
    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                GetDiseaseRecords();
            }
        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (footerLayout.isHasMoreData()) {//有更多数据
                    GetDiseaseRecords();
                }
            }
        });
    }

    /**
     * Loads the customer's profile once and fills the header; on error the handler does nothing,
     * so the header keeps its layout defaults.
     */
    public void getUserInfo(String customerId) {
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse response) {
                        ImageLoaderUtils.getInstance().loadCircleImage(MedicalActivity.this, limgUserIcon, response.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        // The name falls back from full name to remark name to plain name. For
                        // example, an empty fullName with remarkName "A" shows "A". If all three
                        // are empty, the view keeps its layout text.
                        if (!StringUtils.isEmpty(response.getFullName())) {
                            tv_my_Name.setText(response.getFullName());
                        }else if (!StringUtils.isEmpty(response.getRemarkName())) {
                            tv_my_Name.setText(response.getRemarkName());
                        }else if (!StringUtils.isEmpty(response.getName())) {
                            tv_my_Name.setText(response.getName());
                        }
                        // The contact number wins over the account number, and the account number
                        // is set even when it is empty.
                        if(!StringUtils.isEmpty(response.getLinkPhoneNumber())){
                            tv_cliente_phone.setText(response.getLinkPhoneNumber());
                        }else {
                            tv_cliente_phone.setText(response.getPhoneNumber());
                        }
                        // An age of 0 is treated as unknown and hides the view instead of showing
                        // "0".
                        if(response.getAge() != 0) {
                            tv_cliente_age.setText(response.getAge() + "");
                        }else {
                            tv_cliente_age.setVisibility(View.GONE);
                        }
                        // Gender "1" picks the boy icon and any other number, such as "2" or "0",
                        // picks the girl icon. An empty gender hides the icon, and a non-numeric
                        // value makes parseInt throw NumberFormatException.
                        if (!StringUtils.isEmpty(response.getGender())) {
                            if (Integer.parseInt(response.getGender()) == 1) {
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                    }
                });
    }


    /**
     * Requests records for customerId with the fixed arguments 20 and 0, so onResume,
     * pull-to-refresh and end-of-list all issue the identical request.
     */
    public void GetDiseaseRecords() {
        netApi.GetDiseaseRecords(customerId,20,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserver<MedicalResponse>() {
                    @Override
                    public void onNextSuccess(MedicalResponse response) {
                        List<MedicalResponse.Medical> list = response.getResult().getItems();
                        // The list is replaced, not appended: an empty item list leaves listOne
                        // empty, so the adapter shows the empty view.
                        listOne.clear();
                        if (!StringUtils.isEmptyList(list)) {
                            listOne.addAll(list);
                        }
                        btnOneAdapter.notifyDataSetChanged();
                        // Success and error both end the loading indicator and the refresh spinner
                        // and mark the footer as having no data, so the screen never stays in a
                        // loading state.
                        showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();
                        footerLayout.setNoData();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // On error listOne keeps its previous rows and the adapter is not redrawn.
                        showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();
                        footerLayout.setNoData();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show right after onCreate and again on every return, such as from the
        // add screen, so records added there appear without a manual refresh.
        GetDiseaseRecords();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the add button opens the add screen with a null record id.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_medical:
                RouterHelper.jumpToAddMedical(customerId, null);
                break;
        }
    }

    //既往病史
    class BtnOneAdapter extends BaseQuickAdapter<MedicalResponse.Medical, BtnOneAdapter.ViewHolder> {
        /**
         * Every row inflates item_medical, and convert hands each item to the row holder's
         * bindData.
         */
        public BtnOneAdapter(List<MedicalResponse.Medical> meds) {
            super(R.layout.item_medical, meds);
        }

        @Override
        protected void convert(ViewHolder helper, MedicalResponse.Medical item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            TextView tv_history_person;
            TextView tv_history_time;
            TextView tv_medical_medical;
            TextView tv_medical_medicine;
            TextView tv_medical_medicine_hint;

            public ViewHolder(View view) {
                super(view);
                // Fills the five text fields through
                // MedicalActivity$BtnOneAdapter$ViewHolder_ViewBinding, which throws if any id is
                // missing from item_medical.
                ButterKnife.bind(this, view);
            }

            public void bindData(MedicalResponse.Medical item) {
                // The creator name is written only when it is non-empty.
                if (!StringUtils.isEmpty(item.getCreatorUserName())) {
                    tv_history_person.setText(item.getCreatorUserName()+"");
                }
                // A null date blanks the time view so that a reused row does not keep another
                // record's date.
                if (item.getRecordDate() != null) {
                    tv_history_time.setText(JK724Utils.formatterBirthdayTime(item.getRecordDate())+"");
                } else {
                    tv_history_time.setText("");
                }
                tv_medical_medical.setText(item.getRecord()+"");
                // The medication text and its hint label are shown or hidden together, so a row
                // without medication shows no empty label.
                if (!StringUtils.isEmpty(item.getMedication())) {
                    tv_medical_medicine.setText(item.getMedication()+"");
                    tv_medical_medicine.setVisibility(View.VISIBLE);
                    tv_medical_medicine_hint.setVisibility(View.VISIBLE);
                }else{
                    tv_medical_medicine.setVisibility(View.GONE);
                    tv_medical_medicine_hint.setVisibility(View.GONE);
                }
            }
        }
    }


}
