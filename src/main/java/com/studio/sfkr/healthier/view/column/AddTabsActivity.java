/*
 * Lets the user build a list of at most maxsum short text tags, either by typing one or by tapping
 * a recommended tag loaded from the server, and returns that list to the caller. The int type
 * chooses the mode: 1 loads the dietitian tag list and hides the typing row, and any other value
 * loads general tag recommendations and keeps it. Every edit goes through the shared ArrayList
 * tabtexts. updateDate redraws the selected chips in tag_text from it, and the recommended chips
 * in tag_Host_text are recoloured to match. Tapping tvRight ends the screen with result code 11
 * and the list under the "tabs" extra.
 */
package com.studio.sfkr.healthier.view.column;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.TabHostResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VideoTabResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.TagLayout;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.common.util.Util;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddTabsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tag_text)
    TagLayout tag_text;
    @BindView(R.id.tag_Host_text)
    TagLayout tag_Host_text;
    @BindView(R.id.tag_hint)
    TextView tag_hint;
    @BindView(R.id.tv_tabs_hint)
    TextView tv_tabs_hint;
    @BindView(R.id.tv_tabs_hint1)
    TextView tv_tabs_hint1;
    @BindView(R.id.ll_ed_tab)
    LinearLayout ll_ed_tab;
    @BindView(R.id.ll_add_tabs)
    LinearLayout ll_add_tabs;
    @BindView(R.id.tv_save_tab)
    TextView tv_save_tab;
    @BindView(R.id.ed_save_tab)
    EditText ed_save_tab;
    //0是标签 1是擅长领域
    @Autowired
    int type = 0;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * The selected tags. They are taken from the caller's "tabs" extra, or start as a new empty
     * list, and this same list is sent back in the result.
     */
    private  ArrayList<String> tabtexts;
    private NetApi netApi;
    /**
     * Upper bound on tabtexts.size(), checked by both the typed-entry and recommended-chip paths.
     * Both modes set it to 5, and it is also printed in the hint text.
     */
    private  int maxsum  =5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_add_tabs);
        // Binding must follow setContentView so the views it looks up by id already exist.
        ButterKnife.bind(this);
        // Runs before initView, which branches on type.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        // Grey marks an empty selection. It turns orange once a tag is added and grey again when
        // the last one is removed.
        tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        tvRight.setText("完成");
        if(type ==1){
            tvTitle.setText("选择擅长领域");
            tv_tabs_hint.setText("擅长领域");
            tag_hint.setText("暂无擅长领域");
            ed_save_tab.setHint("请输入擅长领域");
            maxsum  =5;
            tv_tabs_hint1.setText("最多"+maxsum+"个擅长领域");
            // The response handler reads tabtexts, which is only assigned further down. It is
            // delivered on the main thread, so it cannot run until initView has returned and
            // tabtexts is set.
            HealthManagerTags(true);
            ll_add_tabs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Only this mode hides ll_ed_tab; the tag mode leaves it shown.
            ll_ed_tab.setVisibility(View.GONE);
        }else{
            maxsum  =5;
            tag_hint.setText("暂无标签");
            tv_tabs_hint1.setText("最少1个"+"，"+"最多"+maxsum+"个标签");
            tvTitle.setText("我的标签");
            HealthManagerTags(false);
            ll_add_tabs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
       Util.setEditTextInhibitInputSpeChat(ed_save_tab);
       tvRight.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A non-empty list is always returned. An empty one is returned only in mode 1,
               // while the tag mode demands at least one tag and stays open.
               if(tabtexts.size()!=0) {
                   Intent intent = new Intent();
                   intent.putStringArrayListExtra("tabs", tabtexts);
                   setResult(11, intent);
                   finish();
               }else {
                   if(type ==1) {
                       Intent intent = new Intent();
                       intent.putStringArrayListExtra("tabs", tabtexts);
                       setResult(11, intent);
                       finish();
                   }else {
                       ToastUtils.show("标签数量不能为空");
                   }

               }
           }
       });
       tv_save_tab.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // Checks run in order: empty input, then the maxsum cap, then the length limit,
                // then duplicates. Only a string passing all four is added.
                if(!StringUtils.isEmpty(ed_save_tab.getText().toString())){
                    // The colour changes for any non-empty input, even if a later check rejects
                    // it.
                    tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
                    if(tabtexts.size()<maxsum){
                            // Allows at most 8 characters, counted as Java chars. For example,
                            // "abcdefgh" (8) is accepted and "abcdefghi" (9) is rejected.
                            if(ed_save_tab.getText().toString().length()<9) {
                                // Exact, case-sensitive match against each selected tag. On a
                                // match, the method returns without adding or clearing the input.
                                for (String text : tabtexts) {
                                    if(text.equals(ed_save_tab.getText().toString())){
                                        ToastUtil.showToast(AddTabsActivity.this,"此擅长领域已存在");
                                        return;
                                    }
                                }
                                tabtexts.add(ed_save_tab.getText().toString());
                                // Clearing the field before redrawing lets the next tag be typed
                                // straight away.
                                ed_save_tab.setText("");
                                updateDate();
                            }else{
                                ToastUtil.showToast(AddTabsActivity.this,"标签不能超过8个字符");
                            }

                    }else {
                        if(type ==1){
                            ToastUtil.showToast(AddTabsActivity.this,"最多"+maxsum+"个擅长领域");
                        }else {
                            ToastUtil.showToast(AddTabsActivity.this,"标签数量不能多余"+maxsum+"个");
                        }
                    }
                }else{
                    ToastUtil.showToast(AddTabsActivity.this,"输入内容不能为空");
                }
           }
       });
      // The caller's list is used directly and is mutated by every add and delete. When it is
      // absent, an empty list is made instead, so tabtexts is never null afterwards.
      tabtexts = getIntent().getStringArrayListExtra("tabs");
        if(tabtexts !=null){
            updateDate();
        }else {
            tabtexts =new ArrayList<>();
        }
        if(tabtexts.size()!=0) {
            tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));

        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // netApi is dereferenced by HealthManagerTags, so it must be set before initView runs.
        netApi = appComponent.getNetApi();
    }

    /**
     * Back finishes without calling setResult, so the caller receives no tag list from it.
     */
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
     * Rebuilds the selected-chip row from scratch from tabtexts, one inflated view per entry, in
     * list order. It only hides the empty hint; showing it again is left to the delete handler.
     */
    public void updateDate(){
        tag_text.removeAllViews();
        if(tabtexts.size()!=0){
            tag_hint.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabtexts.size(); i++) {
            String text = tabtexts.get(i);
            //创建已选标签视图
            View textview =null;
            // Mode 1 uses the item_black_tabs chip layout and the tag mode uses item_tabs. Both
            // are expected to contain item_tabs_error and item_tabs_name.
            if(type ==1){
                textview = LayoutInflater.from(AddTabsActivity.this).inflate(R.layout.item_black_tabs, null);
            }else {
                textview = LayoutInflater.from(AddTabsActivity.this).inflate(R.layout.item_tabs, null);
            }
            //点击删除按钮
            ImageView item_tabs_error =  textview.findViewById(R.id.item_tabs_error);
            item_tabs_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets any recommended chip whose name equals the deleted text back to the
                    // unselected grey style, so it can be tapped again.
                    for (int k = 0; k < tag_Host_text.getChildCount(); k++) {
                        View v1 = tag_Host_text.getChildAt(k);
                        TextView tv = v1.findViewById(R.id.item_tabs_name);
                        if (tv.getText().toString().equals(text)) {
                            tv.setBackgroundResource(R.drawable.bg_darkgreen_eeeeee_round);
                            tv.setTextColor(Color.parseColor("#5a5a5a"));
                        }
                    }
                        // List.remove(Object) drops only the first equal entry. The duplicate
                        // checks keep entries unique, so this removes the tag entirely.
                        tabtexts.remove(text);
                        updateDate();
                        // Once the last tag is removed, the Done text goes grey and the "no tags"
                        // hint is shown again.
                        if(tabtexts.size()==0) {
                            tvRight.setTextColor(getResources().getColor(R.color.color_999999));
                            tag_hint.setVisibility(View.VISIBLE);
                        }
                    }
           });
            //标签名
            TextView tvtext = textview.findViewById(R.id.item_tabs_name);
            tvtext.setText(text);
            tag_text.addView(textview);
        }
    }
    /**
     * Loads the recommended tags into tag_Host_text. isDietitian picks getDietitianTags (a plain
     * list) or getTagRecommend (an object wrapping items). Both branches build identical chips.
     * The loading indicator is cleared on success and on error alike.
     */
    public void HealthManagerTags(boolean isDietitian) {
        // Shown up front; it is hidden again only when the server returns an empty list.
        ll_add_tabs.setVisibility(View.VISIBLE);
        showLoadding(true);
        if (isDietitian)
            netApi.getDietitianTags()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetObserverList<ArrayList<TabHostResponce>>() {
                        @Override
                        public void onNextSuccess(ArrayList<TabHostResponce> data) {
                            // A null response leaves the previous chips and the visible section
                            // untouched.
                            if (data != null) {
                                if(data.size()!=0) {
                                    tag_Host_text.removeAllViews();
                                    for (int i = 0; i < data.size(); i++) {
                                        String text = data.get(i).getName();
                                        //创建推荐标签视图
                                        View textview = LayoutInflater.from(mContext).inflate(R.layout.item_black_tabs, null);
                                        ImageView item_tabs_error = textview.findViewById(R.id.item_tabs_error);
                                        // Recommended chips have no delete icon; a selection is
                                        // removed from the chip in tag_text instead.
                                        item_tabs_error.setVisibility(View.GONE);
                                        //标签名
                                        TextView tvtext = textview.findViewById(R.id.item_tabs_name);
                                        tvtext.setText(text);
                                        // Pre-highlights recommended tags that are already
                                        // selected and marks the matching data item as selected.
                                        for (String a : tabtexts) {
                                            if (a.equals(text)) {
                                                tvtext.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                                tvtext.setTextColor(Color.WHITE);
                                                data.get(i).setSelect(true);
                                            }
                                        }
                                        textview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
                                                // The cap is checked before duplicates. With 5 tags
                                                // selected, tapping an already-selected chip shows
                                                // the maximum-count toast rather than the "already
                                                // exists" one.
                                                if(tabtexts.size()<maxsum){
                                                    for (String str:tabtexts) {
                                                        if(str.equals(text)){
                                                            ToastUtil.showToast(AddTabsActivity.this,"此擅长领域已存在");
                                                            return;
                                                        }
                                                    }
                                                    // Highlights this chip, appends the tag, and then
                                                    // redraws the selected row so both rows agree.
                                                    tvtext.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                                    tvtext.setTextColor(Color.WHITE);
                                                    tabtexts.add(text);
                                                    updateDate();
                                                }else {
                                                    if(type ==1){
                                                        ToastUtil.showToast(AddTabsActivity.this,"最多"+maxsum+"个擅长领域");
                                                    }else {
                                                        ToastUtil.showToast(AddTabsActivity.this,"标签数量不能多余"+maxsum+"个");
                                                    }
                                                }
                                            }
                                        });
                                        tag_Host_text.addView(textview);
                                    }
                                }else{
                                    // An empty recommendation list hides the whole recommended
                                    // section.
                                    ll_add_tabs.setVisibility(View.GONE);
                                }
                            }
                            showLoadding(false);
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult result) {
                            showLoadding(false);
                        }
                    });
        else
            netApi.getTagRecommend()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetObserverList<VideoTabResponce>() {
                        @Override
                        public void onNextSuccess(VideoTabResponce data) {
                            if (data != null) {
                                // Same flow as the dietitian branch, but the names come from each
                                // item's getTagName.
                                if(data.getItems().size()!=0) {
                                    tag_Host_text.removeAllViews();
                                    List<VideoTabResponce.Item> items = data.getItems();
                                    for (int i = 0; i < items.size(); i++) {
                                        String text = items.get(i).getTagName();
                                        //创建推荐标签视图
                                        View textview = LayoutInflater.from(mContext).inflate(R.layout.item_black_tabs, null);
                                        ImageView item_tabs_error = textview.findViewById(R.id.item_tabs_error);
                                        item_tabs_error.setVisibility(View.GONE);
                                        //标签名
                                        TextView tvtext = textview.findViewById(R.id.item_tabs_name);
                                        tvtext.setText(text);
                                        for (String a : tabtexts) {
                                            if (a.equals(text)) {
                                                tvtext.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                                tvtext.setTextColor(Color.WHITE);
                                                // Marks the item's selected flag only; the click
                                                // handler below still decides by tabtexts contents.
                                                items.get(i).setSelect(true);
                                            }
                                        }
                                        textview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
                                                if(tabtexts.size()<maxsum){
                                                    for (String str:tabtexts) {
                                                        if(str.equals(text)){
                                                            ToastUtil.showToast(AddTabsActivity.this,"此擅长领域已存在");
                                                            return;
                                                        }
                                                    }
                                                    tvtext.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
                                                    tvtext.setTextColor(Color.WHITE);
                                                    tabtexts.add(text);
                                                    updateDate();
                                                }else {
                                                    if(type ==1){
                                                        ToastUtil.showToast(AddTabsActivity.this,"最多"+maxsum+"个擅长领域");
                                                    }else {
                                                        ToastUtil.showToast(AddTabsActivity.this,"标签数量不能多余"+maxsum+"个");
                                                    }
                                                }
                                            }
                                        });
                                        tag_Host_text.addView(textview);

                                    }
                                }else{
                                    // No recommended items, so the recommended section is hidden.
                                    ll_add_tabs.setVisibility(View.GONE);
                                }

                            }
                            showLoadding(false);
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult result) {
                            showLoadding(false);
                        }
                    });
    }
    /**
     * Only defers to the superclass; this screen's own result is sent through setResult in the
     * Done listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



}
