/*
 * Runs a chat screen with one other user, given by routed intent extras. On resume it asks the
 * server for the conversation id, loads the newest messages and then polls every three seconds
 * until pause. The server returns messages newest first; they are reversed into a list shared with
 * the adapter, which draws each message as a left or right bubble holding text, a card or an
 * image. Text, images from the gallery or camera, and picked questionnaire items are each sent
 * through a network call, and success triggers a refresh. A header shows the peer's avatar, name,
 * gender and age.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingMessageResponce;
import com.studio.sfkr.healthier.common.net.support.bean.IntegralResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.SendMessageListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.SendMessageResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoByUserIdResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_AddIntegralDialog;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 聊天消息
 */
public class CusultingMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A pull gesture calls getData(false), which asks for the growing skipCount window and so
     * brings in older messages.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Shows imgsBeanLists through messageAdapter. Its visibility goes to GONE when a refresh
     * returns no messages and back to VISIBLE when a rebuilt list is shown.
     */
    @BindView(R.id.rv_cusulting)
    RecyclerView rv_cusulting;
    @BindView(R.id.ll_cusulting_pic)
    LinearLayout ll_cusulting_pic;
    @BindView(R.id.ll_cusulting_qa)
    LinearLayout ll_cusulting_qa;
    /**
     * Only one of this "add" icon and the send button is visible at a time; the text watcher picks
     * between them from whether the input box is empty.
     */
    @BindView(R.id.img_message_send)
    ImageView img_message_send;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.btn_message_send)
    TextView btn_message_send;
    @BindView(R.id.ed_message_content)
    EditText ed_message_content;
    /**
     * The picture, camera and questionnaire options panel. The add icon opens it, and typing,
     * touching the list or sending a message hides it.
     */
    @BindView(R.id.ll_message_pic)
    LinearLayout ll_message_pic;
    @BindView(R.id.ll_cusulting_camera)
    LinearLayout ll_cusulting_camera;
    /**
     * Peer header. GetCustomer fills it, and makes it clickable only when the peer is the current
     * user's customer.
     */
    @BindView(R.id.rl_message_user)
    RelativeLayout rl_message_user;
    @BindView(R.id.img_message_user_pic)
    ImageView img_message_user_pic;
    @BindView(R.id.iv_message_user_sex)
    ImageView iv_message_user_sex;
    @BindView(R.id.iv_message_user_age)
    TextView iv_message_user_age;
    @BindView(R.id.img_message_user_name)
    TextView img_message_user_name;
    @BindView(R.id.ll_message_user_detail)
    LinearLayout ll_message_user_detail;

    //每次请求的消息数量
    private int skipCount = 20;
    /**
     * The peer's user id. Each request passes it as a decimal string, and getDietitianCreate uses
     * it to obtain the conversation.
     */
    @Autowired
    int withUserId;
    @Autowired
    String customerId;
    /**
     * When it is non-empty, it is the title for every bound row; it is also passed to the
     * questionnaire list screen.
     */
    @Autowired
    String withUserName;


    /**
     * Collects the disposables of the two picture-save observers so onDestroy can cancel saves
     * that are still in progress; the network subscriptions are not added to it.
     */
    private CompositeDisposable manager;
    /**
     * Assigned in setupActivityComponent and set to null in onDestroy. getData and the
     * conversation callback test it for null so that late callbacks do nothing after destroy.
     */
    private NetApi netApi;

    /**
     * initView calls GetCustomer, which uses netApi right away, so this setup has to have run
     * before onCreate reaches initView.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    /**
     * Starts as "0" and is replaced by the id returned from getDietitianCreate; a fetch or send
     * made before that reply uses the initial value.
     */
    private String conversationId = "0"; //会话id

    private MessageAdapter messageAdapter;
    /**
     * The same list instance is handed to the adapter, so every change here shows up in the
     * adapter after notifyDataSetChanged. Once a response is applied, it holds messages oldest
     * first.
     */
    private ArrayList<CusultingListResponse> imgsBeanLists = new ArrayList<>();

    /**
     * Order matters: views are bound first and routed extras injected next, because initView uses
     * both the views and withUserId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cusulting);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).keyboardEnable(true).init();
        initView();
    }


    /**
     * Besides the back arrow, it builds the list and input handlers and starts loading the peer
     * header. Messages are first fetched later, in onResume, once a conversation id exists.
     */
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        GetCustomer();
    }


    private void initData() {
        messageAdapter = new MessageAdapter(imgsBeanLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        rv_cusulting.setLayoutManager(layoutManager);
        rv_cusulting.setAdapter(messageAdapter);
        // With nested scrolling off, the list's scrolling is not passed on to a scrolling parent.
        rv_cusulting.setNestedScrollingEnabled(false);

        btn_message_send.setOnClickListener(this);
        img_message_send.setOnClickListener(this);
        ll_cusulting_pic.setOnClickListener(this);
        ll_cusulting_camera.setOnClickListener(this);
        ll_cusulting_qa.setOnClickListener(this);

        refreshLayout.setRefreshing(false);
        // The spinner is turned on here and turned off by getData's callbacks, on success or on
        // error.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getData(false);
            }
        });

        ed_message_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides the options panel. Clearing the text brings back the add icon but
                // leaves the panel hidden until the icon is tapped.
                if (!TextUtils.isEmpty(s)) {
                    //发送
                    img_message_send.setVisibility(View.GONE);
                    btn_message_send.setVisibility(View.VISIBLE);
                    ll_message_pic.setVisibility(View.GONE);
                } else {
                    //添加
                    img_message_send.setVisibility(View.VISIBLE);
                    btn_message_send.setVisibility(View.GONE);
                }
            }
        });

        // Touching the list closes the options panel. It returns false so the touch still reaches
        // the list and scrolling works.
        rv_cusulting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ll_message_pic.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * 已选的问卷
     */
    private ArrayList<QaListResponse.QaResult> mSelList = new ArrayList<>();
    private A_AddIntegralDialog dialog;

    /**
     * 显示积分奖励
     */
    private void GetFranctionByTask(String taskId) {
        showLoadding(true);
        netApi.GetFranctionByTask(taskId, "8").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<IntegralResponce>() {
                               @Override
                               public void onNextSuccess(IntegralResponce integralResponce) {
                                   showLoadding(false);
                                   if (integralResponce.getResult() != null && integralResponce.getResult().getFranction() > 0) {
                                       dialog = new A_AddIntegralDialog(CusultingMessageActivity.this);
                                       dialog.setIntegral("" + integralResponce.getResult().getFranction());
                                       dialog.setTitle(integralResponce.getResult().getTitle());
                                       dialog.setMessage("" + integralResponce.getResult().getSubTitle());
                                       dialog.show();
                                   }
                               }

                               @Override
                               public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                                   showLoadding(false);
                               }
                           }
                );
    }

    /**
     * Request codes that onActivityResult switches on. The questionnaire picker uses the literal
     * 200 instead of a constant.
     */
    public final int CAMERA_WITH_DATA = 1;
    public final int PHOTO_PICKED_WITH_DATA = 2;
    public final int PHOTO_REQUEST_CUT = 3;

    @Override
    public void onClick(View v) {
        // Read on every click but checked only by the gallery and camera cases; in those cases,
        // unmounted storage shows a toast and opens nothing.
        String state = Environment.getExternalStorageState();
        switch (v.getId()) {
            case R.id.btn_message_send: //发送
                // sendstate blocks a second text send while one is in flight. It is cleared in
                // both of sendmessage's callbacks, so a failed send still lets the user try again.
                if (!StringUtils.isEmpty(ed_message_content.getText().toString())) {
                    if (!sendstate) {
                        sendstate = true;
                        sendmessage(0, "");
                    }
                } else {
                    //内容为空
                    ToastUtil.showToast(mContext, "发送内容不能为空！");
                }
                break;
            case R.id.img_message_send:  //是否显示图片和检测
                ll_message_pic.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_cusulting_pic:  //选择图片
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // The selector returns at most one path, under the "select_result" extra that
                    // onActivityResult reads for request code 2.
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .setViewImage(true) //是否点击放大图片查看
                            .start(CusultingMessageActivity.this, PHOTO_PICKED_WITH_DATA); // 打开相册
                    // The loading indicator stays on while the picker is open. A cancelled result
                    // clears it in onActivityResult, and a successful one clears it after the
                    // upload finishes.
                    showLoadding(true);
                } else {
                    ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                    return;
                }
                break;

            case R.id.ll_cusulting_camera:  //拍照
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // Camera permission is requested first; the camera intent opens only from the
                    // success callback.
                    requestPersion(CusultingMessageActivity.this);
                    showLoadding(true);
                } else {
                    ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                    return;
                }
                break;
            case R.id.ll_cusulting_qa:  //问卷列表
                // The selected questionnaires come back to onActivityResult under request code 200
                // in the "selItem" extra, where they are sent as one batch.
                RouterHelper.jumpToQaList(CusultingMessageActivity.this, 200, withUserName);
                showLoadding(true);
                break;
        }
    }

    /**
     * A denied camera permission closes the whole chat screen, not just the camera action.
     */
    private void requestPersion(final Activity activity) {
        final int requestId = 1;
        String[] permissions = {
                Manifest.permission.CAMERA
        };

        PermissionUtil.requestPermisions(activity, requestId, permissions,
                new PermissionUtil.RequestPermissionListener() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        openCaram();
                    }

                    @Override
                    public void onRequestPermissionFail(int[] grantResults) {
                        finish();
                    }
                });
    }

    public String picTime;

    /**
     * picTime names the output file, and the CAMERA_WITH_DATA result rebuilds the same path from
     * it, so picTime must not change between starting the capture and handling its result. Any
     * failure to start the camera is only printed.
     */
    private void openCaram() {
        //打开照相机获取图片
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picTime = System.currentTimeMillis() + "";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), picTime + "_pic.png")));
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean botton = true;
    /**
     * Set only by the text-send click, and cleared by both callbacks of sendmessage and
     * sendmessageList.
     */
    private boolean sendstate = false;

    /*
    *  发送消息
    * messageType
    * 0 代表文字
    * 1 代表图片
    * */
    private void sendmessage(int messageType, String iconImg) {
        // Types 0 and 2 both take their text from the input box, and any other type sends iconImg
        // as the image URL. In this class it is called only with 0 for text and 1 for an uploaded
        // image.
        SendMessageResponse.MessageBody body = new SendMessageResponse.MessageBody();
        body.setMessageType("" + messageType);
        if (messageType == 0) {
            body.setText(ed_message_content.getText().toString());
        } else if (messageType == 2) {
            body.setText(ed_message_content.getText().toString());
        } else {
            body.setImgUrl(iconImg);
        }
        // The request body is built from the message, the current conversationId and the peer id.
        // The result is used only as a trigger to refresh.
        netApi.ToCustomer(UrlFormater.ToSendMessage(body, conversationId, "" + withUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CusultingMessageResponce>() {

                    @Override
                    public void onNextSuccess(CusultingMessageResponce messageResponce) {
                        // Clearing the input fires the text watcher, which puts the add icon back
                        // in place of the send button.
                        ed_message_content.setText("");
                        getData(true);
                        // This scroll uses the list as it is before the refresh arrives;
                        // getData(true) scrolls again to the new last row once its response is
                        // applied.
                        rv_cusulting.scrollToPosition(imgsBeanLists.size() - 1);

                        ll_message_pic.setVisibility(View.GONE);
                        sendstate = false;
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                        sendstate = false;
                    }
                });
    }


    /**
     * Turns each picked questionnaire into a type "10" card carrying its id as relatedId, the
     * referral code, and its name, introduction and image. A null or empty selection still sends a
     * batch, with no bodies in it.
     */
    private void sendmessageList(ArrayList<QaListResponse.QaResult> dateList) {

        ArrayList<SendMessageListResponse.MessageBody> messageBodies = new ArrayList<>();

        if (!StringUtils.isEmptyList(dateList)) {
            for (int i = 0; i < dateList.size(); i++) {
                SendMessageListResponse.MessageBody body = new SendMessageListResponse.MessageBody();
                SendMessageListResponse.MessageBody.ExtendMessage extendMessage = new SendMessageListResponse.MessageBody.ExtendMessage();
                SendMessageListResponse.MessageBody.Extensions extensions = new SendMessageListResponse.MessageBody.Extensions();
                extensions.setRelatedId(dateList.get(i).getId());
                extensions.setIcd(JK724Utils.getReferralCode());
                extendMessage.setExtensions(extensions);
                extendMessage.setDescription(dateList.get(i).getIntroduction());
                extendMessage.setTitle(dateList.get(i).getName());
                extendMessage.setImgUrl(dateList.get(i).getImgUrl());
                body.setExtendMessage(extendMessage);
                body.setMessageType("10");
                messageBodies.add(body);
            }

        }

        netApi.ToCustomerBatch(UrlFormater.ToSendMessageList(messageBodies, conversationId, "" + withUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CusultingMessageResponce>() {

                    @Override
                    public void onNextSuccess(CusultingMessageResponce messageResponce) {
                        ed_message_content.setText("");
                        getData(true);
                        ll_message_pic.setVisibility(View.GONE);

                        sendstate = false;
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                        sendstate = false;
                    }
                });
    }


    /**
     * isrefresh true is the poll or after-send path, which keeps the shown window size; false is
     * the pull path, which asks for the larger skipCount window.
     */
    private void getData(boolean isrefresh) {
        if (netApi == null) {
            return;
        }
        int count = skipCount;
        if (isrefresh) {
            // A refresh asks for the shown count, at least 20, and leaves skipCount as it is, so
            // older messages loaded by a pull stay in the window.
            count = Math.max(20, imgsBeanLists.size());
        }
        // The third argument is always 0, so every fetch returns the newest count messages, and a
        // pull to refresh reloads the whole window instead of only the older page.
        netApi.getRecords(conversationId + "", count, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<CusultingListResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<CusultingListResponse> ProjectResponse) {
                        // When the shown list is empty, any non-empty response has a different
                        // size, so the comparison that reads the shown list's last element only
                        // runs on a non-empty list.
                        if (!StringUtils.isEmptyList(ProjectResponse)) {
                            // The list is rebuilt when the returned count differs from the
                            // shown count, or when the newest message's time differs.
                            if (imgsBeanLists.size() != ProjectResponse.size()
                                    || !TextUtils.equals(imgsBeanLists.get(imgsBeanLists.size() - 1).getTime(), ProjectResponse.get(0).getTime())) {
                                imgsBeanLists.clear();
                                if (!StringUtils.isEmptyList(ProjectResponse)) {
                                    imgsBeanLists.addAll(ProjectResponse);
                                    // The window grows only when the server filled it. For
                                    // example, with skipCount 20 and 20 messages returned it
                                    // becomes 40, so the next pull asks for 40; if only 13 came
                                    // back it stays 20.
                                    if (imgsBeanLists.size() >= skipCount) {
                                        skipCount += 20;
                                    }
                                    messageAdapter.loadMoreComplete();
                                } else {
                                    messageAdapter.loadMoreEnd();
                                }
                                // The server order is newest first, which is why response element
                                // 0 was compared with the shown list's last element. A response of
                                // m3, m2, m1 is shown as m1, m2, m3, with the newest message at
                                // the bottom.
                                Collections.reverse(imgsBeanLists); //倒序排列
                                // Only the refresh path jumps to the bottom, so a pull that loads
                                // older messages does not move the user to the newest one.
                                if (isrefresh)
                                    rv_cusulting.scrollToPosition(imgsBeanLists.size() - 1);
                                messageAdapter.notifyDataSetChanged();
                                rv_cusulting.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty response hides the list only on a refresh; an empty pull
                            // leaves the current messages on screen.
                            if (isrefresh) {
                                rv_cusulting.setVisibility(View.GONE);
                            }
                        }
                        // The spinner is stopped on every success path. The error callback stops
                        // it too.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /*
    *  返回ConversationId
    * */
    private void getDietitianCreate() {
        // Runs on every resume. Each successful reply sets the conversation id, loads the messages
        // at once and starts a new polling chain, which onPause stops again.
        netApi.getDietitianCreate("" + withUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CusultingDataResponce>() {

                    @Override
                    public void onNextSuccess(CusultingDataResponce conversationResponse) {
                        // A reply that arrives after onDestroy finds netApi null and starts
                        // neither the fetch nor the poll.
                        if (conversationResponse != null && netApi != null) {
                            String id = conversationResponse.getId();  //会话id
                            conversationId = id;
                            getData(true);
                            // The first poll runs three seconds after the first fetch; from then
                            // on the runnable posts itself again.
                            handler.postDelayed(runnable, 3000);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }


    /*
  *  返回用户信息
  * */
    private void GetCustomer() {
        // Called once from initView; errors are ignored, so the header keeps its layout defaults
        // when the lookup fails.
        netApi.CustomerOrUserInfoByUserId("" + withUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<UserInfoByUserIdResponce>() {
                    @Override
                    public void onNextSuccess(UserInfoByUserIdResponce value) {
                        if (!StringUtils.isEmpty(value.getHeadImgUrl())) {
                            // An avatar value that contains "://" is used as a full URL. Anything
                            // else is treated as a path and appended to the fixed image host
                            // prefix, the same rule the left bubble uses.
                            if (value.getHeadImgUrl().indexOf("://") != -1) {
                                ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_message_user_pic, value.getHeadImgUrl(), R.drawable.center_btn_photo, "");
                            } else {
                                ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_message_user_pic, "https://img.clinic-media.example/" + value.getHeadImgUrl(), R.drawable.center_btn_photo, "");
                            }
                        } else {
                            img_message_user_pic.setImageResource(R.drawable.center_btn_photo);
                        }
                        img_message_user_name.setText(value.getName());


                        // The gender string is parsed as an integer. 1 shows the boy icon and any
                        // other number the girl icon, while an empty gender hides the icon.
                        if (!StringUtils.isEmpty(value.getGender())) {
                            int sex = Integer.parseInt(value.getGender());
                            if (sex == 1) {
                                iv_message_user_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_message_user_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            iv_message_user_sex.setVisibility(View.GONE);
                        }
                        // The age is joined with the unit character "岁"; for an age of 35 the text
                        // is "35岁".
                        if (!StringUtils.isEmpty(value.getAge() + "")) {
                            iv_message_user_age.setText(value.getAge() + "岁");
                        }
                        // Only for the current user's customer does the header show the detail row
                        // and open the customer record on tap; otherwise no click listener is
                        // attached here.
                        if (value.isCustomerOfCurrentUserInAnyTime()) {
                            ll_message_user_detail.setVisibility(View.VISIBLE);
                            rl_message_user.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.jumpToClienteRecoed(value.getCustomerId());
                                }
                            });

                        } else {
                            ll_message_user_detail.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }


    /**
     * Each successful result goes through a save and/or upload step that finishes by sending a
     * message. Any non-OK result, such as a cancelled picker or camera, only clears the loading
     * indicator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_PICKED_WITH_DATA:
                    //相册选择回调
                    List<String> list = data.getStringArrayListExtra("select_result");
                    for (String PicturePath : list) {
                        updataImg(PicturePath);
                    }
                    break;
                case PHOTO_REQUEST_CUT:
                    //裁剪完成回调
                    showLoadding(true);
                    try {
                        // The cropped bitmap arrives as the "data" extra. It is saved to a file in
                        // the photo folder named by the current time to the second, and then that
                        // file is uploaded.
                        File file = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
                        PictureUtils.toSaveAndShow(file, (Bitmap) data.getExtras().getParcelable("data"), new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the save with manager lets onDestroy cancel it if
                                // the screen closes before the save completes.
                                manager.add(d);
                            }

                            @Override
                            public void onNext(String result) {
                                // The upload starts only after the save has emitted, so the file
                                // exists before its path is sent.
                                updataImg(file.getAbsolutePath());

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {
                        showLoadding(false);
                        e.printStackTrace();
                    }
                    break;
                // The selection is kept in mSelList and sent as one batch. The loading indicator
                // turned on by the questionnaire click is cleared right away, without waiting for
                // the send.
                case 200:
                    //返回问卷回调
                    mSelList = data.getParcelableArrayListExtra("selItem");
                    sendmessageList(mSelList);
                    showLoadding(false);
                    break;
                case CAMERA_WITH_DATA:
                    //拍照完成回调
                    if (PictureUtils.hasSdcard()) {
                        // This rebuilds the exact path openCaram gave the camera, using the same
                        // picTime and "_pic.png" suffix.
                        File tempFile = new File(Environment
                                .getExternalStorageDirectory(), picTime + "_pic.png");
                        Uri uri = Uri.fromFile(tempFile);
                        Bitmap bitmap = null;
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(uri);
                            bitmap = BitmapFactory.decodeStream(in);
                            // The full-size decoded photo goes through the same save-then-upload
                            // chain as a cropped picture.
                            bitmapupdate(bitmap);
                        } catch (FileNotFoundException e) {
                            showLoadding(false);
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally, so it is released whether the
                            // decode and save succeed or the file was not found.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
            }
        } else {
            showLoadding(false);
        }
    }

    /**
     * Saves the bitmap to a timestamped file in the photo folder and uploads it once the save
     * emits. An exception while preparing the file clears the loading indicator, but errors
     * reported by the save observer are only printed.
     */
    public void bitmapupdate(Bitmap bitmap) {
        try {
            File file = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
            PictureUtils.toSaveAndShow(file, bitmap, new Observer<String>() {

                @Override
                public void onSubscribe(Disposable d) {
                    manager.add(d);
                }

                @Override
                public void onNext(String result) {
                    updataImg(file.getAbsolutePath());

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            showLoadding(false);
            e.printStackTrace();

        }
    }


    /**
     * 上传图片
     */
    public void updataImg(String imgPath) {
        netApi.uploadImg(imgPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<UpdataResponse>() {

                    @Override
                    public void onNextSuccess(UpdataResponse value) {
                        UpdataResponse.ResultBean updataResponse = value.getResult();
                        if (updataResponse != null) {
                            showLoadding(false);
                            sendmessage(1, updataResponse.getImgUrl());
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        ToastUtil.showToast(mContext, "上传图片出错");
                        showLoadding(false);
                    }

                });
    }

    /**
     * 消息适配器
     */
    class MessageAdapter extends BaseQuickAdapter<CusultingListResponse, MessageAdapter.ViewHolder> {

        /**
         * The rows are backed by the activity's imgsBeanLists, so rebuilding that list and calling
         * notifyDataSetChanged is how new messages reach the screen.
         */
        public MessageAdapter(List<CusultingListResponse> data) {
            super(R.layout.item_cusulting_message, data);
        }

        /**
         * All drawing is done by the holder's bindData, which can reach the activity's fields
         * because the holder is an inner class.
         */
        @Override
        protected void convert(ViewHolder helper, CusultingListResponse item) {
            helper.bindData(item);
        }

        /**
         * Every row inflates both a left and a right bubble, and bindData shows exactly one of
         * them. The views are bound by the annotated fields.
         */
        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.rl_cusulting_left)
            RelativeLayout rl_cusulting_left;
            @BindView(R.id.iv_img)
            ImageView ivImg;

            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_qa_pic)
            ImageView tv_qa_pic;
            @BindView(R.id.tv_content_pic)
            ImageView tv_content_pic;
            @BindView(R.id.tv_description)
            TextView tv_description;

            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.rl_cusulting_right)
            RelativeLayout rl_cusulting_right;
            @BindView(R.id.ll_head_context)
            LinearLayout ll_head_context;
            @BindView(R.id.img_head_context_angle)
            ImageView img_head_context_angle;
            @BindView(R.id.iv_right_img)
            ImageView ivrightImg;
            @BindView(R.id.tv_right_content)
            TextView tvrightContent;
            @BindView(R.id.tv_right_qa_pic)
            ImageView tv_right_qa_pic;
            @BindView(R.id.tv_right_description)
            TextView tv_right_description;
            @BindView(R.id.tv_right_content_pic)
            ImageView tv_right_content_pic;
            @BindView(R.id.ll_right_head_context)
            LinearLayout ll_right_head_context;
            @BindView(R.id.img_right_head_context_angle)
            ImageView img_right_head_context;

            /**
             * Binding through ButterKnife fills every annotated field, and a row layout missing
             * any of the ids fails here.
             */
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
            public void bindData(CusultingListResponse item) {
                // The screen title is set again on every bind: the routed name when it is
                // non-empty, otherwise the sender name of the row being drawn.
                if (!StringUtils.isEmpty(withUserName)) {
                    tvTitle.setText(withUserName);
                } else {
                    tvTitle.setText(item.getFromUserName());
                }
                // Any non-zero messageFrom draws the right bubble and 0 draws the left one.
                // Because holders are reused, the text is cleared and the other bubble hidden
                // first, so an older row's content does not stay visible.
                if (item.getMessageFrom() != 0) {
                    //右边
                    tvrightContent.setText("");
                    rl_cusulting_right.setVisibility(View.VISIBLE);
                    rl_cusulting_left.setVisibility(View.GONE);
                // An avatar that is empty or has no "://" is appended to the image host prefix.
                // Unlike the left side, this path passes no placeholder drawable.
                if (!TextUtils.isEmpty(item.getFromUserPic()) && item.getFromUserPic().indexOf("://") != -1) {
                    ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivrightImg, item.getFromUserPic(), R.drawable.center_btn_photo, "");
                } else {
                    ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivrightImg, "https://img.clinic-media.example/" + item.getFromUserPic(), "");
                }
                    // The description and card image are hidden before the type check, and each
                    // type branch turns back on only the views it uses.
                    tv_right_description.setVisibility(View.GONE);
                    tv_right_qa_pic.setVisibility(View.GONE);
                    // Type 0 shows plain text in the bubble with its pointer, and hides the image
                    // view.
                    if (item.getMessageBody().getMessageType() == 0) {
                        tvrightContent.setText(item.getMessageBody().getText());
                        ll_right_head_context.setVisibility(View.VISIBLE);
                        img_right_head_context.setVisibility(View.VISIBLE);
                        tv_right_content_pic.setVisibility(View.GONE);
                    } else if (item.getMessageBody().getMessageType() == 10) {  //自定义列表
                        tvrightContent.setText(item.getMessageBody().getExtendMessage().getTitle());

                        // Unlike the image-message branch, the card image path is appended to the
                        // host prefix with no "/" added between them.
                        String url = "https://img.clinic-media.example" + item.getMessageBody().getExtendMessage().getImgUrl();
                        // An empty card image path falls back to the launcher icon instead of
                        // loading from the host.
                        if (!StringUtils.isEmpty(item.getMessageBody().getExtendMessage().getImgUrl()))
                            ImageLoaderUtils.getInstance().loadImage(mContext, tv_right_qa_pic, url, "");
                        else
                            ImageLoaderUtils.getInstance().loadImage(mContext, tv_right_qa_pic, "", R.drawable.ic_launcher, "");

                        ll_right_head_context.setVisibility(View.VISIBLE);
                        img_right_head_context.setVisibility(View.VISIBLE);
                        tv_right_content_pic.setVisibility(View.GONE);
                        tv_right_qa_pic.setVisibility(View.VISIBLE);
                        // Tapping the card opens a web page for its relatedId: the survey preview
                        // when messageFrom is 1, otherwise the findings-details page with the user
                        // info hidden.
                        ll_right_head_context.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getMessageFrom() == 1) {  //问卷
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/survey/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?preview=true");
                                } else { //发现
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/findings-details/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?showUserInfo=false");
                                }
                            }
                        });

                    } else if (item.getMessageBody().getMessageType() == 11) {
                        // Type 11 is a card with a title and description and no image, and it
                        // opens the same two pages on tap as type 10.
                        tv_right_description.setVisibility(View.VISIBLE);
                        tvrightContent.setText(item.getMessageBody().getExtendMessage().getTitle());
                        ll_right_head_context.setVisibility(View.VISIBLE);
                        img_right_head_context.setVisibility(View.VISIBLE);
                        tv_right_content_pic.setVisibility(View.GONE);
                        tv_right_qa_pic.setVisibility(View.GONE);
                        tv_right_description.setText(item.getMessageBody().getExtendMessage().getDescription());

                        ll_right_head_context.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getMessageFrom() == 1) {  //问卷
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/survey/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?preview=true");
                                } else { //发现
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/findings-details/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?showUserInfo=false");
                                }
                            }
                        });
                    } else {
                        // Any other type counts as an image. The placeholder is set first, so a
                        // reused row does not show the old picture while Glide loads the new one
                        // at high priority.
                        ll_right_head_context.setVisibility(View.GONE);
                        tv_right_content_pic.setImageResource(R.drawable.center_btn_photo);
                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH);
                        Glide.with(mContext)
                                .load("https://img.clinic-media.example/" + item.getMessageBody().getImgUrl())
                                .apply(options)
                                .into(tv_right_content_pic);
                        img_right_head_context.setVisibility(View.GONE);
                        tv_right_content_pic.setVisibility(View.VISIBLE);
                        // A tap opens the photo viewer with a one-item list holding this message's
                        // image path, starting at index 0.
                        tv_right_content_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imgUrls = new ArrayList<>();
                                imgUrls.add(item.getMessageBody().getImgUrl());
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("imgUrls", imgUrls);
                                RouterHelper.jumpToSeeBigphoto(bundle, 0, false, true);
                            }
                        });
                    }
                } else {
                    //左边
                    tvContent.setText("");
                    // Left bubble. As on the right side, the text is cleared and the other bubble
                    // hidden before anything is filled in, because holders are reused.
                    rl_cusulting_right.setVisibility(View.GONE);
                    rl_cusulting_left.setVisibility(View.VISIBLE);
                    // An empty avatar gets the placeholder directly, and a value without "://" is
                    // loaded from the image host prefix.
                    if (!StringUtils.isEmpty(item.getFromUserPic())) {
                        if (item.getFromUserPic().indexOf("://") != -1) {
                            ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivImg, item.getFromUserPic(), R.drawable.center_btn_photo, "");
                        } else {
                            ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivImg, "https://img.clinic-media.example/" + item.getFromUserPic(), R.drawable.center_btn_photo, "");
                        }
                    } else {
                        ivImg.setImageResource(R.drawable.center_btn_photo);
                    }
                    // Hidden before the type check so that only the selected type's optional views
                    // are shown.
                    tv_qa_pic.setVisibility(View.GONE);
                    tv_description.setVisibility(View.GONE);
                    if (item.getMessageBody().getMessageType() == 0) {
                        tvContent.setText(item.getMessageBody().getText());
                        ll_head_context.setVisibility(View.VISIBLE);
                        img_head_context_angle.setVisibility(View.VISIBLE);
                        tv_qa_pic.setVisibility(View.GONE);
                        tv_content_pic.setVisibility(View.GONE);
                    } else if (item.getMessageBody().getMessageType() == 10) {  //自定义列表
                        // Unlike the right side, the card image is loaded even when its path is
                        // empty, using the host prefix joined to the path with no separator.
                        tvContent.setText(item.getMessageBody().getExtendMessage().getTitle());
                        String url = "https://img.clinic-media.example" + item.getMessageBody().getExtendMessage().getImgUrl();
                        ImageLoaderUtils.getInstance().loadImage(mContext, tv_qa_pic, url, "");
                        ll_head_context.setVisibility(View.VISIBLE);
                        img_head_context_angle.setVisibility(View.VISIBLE);
                        tv_content_pic.setVisibility(View.GONE);
                        tv_qa_pic.setVisibility(View.VISIBLE);
                        ll_head_context.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getMessageFrom() == 1) {  //问卷
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/survey/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?preview=true");
                                } else { //发现
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/findings-details/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?showUserInfo=false");
                                }
                            }
                        });
                    } else if (item.getMessageBody().getMessageType() == 11) {  //自定义列表
                        tvContent.setText(item.getMessageBody().getExtendMessage().getTitle());
                        ll_head_context.setVisibility(View.VISIBLE);
                        img_head_context_angle.setVisibility(View.VISIBLE);
                        tv_content_pic.setVisibility(View.GONE);
                        tv_qa_pic.setVisibility(View.GONE);
                        tv_description.setVisibility(View.VISIBLE);
                        tv_description.setText(item.getMessageBody().getExtendMessage().getDescription());

                        ll_head_context.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getMessageFrom() == 1) {  //问卷
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/survey/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?preview=true");
                                } else { //发现
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/findings-details/" + item.getMessageBody().getExtendMessage().getExtensions().getRelatedId() + "?showUserInfo=false");
                                }
                            }
                        });
                    } else {
                        // The placeholder is set before Glide starts, so a reused row does not
                        // keep showing the previous image.
                        tv_content_pic.setImageResource(R.drawable.center_btn_photo);
                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH);
                        Glide.with(mContext)
                                .load("https://img.clinic-media.example/" + item.getMessageBody().getImgUrl())
                                .apply(options)
                                .into(tv_content_pic);
                        ll_head_context.setVisibility(View.GONE);
                        img_head_context_angle.setVisibility(View.GONE);
                        tv_content_pic.setVisibility(View.VISIBLE);
                        tv_content_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imgUrls = new ArrayList<>();
                                imgUrls.add(item.getMessageBody().getImgUrl());
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("imgUrls", imgUrls);
                                RouterHelper.jumpToSeeBigphoto(bundle, 0, false, true);
                                // Applies a zoom animation right after the photo viewer is
                                // started.
                                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                            }
                        });
                    }
                }
                // The message time is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and
                // formatted for display.
                String time = item.getTime();
                time = TimeUtils.formatDisplayTime(time, "yyyy-MM-dd'T'HH:mm:ss");
                tvTime.setText(time);
            }
        }
    }

    /**
     * Runs the polling runnable on the main thread. onPause and onDestroy remove pending runs.
     */
    Handler handler = new Handler();
    /**
     * It posts itself again before fetching, so polling keeps a three-second spacing no matter how
     * long each fetch takes, and stops only when its callbacks are removed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 3000);
            getData(true);
        }
    };

    Handler handlers = new Handler();
    Runnable runnables = new Runnable() {
        @Override
        public void run() {
            dialog.dismiss();
        }
    };

    /**
     * Every resume asks for the conversation again. Its reply restarts the fetch and the polling
     * chain that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDietitianCreate();
    }

    /**
     * Removing the pending runnable stops the three-second polling while the screen is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-progress picture saves and drops the container, so it cannot be used
        // again after destroy.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        handler.removeCallbacks(runnable);
        // With netApi null, a fetch started by a late callback or a remaining poll returns at
        // once, because getData checks it first.
        netApi = null;

    }
}
