/*
 * Screen for choosing up to five occupations: it loads the occupation list from the server into
 * tag_Host_text, shows the current picks as removable chips in tag_text, and returns the picks to
 * the caller. tabtexts is the shared state: it starts from the "tabs" intent extra, tapping a
 * server tag appends to it, tapping a chip's remove area deletes from it, and each change rebuilds
 * tag_text via updateDate. The two tag areas are kept in step only by matching tag text, so a
 * picked server tag is drawn orange and reset to grey when its chip is removed.
 */
package com.studio.sfkr.healthier.common.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.StringListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TabHostResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加职业tab
 */

@SuppressLint("WrongViewCast")
public class OccupationTabActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tag_text)
    TagLayout tag_text;
    @BindView(R.id.tag_hint)
    TextView tag_hint;
    @BindView(R.id.tv_tabs_hint)
    TextView tv_tabs_hint;
    @BindView(R.id.tag_Host_text)
    TagLayout tag_Host_text;
    @BindView(R.id.ll_add_tabs)
    LinearLayout ll_add_tabs;
    @BindView(R.id.tv_tabs_hint1)
    TextView tv_tabs_hint1;
    /**
     * Current selection in order of picking; non-null once initView has run, and kept to at most
     * five by the add handler.
     */
    private ArrayList<String> tabtexts;
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_occupation_tabs);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        initView();

    }

    private void initView() {

        tvRight.setVisibility(View.VISIBLE);
        // Starts grey; it turns orange once there is a selection to return.
        tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        tvRight.setText("完成");
        tvTitle.setText("选择职业");
        tv_tabs_hint.setText("已选职业");
        tag_hint.setText("暂未选择职业");

        tv_tabs_hint1.setText("最多5个");

        // The request starts before tabtexts is filled below, but its result is delivered on the
        // main thread after initView returns, so the success callback sees the list already set.
        OccupationTags();

        ll_add_tabs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        // Set after ButterKnife.bind in onCreate, so this listener replaces the one bound for
        // tv_right and a tap here returns the picks instead of just finishing.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabtexts.size() != 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("tabs", tabtexts);
                    // Result code 11 with the list under "tabs"; an empty selection is refused
                    // with a toast instead.
                    setResult(11, intent);
                    finish();
                } else {
                    ToastUtil.showToast(OccupationTabActivity.this, "职业不能为空");
                }
            }
        });

        // Preselected occupations from the caller; when absent, updateDate is skipped and tag_hint
        // is left as laid out.
        tabtexts = getIntent().getStringArrayListExtra("tabs");
        if (tabtexts != null) {
            updateDate();
        } else {
            tabtexts = new ArrayList<>();
        }
        if (tabtexts.size() != 0) {
            tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }

    /**
     * Rebuilds every chip from tabtexts, so callers change the list first and then call this; it
     * hides the empty hint but never shows it again, which the remove handler does itself.
     */
    public void updateDate() {
        tag_text.removeAllViews();
        if (tabtexts.size() != 0) {
            tag_hint.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabtexts.size(); i++) {
            final String item = tabtexts.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_occupation_tabs, null);
            final ImageView tabsError = view.findViewById(R.id.item_tabs_error);
            LinearLayout ll_tabs_error = view.findViewById(R.id.ll_tabs_error);
            ll_tabs_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finds the server tag with the same text and restores its unselected grey
                    // style so it can be picked again.
                    for (int i = 0; i < tag_Host_text.getChildCount(); i++) {
                        TextView item_tabs_name = tag_Host_text.getChildAt(i).findViewById(R.id.item_tabs_name);
                        if (item_tabs_name.getText().toString().equals(item)) {
                            item_tabs_name.setBackgroundResource(R.drawable.bg_darkgreen_f4f4f4_round);
                            item_tabs_name.setTextColor(Color.parseColor("#5a5a5a"));
                        }
                    }
                    // Removes the first equal entry; the rebuild that follows discards this chip
                    // view along with its listener.
                    tabtexts.remove(item);
                    updateDate();
                    if (tabtexts.size() == 0) {
                        tvRight.setTextColor(getResources().getColor(R.color.color_999999));
                        tag_hint.setVisibility(View.VISIBLE);
                    }
                }
            });
            TextView item_tabs_name = view.findViewById(R.id.item_tabs_name);
            item_tabs_name.setText(item);
            tag_text.addView(view);
        }
    }

    /**
     * Fetches occupation names on an IO thread and builds one tappable tag per name on the main
     * thread; an empty list hides the whole add section, while a null response or an error only
     * clears the loading indicator.
     */
    public void OccupationTags() {
        ll_add_tabs.setVisibility(View.VISIBLE);
        showLoadding(true);
        showLoadding(true);
        this.netApi.GetOccupationList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StringListResponse>() {
                    @Override
                    public void onNextSuccess(StringListResponse responses) {
                        if (responses != null) {
                            if (responses.getResult().size() != 0) {
                                tag_Host_text.removeAllViews();
                                List<TabHostResponce> list = new ArrayList<>();
                                for (String s : responses.getResult()) {
                                    TabHostResponce responce = new TabHostResponce();
                                    responce.setName(s);
                                    list.add(responce);
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    final String item = list.get(i).getName();
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_tabs, null);
                                    final TextView item_tabs_name = view.findViewById(R.id.item_tabs_name);
                                    item_tabs_name.setText(item);
                                    // Names already in tabtexts start out drawn in the selected
                                    // orange style.
                                    for (String s : tabtexts) {
                                        if (s.equals(item)) {
                                            item_tabs_name.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                            item_tabs_name.setTextColor(Color.WHITE);
                                            list.get(i).setSelect(true);
                                        }
                                    }
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Colours the done text orange on any tap, even when
                                            // the add is then refused.
                                            tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            // The limit is checked before the duplicate test, so
                                            // with five picks a tap on an already picked name gets
                                            // the limit message, not the duplicate one.
                                            if (tabtexts.size() < 5) {
                                                for (String s : tabtexts) {
                                                    if (s.equals(item)) {
                                                        ToastUtil.showToast(OccupationTabActivity.this, "此职业已存在");
                                                        return;
                                                    }
                                                }
                                                item_tabs_name.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                                item_tabs_name.setTextColor(Color.WHITE);
                                                // Appends and rebuilds the chips; this server tag
                                                // stays orange until its chip's remove handler
                                                // resets it.
                                                tabtexts.add(item);
                                                updateDate();
                                            } else {
                                                ToastUtil.showToast(OccupationTabActivity.this, "最多5个职业");
                                            }
                                        }
                                    });
                                    tag_Host_text.addView(view);
                                }
                            } else {
                                ll_add_tabs.setVisibility(View.GONE);
                            }
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
