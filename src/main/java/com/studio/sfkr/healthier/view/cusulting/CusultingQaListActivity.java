/*
 * Shows a list of questionnaires fetched from the network, lets the user tick any number of them,
 * and returns the ticked ones to the caller. onCreate binds the views, injects withUserName,
 * styles the status bar, then initView wires the list and starts the fetch. Tapping a row flips
 * its isChk flag and rebuilds mSelList. The send button opens a confirmation dialog whose OK
 * button returns mSelList as the "selItem" extra with RESULT_OK. Network subscriptions are
 * collected in manager and cleared in onDestroy.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_QaSelectDialog;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CusultingQaListActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rv_qa_list;
    TextView tv_qa_sum;
    TextView btn_qa_send;
    private NetApi netApi;
    private CompositeDisposable manager;
    View v_bar;
    /**
     * Set from the "withUserName" Intent extra by the generated Autowired injector and handed to
     * the confirmation dialog; it may be null.
     */
    String withUserName;
    private MessageAdapter messageAdapter;
    /**
     * Backing list shared with messageAdapter. It is always changed in place and followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<QaListResponse.QaResult> imgsBeanLists = new ArrayList<>();
    /**
     * Checked subset of imgsBeanLists, holding the same object references; rebuilt on every tap
     * and sent back as the result.
     */
    private ArrayList<QaListResponse.QaResult> mSelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cusulting_qa_list);
        // Must run before ImmersionBar and initView, since both read fields such as v_bar and
        // ivBack that the binding assigns.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CusultingQaListActivity.this.finish();
            }
        });
        tvTitle.setText("选择问卷");
        messageAdapter = new MessageAdapter(imgsBeanLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CusultingQaListActivity.this);
        linearLayoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        rv_qa_list.setLayoutManager(linearLayoutManager);
        rv_qa_list.setAdapter(messageAdapter);
        rv_qa_list.setNestedScrollingEnabled(false);
        // Toggle the tapped item and rebuild the selected list from the checked items
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches rebuild mSelList by scanning the whole list in order, so the
                // selection follows list position, not tap order; tapping rows 2 then 0 gives [row
                // 0, row 2].
                if (imgsBeanLists.get(position).isChk()) {
                    imgsBeanLists.get(position).setChk(false);
                    adapter.notifyDataSetChanged();
                    mSelList.clear();
                    for (QaListResponse.QaResult qaResult : imgsBeanLists) {
                        if (qaResult.isChk()) {
                            mSelList.add(qaResult);
                        }
                    }
                } else {
                    imgsBeanLists.get(position).setChk(true);
                    adapter.notifyDataSetChanged();
                    mSelList.clear();
                    for (QaListResponse.QaResult qaResult : imgsBeanLists) {
                        if (qaResult.isChk()) {
                            mSelList.add(qaResult);
                        }
                    }
                }
                // The counter shows mSelList.size(), for example "2" after two rows are ticked.
                tv_qa_sum.setText(mSelList.size() + "");
            }
        });
        // netApi and manager, assigned in setupActivityComponent, must be non-null by the time
        // this fetch runs.
        getQaList();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        this.manager = new CompositeDisposable();
    }

    /**
     * Reached through the debouncing click listener installed by the view binding; only
     * btn_qa_send is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qa_send:
                // With nothing ticked, a toast is shown instead of the dialog.
                if (!StringUtils.isEmptyList(mSelList)) {
                    // Skips the dialog when the inherited isDestory flag is set.
                    if (isDestory) {
                        return;
                    }
                    A_QaSelectDialog a_qaSelectDialog = new A_QaSelectDialog(mContext);
                    a_qaSelectDialog.setItems(mSelList, withUserName);
                    a_qaSelectDialog.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent mIntent = new Intent();
                            // The extra carries the same QaResult objects held in the list, so
                            // QaResult must be Parcelable; the caller reads them under the key
                            // "selItem".
                            mIntent.putParcelableArrayListExtra("selItem", mSelList);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        }
                    });
                    manageDialog = a_qaSelectDialog;
                    a_qaSelectDialog.show();
                } else {
                    ToastUtil.showToast(CusultingQaListActivity.this, "请选择发送的问卷");
                }
                break;
            default:
                break;
        }
    }

    private void getQaList() {
        // The request runs on the io scheduler and delivers on the main thread, so the adapter is
        // only touched from the UI thread. doOnSubscribe registers the Disposable with manager so
        // that onDestroy can cancel it.
        netApi.getQaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<QaListResponse>() {
                    @Override
                    public void onNextSuccess(QaListResponse qaListResponse) {
                        List<QaListResponse.QaResult> qaResults = qaListResponse.getResult();
                        // A null or empty result leaves the current list untouched rather than
                        // clearing it.
                        if (!StringUtils.isEmptyList(qaResults)) {
                            imgsBeanLists.clear();
                            if (!StringUtils.isEmptyList(qaResults)) {
                                imgsBeanLists.addAll(qaResults);
                            }
                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request here stops onNextSuccess from updating the adapter after
        // the activity is destroyed.
        manager.clear();
        super.onDestroy();
    }

    /**
     * Inflates item_qa_list for each row and delegates all binding to ViewHolder.bindData.
     */
    class MessageAdapter extends BaseQuickAdapter<QaListResponse.QaResult, MessageAdapter.ViewHolder> {

        public MessageAdapter(List<QaListResponse.QaResult> data) {
            super(R.layout.item_qa_list, data);
        }

        @Override
        protected void convert(ViewHolder holder, QaListResponse.QaResult qaResult) {
            holder.bindData(qaResult);
        }

        class ViewHolder extends BaseViewHolder {
            TextView tv_qa_check;
            TextView tv_qa_title;
            TextView tv_qa_context;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three TextViews through the generated ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(QaListResponse.QaResult qaResult) {
                tv_qa_title.setText(qaResult.getName());
                tv_qa_context.setText(qaResult.getIntroduction());
                // The enabled state of tv_qa_check is the only visible sign of selection. After
                // isChk changes, bindData must run again, which the tap handler triggers with
                // notifyDataSetChanged.
                if (qaResult.isChk()) {
                    tv_qa_check.setEnabled(true);
                } else {
                    tv_qa_check.setEnabled(false);
                }
            }
        }
    }
}
