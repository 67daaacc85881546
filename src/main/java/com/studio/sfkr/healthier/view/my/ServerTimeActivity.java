/*
 * Lets the user pick a service mode and a start and end time of day, then hands these back to the
 * caller. onCreate binds the views, injects starttime, endtime and type from the launch intent,
 * marks the matching mode and seeds both time pickers. Picker listeners and clicks then update
 * those shared fields. The save click returns them as result extras with code 30 and closes the
 * screen.
 */
package com.studio.sfkr.healthier.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.PickTimeView;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ServerTimeActivity extends BaseActivity implements View.OnClickListener {


    ImageView ivBack;

    TextView tvRight;

    TextView tvTitle;


    RelativeLayout rl_server_day;

    RelativeLayout rl_server_offer;

    ImageView img_server_day;

    ImageView img_server_offer;

    TextView btn_save;

    View v_bar;

    //开始时间
    PickTimeView pickTime;

    //结束时间
    PickTimeView end_pickTime;


    //开始时间
    String starttime;
    //结束时间
    String endtime;

    /**
     * Service mode kept as a string: "1" selects the offer row, and any other value is rewritten
     * to "0", which selects the day row.
     */
    String type;



    String tvSelected;

    /**
     * Formats picked times as 24-hour hour:minute text, for example 14:05; it is created at the
     * end of onCreate.
     */
    SimpleDateFormat sdfTime;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_time);

        // Views must be bound before they are touched below, and injection must come before the
        // type and time checks that read the injected fields.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        //显示返回键
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("服务时间设置");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rl_server_day.setOnClickListener(this);
        rl_server_offer.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        pickTime.setViewType(PickTimeView.TYPE_PICK_TIME);


        // A missing, empty or unknown type falls back to the day option and is rewritten to "0",
        // so from here on type holds only "0" or "1".
        if (StringUtils.isEmpty(type) || !type.equals("1")){
            img_server_day.setImageResource(R.drawable.selected_icon);
            img_server_offer.setImageResource(R.drawable.unselected_icon);
            type="0";
        }else {
            img_server_day.setImageResource(R.drawable.unselected_icon);
            img_server_offer.setImageResource(R.drawable.selected_icon);

        }

        try {
            // If a start time was passed in, both pickers move to the parsed instants; otherwise
            // both start at 0 millis.
            if (!StringUtils.isEmpty(starttime)){
                long starttime_stamp = DateUtil.dateToStamp(starttime);

                long endtime_stamp= DateUtil.dateToStamp(endtime);
                pickTime.setTimeMillis(starttime_stamp);
                end_pickTime.setTimeMillis(endtime_stamp);

            }else {
                pickTime.setTimeMillis(0);
                end_pickTime.setTimeMillis(0);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        pickTime.setOnSelectedChangeListener(new PickTimeView.onSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView view, long timeMillis) {
                if (view == pickTime) {
                    // The selected instant becomes "HH:mm" text, for example 09:30, and replaces
                    // starttime; the view check ignores callbacks from any other picker.
                    String time = sdfTime.format(timeMillis);
                    starttime = time;
                }             }
        });

        end_pickTime.setOnSelectedChangeListener(new PickTimeView.onSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView view, long timeMillis) {
                if (view == end_pickTime) {
                    // Mirrors the start picker: the end picker's selection replaces endtime as
                    // "HH:mm" text.
                    String time = sdfTime.format(timeMillis);
                    endtime = time;
                }             }
        });

        sdfTime = new SimpleDateFormat("HH:mm");



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_server_day:
                img_server_day.setImageResource(R.drawable.selected_icon);
                img_server_offer.setImageResource(R.drawable.unselected_icon);
                type="0";
                break;
            case R.id.rl_server_offer:
                img_server_day.setImageResource(R.drawable.unselected_icon);
                img_server_offer.setImageResource(R.drawable.selected_icon);
                type="1";
                break;
            case R.id.btn_save:
                // A field is still empty when nothing was injected and its picker never moved; it
                // is then filled from the picker's current value, so the result carries both
                // times.
                if (StringUtils.isEmpty(starttime)){
                    starttime = sdfTime.format(pickTime.getTimeMillis());
                }

                if (StringUtils.isEmpty(endtime)){
                    endtime = sdfTime.format(end_pickTime.getTimeMillis());
                }

                Intent intent = new Intent();
                intent.putExtra("starttime", starttime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("type", type);

                // The caller identifies this result by code 30 and reads the same three keys that
                // were used for the launch extras.
                setResult(30, intent);
                finish();
                break;

        }
    }


}
