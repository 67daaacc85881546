/*
 * Lets the user write a reply to one comment and post it. onCreate binds the views, injects the
 * routed title and id, and sets up the title bar, the input hint and a live length counter.
 * setupActivityComponent supplies netApi and the CompositeDisposable that the submit path needs.
 * Tapping the right-hand title action checks the text, wraps it with id in a CommentReplyEntity
 * and posts it; success closes the screen. The request's subscription is kept in manager so
 * onDestroy can cancel it.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.CommentEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.CommentReplyEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessageReplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_message_reply)
    EditText ed_message_reply;
    @BindView(R.id.tv_message_reply_sum)
    TextView tv_message_reply_sum;

    /**
     * Filled by RouterHelper.inject from the route's extras; used in the heading and, when not
     * empty, in the input hint.
     */
    @Autowired
    String title;
    /**
     * Id of the comment being replied to, sent as the entity's userCommentId.
     */
    @Autowired
    String id;

    /**
     * Holds the reply request's subscription so onDestroy can cancel it; created in
     * setupActivityComponent and set to null once disposed.
     */
    private CompositeDisposable manager;
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_reply);
        // Views must be bound before ImmersionBar and the setters below touch them.
        ButterKnife.bind(this);

        // Injection has to run before title is read on the next lines, or title and id would still
        // be null here.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();


        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("回复" + title);
        // Only the hint depends on a non-empty title; the heading is set either way.
        if (!StringUtils.isEmpty(title)) {
            ed_message_reply.setHint("@" + title);
        }
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setText("发表");


        ed_message_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200 and is refreshed after every edit, e.g.
                // typing hello gives 5/200.
                tv_message_reply_sum.setText(s.toString().length() + "/200");
            }
        });

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // SubmitReplyComment uses both netApi and manager, so they must be set here before any
        // reply is sent.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a reply still in flight, so its callbacks cannot toast or finish on a
        // destroyed screen; the null check covers a manager that was never created.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                // An empty reply is stopped here with a toast and nothing is sent.
                if (StringUtils.isEmpty(ed_message_reply.getText().toString())){
                    ToastUtil.showToast(mContext, "回复内容不能为空");
                    return;
                }
                CommentReplyEntity commentEntity = new CommentReplyEntity();
                commentEntity.setContent(ed_message_reply.getText().toString());
                commentEntity.setUserCommentId(id);
                SubmitReplyComment(commentEntity);
                break;

        }
    }

    /**
     * Shows the loading state, runs the request on the io scheduler and handles the answer on the
     * main thread; doOnSubscribe adds the subscription to manager. A successful response toasts
     * and closes the screen, a failed one shows the server's error message and leaves the text in
     * place for another try, and a network error only hides the loading state.
     */
    private void SubmitReplyComment(CommentReplyEntity commentEntity) {
        showLoadding(true);
        netApi.SubmitReplyComment(commentEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse data) {
                        showLoadding(false);
                        if (data.isSuccess()) {
                            ToastUtil.showToast(mContext, "回复成功");
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, data.getError().getMessage());
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        showLoadding(false);
                    }
                });
    }

    private void SubmitGoodsComment(CommentEntity commentEntity) {
        showLoadding(true);
        netApi.SubmitComment("4", commentEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse data) {
                        showLoadding(false);
                        if (data.isSuccess()) {
                            ToastUtil.showToast(mContext, "评论成功");
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, data.getError().getMessage());
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        showLoadding(false);
                    }
                });
    }


}
