/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and district, filled
 * from a network request for the full region tree. The constructor starts that request; it runs on
 * an IO thread and stores the province list on the main thread. show() refuses to open until that
 * list exists, and it retries the request if the last attempt failed. Once data is present,
 * initData turns the stored ids into wheel positions and fills the province wheel, and
 * updateCities and updateAreas fill the lower wheels from the children of the current selection.
 * The confirm button sends the selected ids and names to the listener.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.AddressAllResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CityResult;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Bottom-anchored three-wheel picker for province, city and district. Region data is requested
 * at construction and again from show() if that request failed, and show() refuses to open until
 * it has arrived.
 */
public class ProvinceCityDistrictDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    private Context mContext;
    private LayoutInflater inflater;
    private AreaPickListener mListener;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * The window is anchored to the bottom of the screen through these attributes.
     */
    private WindowManager.LayoutParams lp;
    private Button btn_confirm;

    /**
     * Each name array feeds one wheel adapter and always holds at least one entry, because
     * getStringArrayByList puts in a blank name when the list is empty.
     */
    private String[] provinceArray;
    private String[] cityArray;
    private String[] districtArray;
    /**
     * provinces is the region tree from the network; citys and areas are reused lists holding the
     * children of the current selection, so wheel index i matches list index i.
     */
    private List<CityResult> provinces;
    private List<CityResult> citys;
    private List<CityResult> areas;
    /**
     * Set by onError; show() clears it before it retries the request.
     */
    private boolean requestFailed;

    /**
     * These start as the ids passed in and are overwritten on confirm, but only for levels whose
     * list is non-empty.
     */
    int provinceId;
    int cityId;
    int areaId;

    /**
     * Wheel positions resolved by initData; a level whose id is not matched keeps the position it
     * already had, 0 at first.
     */
    int provincePos = 0;
    int cityPos = 0;
    int areaPos = 0;

    public ProvinceCityDistrictDialog(Context context,
                                      AreaPickListener listener,
                                      int provinceId, int cityId, int areaId) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mListener = listener;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is given the full screen width as its minimum, so the sheet spans the screen.
        View view = inflater.inflate(R.layout.control_province_city_district_layer, null);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());

        mViewProvince = (WheelView) view.findViewById(R.id.id_province);
        mViewCity = (WheelView) view.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) view.findViewById(R.id.id_district);

        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        mViewProvince.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        mViewCity.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        mViewDistrict.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        mViewProvince.setVisibleItems(7);// 设置显示行数
        mViewCity.setVisibleItems(7);// 设置显示行数
        mViewDistrict.setVisibleItems(7);// 设置显示行数

        setContentView(view);
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        // The request starts here, so the data is usually ready by the first show().
        getProvinceCityAreaInfo();
    }

    /**
     * show() uses this as its gate, and initData and updateCities need a non-empty list before
     * they index into it.
     */
    public boolean isHasData() {
        return provinces != null && provinces.size() > 0;
    }

    /**
     * Walks the ids down the tree, searching each level only when its parent matched and its id is
     * positive. For example, provinceId 5 found at index 2 with cityId 0 sets provincePos to 2 and
     * leaves the city and district positions unchanged.
     */
    private void initData(int provinceId, int cityId, int areaId) {
        if (provinceId > 0) {
            boolean provinceFlag = false;
            for (int i = 0; i < provinces.size(); i++) {
                CityResult cityResult = provinces.get(i);
                if (cityResult.getId() == provinceId) {
                    provincePos = i;
                    provinceFlag = true;
                    break;
                }
            }

            if (provinceFlag && cityId > 0) {
                boolean cityFlag = false;
                List<CityResult> cityList = provinces.get(provincePos).getChildren();
                // The null check in the loop condition skips provinces that have no children.
                for (int i = 0; cityList != null && i < cityList.size(); i++) {
                    CityResult cityResult = cityList.get(i);
                    if (cityResult.getId() == cityId) {
                        cityPos = i;
                        cityFlag = true;
                        break;
                    }
                }

                if (cityFlag && areaId > 0) {
                    // cityList is non-null here, because cityFlag can only be true after the loop
                    // ran over it.
                    List<CityResult> areaList = cityList.get(cityPos).getChildren();
                    for (int i = 0; areaList != null && i < areaList.size(); i++) {
                        CityResult cityResult = areaList.get(i);
                        if (cityResult.getId() == areaId) {
                            areaPos = i;
                            break;
                        }
                    }
                }
            }
        }
        provinceArray = getStringArrayByList(provinces);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                provinceArray));
        mViewProvince.setCurrentItem(provincePos);
        // Passing true makes the lower wheels use the resolved cityPos and areaPos instead of
        // resetting to index 0.
        updateCities(true);
        // Listeners are attached only after the initial positions are set, so the cascade in
        // onChanged, which resets lower wheels to index 0, does not run during this setup.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
    }

    /**
     * The response is handled on the main thread, so provinces is only replaced on the same thread
     * that reads it in show() and the wheel code.
     */
    public void getProvinceCityAreaInfo() {
        JKApplication.getApp().getAppComponent().getNetApi()
                .getAllAddressCityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressAllResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddressAllResponse value) {
                        // Replaces the whole tree; a later show() rebuilds every wheel from it.
                        provinces = value.getResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only a failed request is retried by show(); one still in flight is not
                        // started again.
                        requestFailed = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // Each wheel's current index goes straight into its list, because each adapter was
            // built from that same list in the same order.
            if (!StringUtils.isEmptyList(provinces)) {
                provinceId = provinces.get(mViewProvince.getCurrentItem())
                        .getId();
            }
            if (!StringUtils.isEmptyList(citys)) {
                cityId = citys.get(mViewCity.getCurrentItem()).getId();
            }
            if (!StringUtils.isEmptyList(areas)) {
                areaId = areas.get(mViewDistrict.getCurrentItem()).getId();
            }
            // The dialog itself is passed along, so the listener decides whether to dismiss it.
            mListener.AreaPick(this, provinceId, cityId, areaId,
                    mViewProvince.getSelectedItemText(),
                    mViewCity.getSelectedItemText(),
                    mViewDistrict.getSelectedItemText());
        }
    }

    /**
     * Maps each element, cast to CityResult, to its name; a null or empty list gives a single
     * blank name so the wheel always has an item.
     */
    private String[] getStringArrayByList(List<?> objList) {
        String[] strArray = null;
        if (objList != null && objList.size() > 0) {
            strArray = new String[objList.size()];
            for (int i = 0; i < objList.size(); i++) {
                strArray[i] = ((CityResult) objList.get(i)).getName();
            }
        }
        if (strArray == null) {
            strArray = new String[]{""};
        }
        return strArray;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities(false);
        } else if (wheel == mViewCity) {
            updateAreas(false);
        }
    }

    /**
     * Rebuilds citys in place from the children of the selected province, then always moves on to
     * the districts.
     */
    private void updateCities(boolean initFalg) {
        if (citys == null) {
            citys = new ArrayList<>();
        } else {
            citys.clear();
        }

        List<CityResult> cityList = provinces.get(mViewProvince.getCurrentItem()).getChildren();
        if (cityList == null) {
            // With no children, citys stays empty, so updateAreas gives the district wheel only
            // its blank entry.
            updateAreas(initFalg);
            return;
        }
        citys.addAll(cityList);

        cityArray = getStringArrayByList(citys);

        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                cityArray));
        // initFalg is true only when called from initData; user-driven changes reset the city
        // wheel to its first entry.
        if (initFalg) {
            mViewCity.setCurrentItem(cityPos);
        } else {
            mViewCity.setCurrentItem(0);
        }
        updateAreas(initFalg);
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas(boolean initFalg) {
        // Reusing the list keeps areas empty, never null, whichever branch returns below.
        if (areas == null) {
            areas = new ArrayList<>();
        } else {
            areas.clear();
        }

        if (StringUtils.isEmptyList(citys)) {
            districtArray = getStringArrayByList(areas);
            mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                    districtArray));
            return;
        }

        // Uses the city wheel's current index into citys, which matches that wheel's adapter.
        List<CityResult> areaList = citys.get(mViewCity.getCurrentItem()).getChildren();
        if (areaList == null) {
            districtArray = getStringArrayByList(areas);
            mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                    districtArray));
            return;
        }

        areas.addAll(areaList);

        districtArray = getStringArrayByList(areas);

        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                districtArray));
        // As with cities, the stored areaPos applies only during initial setup.
        if (initFalg) {
            mViewDistrict.setCurrentItem(areaPos);
        } else {
            mViewDistrict.setCurrentItem(0);
        }
    }

    // 选择地区Listener
    public interface AreaPickListener {
        /**
         * Receives the ids and the wheel texts for province, city and district, in that order.
         */
        void AreaPick(ProvinceCityDistrictDialog dialog, int provinceId,
                      int cityId, int areaId, String provinceString,
                      String cityString, String areaString);
    }

    @Override
    public void show() {
        // Without data, shows a loading toast and returns without opening, so the caller must call
        // show() again later.
        if (!isHasData()) {
            if (requestFailed) {
                requestFailed = false;
                getProvinceCityAreaInfo();
            }
            ToastUtils.show("数据正在加载中...");
            return;
        }
        // The wheels are rebuilt from the current ids on every successful show, just before the
        // window appears.
        initData(provinceId, cityId, areaId);
        super.show();
    }


}
