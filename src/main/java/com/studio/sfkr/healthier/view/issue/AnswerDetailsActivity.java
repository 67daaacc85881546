/*
 * Shows one answer together with its question. On each resume it fetches the question and the
 * answer through NetApi with RxJava and fills the header views, the topic tags and a synchronized
 * string map that sendToWX and copyText later read. Both HTML bodies become Spanned text on plain
 * background threads. Their image getter downloads each picture and records its URL in the map.
 * Their size tag handler pushes and pops the shared startIndex/propertyValue stacks under
 * sizeTagLock, and the result is posted back through a Handler created on the calling thread. The
 * overflow button toggles a bottom menu for edit, delete and share, and a "ShareActivity"
 * broadcast closes the share dialog and shows a success dialog.
 */
package com.studio.sfkr.healthier.view.issue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.AnswerDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QuestionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.util.AnswerShareDialog;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class AnswerDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_bar)
    View v_bar;
    private NetApi netApi;
    private WeixinShareReceiver wxReceiver;
    private AnswerShareDialog shareDialog;
    @BindView(R.id.img_issue_icon)
    ImageView ImgIssueIcon;
    @BindView(R.id.tv_issue_title)
    TextView tvIssueTitle;
    @BindView(R.id.tv_issue_name)
    TextView tvIssueName;
    @BindView(R.id.tv_issue_time)
    TextView tvIssueTime;
    @BindView(R.id.tv_answer_describe)
    TextView tv_answer_describe;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;

    @BindView(R.id.tv_comments_number)
    TextView tv_comments_number;
    @BindView(R.id.tv_answer_nohint)
    TextView tv_answer_nohint;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.tv_scan_number)
    TextView tv_scan_number;
    @BindView(R.id.tv_other_answer)
    Button tv_other_answer;
    @BindView(R.id.tag_text_answer)
    LinearLayout tag_text_answer;
    /**
     * Topic list of the loaded question; updateDate iterates it, so it has to be assigned before
     * that call, as getQuestionDetails does.
     */
    private List<QuestionResponce.TopicList> tabtexts;
    @BindView(R.id.img_eye_pic)
    ImageView img_eye_pic;

    /**
     * Each call to init or initQuestion replaces its handler with a new Handler built on the
     * calling thread, which is the main thread when the network observers call them.
     */
    private Handler mHandler = new Handler();
    private Handler QuestionmHandler = new Handler();

    /**
     * Paired stacks for nested size tags: an opening tag pushes the current output length and its
     * value attribute, a closing tag pops both, so the innermost open tag is closed first. They
     * are created lazily and shared by both parsing threads.
     */
    private Stack<Integer> startIndex;
    private Stack<String> propertyValue;
    /**
     * Serializes Html.fromHtml in init and initQuestion so the two background parses never push
     * and pop the shared size-tag stacks at the same time.
     */
    private final Object sizeTagLock = new Object();
    private String TAG = "TAG";
    /**
     * Question id and answer id, filled from intent extras by the generated injector; they drive
     * every request and the share URL.
     */
    @Autowired
    String id;
    @Autowired
    String answerid;

    /**
     * Share data keyed by title, url, desc and img; synchronized because img is written from the
     * HTML parsing threads while sendToWX reads the map elsewhere.
     */
    private Map<String, String> map = Collections.synchronizedMap(new HashMap<String, String>());

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_details);
        // Views must be bound before the lines below touch v_bar, tvTitle and ivRight.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        tvTitle.setText("回答详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.issue_more);
        // Toggles the bottom edit/delete/share menu; each menu action in onViewClicked hides it
        // again.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llBottomBtn.getVisibility() == View.VISIBLE) {
                    llBottomBtn.setVisibility(View.GONE);
                } else {
                    llBottomBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_other_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page of the whole question, e.g. id q9 gives SFKR_WEB_URL_HOST +
                // /QA/questions-details/q9.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-details/" + id);
            }
        });
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        wxReceiver = new WeixinShareReceiver();
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
        shareDialog = new AnswerShareDialog(AnswerDetailsActivity.this);
    }

    /**
     * On any matching broadcast it shows the success dialog and closes the share dialog without
     * reading the intent.
     */
    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            A_ShareSuccessDialog shareSuccessDialog = new A_ShareSuccessDialog(AnswerDetailsActivity.this);
            shareSuccessDialog.show();
            shareDialog.dismiss();
        }
    }

    /**
     * Builds a web-page share message from the map and sends it through UIHelper; type 0 targets a
     * chat session and any other value the timeline. Title, url and desc are read before the task
     * starts, so values stored later are not included. The share dialog is dismissed right after
     * queuing, without waiting for the send.
     */
    public void sendToWX(final int type) {
        String image = map.get("img");
        final String iUrl;
        final String url = map.get("url");
        final String title = map.get("title");
        final String desc = map.get("desc");
        // With no recorded image URL, the fixed default image is used as the thumbnail.
        if (TextUtils.isEmpty(image)) {
            iUrl = "http://img.shareimage.example/upload/201910/1910170004120227121154057674.png";
        } else {
            iUrl = image;
        }
        // The thumbnail download and the send are handed to TaskQueue instead of running inline in
        // this call.
        new TaskQueue().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                if (!TextUtils.isEmpty(iUrl)) {
                    bmp = ImageUtils.getbitmap(iUrl);
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                // A failed download leaves the message without a thumbnail; the default image is
                // encoded directly, while any other image goes through ImageUtils.comp first.
                if (bmp != null) {
                    if ("http://img.shareimage.example/upload/201910/1910170004120227121154057674.png".equals(iUrl)) {
                        msg.thumbData = ImageUtils.bmpToByteArray(bmp, true);
                    } else {
                        msg.setThumbImage(ImageUtils.comp(bmp));
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current millisecond count keeps transaction strings distinct
                // between shares.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                UIHelper.sendShareRequest(req, getApplicationContext());
            }
        });
        shareDialog.dismiss();
    }

    /**
     * Copies the share URL to the clipboard; before getQuestionDetails has stored it, the method
     * returns without a toast.
     */
    public void copyText() {
        String text = map.get("url");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        UIHelper.setClipBoardText(AnswerDetailsActivity.this, text);
        showToast("拷贝成功");
    }

    /**
     * Both requests repeat on every resume, so changes made on the edit screen show up on return;
     * they run independently and may complete in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        getQuestionDetails();
        getAnswerDetails();
    }

    /**
     * Each menu action also hides the bottom menu. Delete asks for confirmation first, and only
     * the confirm button calls DeleteAnswer.
     */
    @OnClick({R.id.iv_back, R.id.ll_edit, R.id.ll_delete, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_edit:
                RouterHelper.jumpToUpdateAnswers(id, answerid);
                llBottomBtn.setVisibility(View.GONE);
                break;
            case R.id.ll_delete:
                showSimpleAlertDialog("", "确定将这个回答删除吗？", true, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteAnswer(answerid);
                        dismissDialog();
                    }
                });
                llBottomBtn.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                llBottomBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate.
        unregisterReceiver(wxReceiver);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Fetches the question by id with the request on the io scheduler and the callback on the main
     * thread, so the callback may touch views. It fills the header, the describe text and the
     * topic tags, and stores the title and the answer share URL. Errors are ignored and the views
     * keep their previous content.
     */
    public void getQuestionDetails() {
        netApi.getQuestionDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<QuestionResponce>() {
            @Override
            public void onNextSuccess(QuestionResponce response) {
                QuestionResponce.QuestionBean data = response.getResult();
                if (data != null) {
                    tvIssueTitle.setText(data.getTitle());
                    tvIssueName.setText(data.getUserName());
                    if (!StringUtils.isEmpty(data.getDescribe())) {
                        initQuestion("" + data.getDescribe());
                    }

                    ImageLoaderUtils.getInstance().loadCircleImage(mContext, ImgIssueIcon,
                            data.getUserHeadImgUrl(), R.drawable.center_btn_photo, "230");
                    // tabtexts is assigned before updateDate because that method reads it.
                    tabtexts = data.getTopicList();
                    updateDate();
                    map.put("title", data.getTitle());
                    // Example: answerid a1 and id q9 give host +
                    // /QA/answers-details/a1?questionId=q9.
                    map.put("url", URLConfig.SFKR_WEB_URL_HOST + "/QA/answers-details/" + answerid + "?questionId=" + id);
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Rebuilds the topic tag row from tabtexts, one inflated item per topic. Old children are
     * removed first so repeated resumes do not duplicate tags; an empty list leaves the row empty
     * with its visibility unchanged.
     */
    public void updateDate() {
        tag_text_answer.removeAllViews();
        for (int i = 0; i < tabtexts.size(); i++) {
            tag_text_answer.setVisibility(View.VISIBLE);
            QuestionResponce.TopicList textBean = tabtexts.get(i);
            View textView = LayoutInflater.from(this).inflate(R.layout.item_tab_answer, null);
            TextView tvName = (TextView) textView.findViewById(R.id.item_tabs_name);
            tvName.setText(textBean.getName());
            tag_text_answer.addView(textView);
        }
    }

    /**
     * Fetches the answer by answerid and fills the counts, the time, the zan icon, the reprint
     * hint and the HTML body via init. It also stores the share description as the author's name
     * followed by a fixed suffix.
     */
    public void getAnswerDetails() {
        netApi.getAnswerDetails(answerid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<AnswerDetailResponce>() {
            @Override
            public void onNextSuccess(AnswerDetailResponce response) {
                AnswerDetailResponce.ItemsBean data = response.getResult();
                if (data != null) {
                    tv_scan_number.setText("" + data.getZanQty());
                    tvIssueTime.setText(UIHelper.getShowYearMonthDayTime(data.getPublishTime()));
                    map.put("desc", data.getUserName() + "的回答");
                    tv_comments_number.setText("" + data.getCommentQty());
                    // String concatenation turns a null content into the text null before parsing.
                    init("" + data.getContent());
                    if (data.isCurrentUserIsZan()) {
                        img_eye_pic.setImageResource(R.mipmap.system_zan_icon_h);
                    } else {
                        img_eye_pic.setImageResource(R.mipmap.system_zan_icon);
                    }
                    if (data.isNoReprint()) {
                        tv_answer_nohint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Sends a zan for answerId; both callbacks are empty, so the icon and the counts are not
     * changed here.
     */
    private void setZan(String answerId) {
        netApi.setZan(answerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse response) {

            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Cancels the zan for answerId; as with setZan, the result is not reflected in the views.
     */
    private void setCancelZan(String answerId) {
        netApi.setCancelZan(answerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse response) {

            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * On success it shows a toast and closes the screen; on error the screen stays open with no
     * message.
     */
    private void DeleteAnswer(String answerId) {
        netApi.DeleteAnswer(answerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse response) {
                showToast("问答删除成功");
                finish();
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Parses the question describe HTML off the main thread and shows the Spanned in
     * tv_answer_describe. The handler is created before the worker starts, on the calling thread,
     * so the worker's message is delivered back to that thread; both sides match on message code
     * 0x101.
     */
    public void initQuestion(final String html) {
        QuestionmHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0x101) {
                    tv_answer_describe.setText((Spanned) msg.obj);
                }
                // Returning false lets the Handler also run its own handleMessage after this
                // callback.
                return false;
            }
        });

        new Thread(new Runnable() {
            // One Message is obtained per worker and sent once at the end of run.
            private Message msg = Message.obtain();

            @Override
            public void run() {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = getImageFromNetwork(source);
                        if (drawable == null) {
                            return null;
                        }
                        // Scales the image to the display width minus 40 dp and keeps its aspect
                        // ratio: width 1080 with dp2px(40) giving 120 yields 960, and a 400x200
                        // image then gets height 960 / 2 = 480.
                        int width = AnswerDetailsActivity.this.getWindowManager().getDefaultDisplay().getWidth();
                        AnswerDetailsActivity.this.getWindowManager().getDefaultDisplay().getHeight();
                        int realWidths = width - DisplayUtils.dp2px(40);
                        int realHeight = (int) (realWidths / ((float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()));
                        drawable.setBounds(0, 0, realWidths, realHeight);
                        return drawable;
                    }
                };

                // Only the custom size tag is handled; the handler does nothing for any other tag.
                Html.TagHandler tagHandler = new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                        if (opening) {
                            if (tag.equalsIgnoreCase("size")) {
                                handlerStartSIZE(output, xmlReader);
                            }
                        } else {
                            if (tag.equalsIgnoreCase("size")) {
                                handlerEndSIZE(output);
                            }
                        }
                    }
                };

                Spanned spanned;
                // fromHtml calls the image getter and the tag handler synchronously, so the lock
                // covers every stack push and pop of this parse, including the time spent on image
                // downloads.
                synchronized (sizeTagLock) {
                    spanned = Html.fromHtml(html, imageGetter, tagHandler);
                }
                msg.what = 0x101;
                msg.obj = spanned;
                QuestionmHandler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Same pipeline as initQuestion for the answer body, with two differences: image sources
     * lacking http get an http: prefix, and each link span is swapped for a ClickableSpan that
     * opens through RouterHelper. The movement method set in the callback lets those spans receive
     * taps.
     */
    public void init(final String html) {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0x101) {
                    tvAnswerContent.setText((Spanned) msg.obj);
                    tvAnswerContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return false;
            }
        });

        new Thread(new Runnable() {
            private Message msg = Message.obtain();

            @Override
            public void run() {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // protocol-relative sources get an http scheme
                        if (!source.contains("http")) {
                            source = "http:"+source;
                        }
                        Drawable drawable = getImageFromNetwork(source);
                        if (drawable == null) {
                            return null;
                        }
                        int width = AnswerDetailsActivity.this.getWindowManager().getDefaultDisplay().getWidth();
                        AnswerDetailsActivity.this.getWindowManager().getDefaultDisplay().getHeight();
                        int realWidths = width - DisplayUtils.dp2px(40);
                        int realHeight = (int) (realWidths / ((float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()));
                        drawable.setBounds(0, 0, realWidths, realHeight);
                        return drawable;
                    }
                };

                Html.TagHandler tagHandler = new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                        if (opening) {
                            if (tag.equalsIgnoreCase("size")) {
                                handlerStartSIZE(output, xmlReader);
                            }
                        } else {
                            if (tag.equalsIgnoreCase("size")) {
                                handlerEndSIZE(output);
                            }
                        }
                    }
                };

                Spanned spanned;
                synchronized (sizeTagLock) {
                    spanned = Html.fromHtml(html, imageGetter, tagHandler);
                }
                // Spanned has no setSpan, so the spans are swapped on a mutable copy.
                SpannableStringBuilder span = new SpannableStringBuilder(spanned);
                int length = spanned.length();
                // replace plain links with spans that open through the router
                URLSpan[] urlSpans = span.getSpans(0, length, URLSpan.class);
                for (URLSpan urlSpan : urlSpans) {
                    // The new span reuses the old range and flags so it covers the same text; link
                    // is captured per iteration for the click.
                    int start = span.getSpanStart(urlSpan);
                    int end = span.getSpanEnd(urlSpan);
                    int flags = span.getSpanFlags(urlSpan);
                    final String link = urlSpan.getURL();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            RouterHelper.openUrl(link);
                        }
                    };
                    span.setSpan(clickableSpan, start, end, flags);
                    // Removing the URLSpan leaves only the router click on that range.
                    span.removeSpan(urlSpan);
                }
                msg.what = 0x101;
                msg.obj = span;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Records where a size tag opens and its value attribute; a null from getProperty is pushed as
     * it is.
     */
    public void handlerStartSIZE(Editable output, XMLReader xmlReader) {
        if (startIndex == null) {
            startIndex = new Stack<Integer>();
        }
        startIndex.push(output.length());
        if (propertyValue == null) {
            propertyValue = new Stack<String>();
        }
        propertyValue.push(getProperty(xmlReader, "value"));
    }

    /**
     * Closes the innermost open size tag by spanning from its recorded start to the current end
     * with an absolute pixel size. Both pops happen before parsing, so a missing or non-numeric
     * value is caught and printed while the stacks stay paired; e.g. value 16, start 5 and output
     * length 12 size characters 5 to 11.
     */
    public void handlerEndSIZE(Editable output) {
        if (!isEmpty(propertyValue)) {
            try {
                int start = startIndex.pop();
                int fontSize = Integer.parseInt(propertyValue.pop());
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sp2px(AnswerDetailsActivity.this, fontSize));
                output.setSpan(absoluteSizeSpan, start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads an attribute of the tag being opened by reaching through reflection into the parser's
     * private fields. Attributes sit in a flat array of five strings each, with the name at offset
     * 1 and the value at offset 4, so attribute i=2 has its name at data[11] and its value at
     * data[14]. A reflection failure or no match returns null.
     */
    private String getProperty(XMLReader xmlReader, String prop) {
        //通过反射获取xmlReader中的theNewElement字段
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            //通过反射获取element中的theAtts字段
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            //通过反射获取atts中的data字段
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            //通过反射获取atts中的length字段
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                if (prop.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Treats null as empty, so handlerEndSIZE does nothing before any size tag has opened.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Converts sp to pixels with the scaled density and rounds to nearest by adding 0.5 before
     * truncating, e.g. 13 sp at scale 1.5 gives 19.5 + 0.5 = 20.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Downloads an image synchronously, so it has to run off the main thread, as both parsing
     * workers do. A source without http gets an https: prefix. The URL is stored as img before
     * fetching, so the last image requested by either parse becomes the share thumbnail. A
     * malformed URL or an IO error yields null, which the image getters return unchanged.
     */
    public Drawable getImageFromNetwork(String path) {
        String imgUture = "";
        if (!path.contains("http")) {
            imgUture = "https:"+path;
        } else {
            imgUture = path;
        }
        map.put("img", imgUture);
        Drawable drawable = null;
        URL url = null;
        try {
            url = new URL(imgUture);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return drawable;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            drawable = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
