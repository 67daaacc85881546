/*
 * Shows a paged list of promotional material items for one category and turns an item into a
 * shareable poster on demand. getListDate fetches pages of 10 through netApi into itemList, driven
 * by initData, pull-to-refresh and the last-item listener, with skipCount and isLoading as shared
 * paging state. A download or share tap reuses the poster file at the first image's localPath when
 * it decodes; otherwise setMaterial lays out an offscreen poster with a scaled background, an oval
 * head photo, a generated QR code and name and phone overlays. The first two of these are prepared
 * by separate queued tasks, and backview renders the layout to a JPEG once both flags are set.
 * setupActivityComponent must supply netApi and manager before the first load, and EventBus
 * registration in onCreate is paired with unregistering in onDestroy.
 */
package com.studio.sfkr.healthier.view.my.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.MExpandedEvent;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.BaseDialog;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.QRCodeUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.common.util.WaitDialog;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.my.adapter.MaterialCircleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 素材推广
 */
public class MaterialCircleFragment extends LazyLoadFragment{

    /**
     * Source of the material list requests; set in setupActivityComponent and cleared in
     * onDestroy.
     */
    private NetApi netApi;
    /**
     * Holds the subscription of each list request so onDestroy can cancel any request still
     * running; it is null after destroy.
     */
    private CompositeDisposable manager;
    /**
     * Sent as categoryId with every page request; if setTypeId is never called the map carries
     * null.
     */
    private String typeId;
    /**
     * Offset of the next page. It is reset to 0 on refresh and advanced by 10 after each
     * successful page. It also tells the success handler whether to clear the list and whether the
     * end has been reached.
     */
    private int skipCount=0;
    /**
     * True from the moment a request is built until its success or error callback runs, so the
     * last-item listener cannot start a second overlapping page load.
     */
    private boolean isLoading;
    /**
     * Backing list for circleAdapter; every mutation is followed by notifyDataSetChanged. Each
     * item's first image bean also carries the poster build flags and the cached localPath.
     */
    private List<MaterialItemResponse.ItemBean> itemList=new ArrayList<>();
    private WrapRecyclerView wrapRecyclerView;
    private MaterialCircleAdapter circleAdapter;
    /**
     * Its hasMoreData state gates load-more and decides the pull mode chosen in onEventMessage.
     */
    private JkFooterLayout footerLayout;
    @BindView(R.id.recycler_material_circle)
    UltimateRecyclerView ultimateRecyclerView;
    /**
     * Non-cancelable wait dialog shown while a poster is reused or built; the download, share and
     * poster paths dismiss it when they finish or fail.
     */
    private BaseDialog mDialog;
    /**
     * Must be called before the first load, because getListDate reads typeId on every request.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_circle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEventMessage receiving
        // MExpandedEvent for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The footer tracks whether more pages exist, and its flag is flipped in the list success
        // handler.
        footerLayout = new JkFooterLayout(getActivity());
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        // The dialog is created only once and reused across every download and share tap.
        if(mDialog==null){
            mDialog = new WaitDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(null)
                    .create();
        }
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over itemList itself, so the list's contents are what
        // notifyDataSetChanged shows.
        circleAdapter = new MaterialCircleAdapter(itemList);
        wrapRecyclerView.setAdapter(circleAdapter);

        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // A pull from the top reloads from offset 0, replacing the current items.
                getListDate(true);
            }

        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The next page is loaded only while the footer still reports more data and no
                // request is pending, so repeated visibility callbacks do not stack requests.
                if(footerLayout.isHasMoreData()&&!isLoading){
                    getListDate(false);
                }
            }
        });
        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_download:
                        // The dialog is shown before any work starts; the branch below, or
                        // backview after an async build, dismisses it.
                        if(!mDialog.isShowing()){
                            mDialog.show();
                        }
                        // The adapter position runs one ahead of itemList, so every lookup uses
                        // position - 1. A localPath that still decodes means a poster was already
                        // composed for this item and is reused instead of being built again.
                        String cachedPath = itemList.get(position - 1).getImgs().get(0).getLocalPath();
                        Bitmap cachedPoster = TextUtils.isEmpty(cachedPath) ? null : BitmapFactory.decodeFile(cachedPath);
                        if(cachedPoster != null) {
                            ImageUtils.savaBitmapToAlbum(getActivity(), cachedPoster);
                            JKApplication.getApp().uploadData("material-circle","onClick","downLoadForShare","");
                            showToast("成功保存到相册，请到相册查看");
                            mDialog.dismiss();
                        }else {
                            // false makes backview save the composed poster to the album instead
                            // of opening the share page.
                            setMaterial(itemList.get(position - 1),false);
                        }
                        break;
                    case R.id.tv_share:
                        if(!mDialog.isShowing()){
                            mDialog.show();
                        }
                        // Share follows the same rule as download: if a decodable poster already
                        // exists, its path and the item url go straight to the share route.
                        // Otherwise a poster is composed with is=true, and backview performs the
                        // jump.
                        if(BitmapFactory.decodeFile(itemList.get(position - 1).getImgs().get(0).getLocalPath()) != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("imgPath", itemList.get(position - 1).getImgs().get(0).getLocalPath());
                            map.put("url", itemList.get(position - 1).getUrl());
                            RouterHelper.jump("/share/activity-material", map);
                            mDialog.dismiss();
                        }else {
                            setMaterial(itemList.get(position - 1),true);
                        }
                        break;
                    case R.id.tv_copy:
                        // Only a non-empty caption is copied, so no toast appears for items
                        // without text.
                        if (!TextUtils.isEmpty(itemList.get(position - 1).getContent())) {
                            UIHelper.setClipBoardText(getActivity(), itemList.get(position - 1).getContent());
                            showToast("文案复制成功");
                        }
                        break;
                    case R.id.cv_card:
                         // Opens the large photo view with the first image bean, the QR path, the
                         // item url and any cached poster path, indexed by the item's position in
                         // itemList.
                         Bundle args = new Bundle();
                         args.putParcelable("imgsBean", itemList.get(position-1).getImgs().get(0));
                         args.putString("qrPath", itemList.get(position-1).getQRpath());
                         args.putString("qrUrl", itemList.get(position-1).getUrl());
                         args.putString("localPath", itemList.get(position-1).getImgs().get(0).getLocalPath());
                         RouterHelper.jumpToSeeOneBigphoto(args,position-1);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is loaded with refresh=true, so skipCount starts from 0.
        getListDate(true);
    }

    /**
     * Requests one page of 10 items starting at skipCount, filtered by typeId. Example: the second
     * scroll load sends skipCount=10, maxResultCount=10.
     */
    private void getListDate(boolean refresh){
        if (refresh) {
            // Resetting the offset makes the success handler treat the response as a first page
            // and clear the old items.
            skipCount=0;
        }
        HashMap<String, Object> parametersMap = new HashMap<String, Object>();
        parametersMap.put("isForSuCaiQuan", true);
        parametersMap.put("skipCount", skipCount);
        parametersMap.put("maxResultCount", 10);
        parametersMap.put("categoryId", typeId);
        // Set before subscribing so a last-item callback arriving during the request is ignored.
        isLoading=true;

        // The request runs on the io scheduler and delivers on the main thread, where the adapter
        // and views are touched. Its disposable goes into manager so onDestroy can cancel it.
        netApi.getMaterialList(parametersMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<MaterialItemResponse>() {
                    @Override
                    public void onNextSuccess(MaterialItemResponse response) {
                        isLoading=false;
                        // A response for offset 0 replaces the list, and later pages append to it.
                        if(skipCount==0)
                            itemList.clear();
                        if(!StringUtils.isEmptyList(response.getResult())){
                            itemList.addAll(response.getResult());
                        }
                        circleAdapter.notifyDataSetChanged();
                        // With no items the pull gesture is disabled; otherwise only
                        // pull-from-start (refresh) is allowed, and load-more relies on the
                        // last-item listener.
                        ultimateRecyclerView.setMode(itemList.size()==0? PullToRefreshBase.Mode.DISABLED: PullToRefreshBase.Mode.PULL_FROM_START);
                        // End detection compares the advanced offset with the item count. Example:
                        // a first page of 7 items gives 10 > 7, so no more data. Ten items give 10
                        // > 10, false, so more is expected. If the next page is empty, 20 > 10
                        // ends it.
                        skipCount+=10;
                        if (skipCount > itemList.size()){
                            circleAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            circleAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        }
                        ultimateRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // On failure the list and skipCount stay unchanged, so the next refresh or
                        // scroll retries the same page.
                        isLoading=false;
                        ultimateRecyclerView.onRefreshComplete();
                    }
                });
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // getListDate uses both netApi and manager, so this must run before initData starts the
        // first load.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            //保证Fragment销毁时取消所有正在执行的订阅
            manager.dispose();
            manager = null;
        }
        netApi = null;
        // Unregistering pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMessage(MExpandedEvent event) {
        // Expanded means pull from start. Collapsed means pull from end while the footer reports
        // more data, and disabled otherwise. Nothing changes until the views exist and at least
        // one item is loaded.
        if (event == null) return;
        if(ultimateRecyclerView!=null&&footerLayout!=null){
            if(itemList!=null&&itemList.size()>0){
                boolean hasMoreData=footerLayout.isHasMoreData();
                ultimateRecyclerView.setMode(event.isExpanded()?PullToRefreshBase.Mode.PULL_FROM_START:(hasMoreData?PullToRefreshBase.Mode.PULL_FROM_END:PullToRefreshBase.Mode.DISABLED));
            }
        }
    }
    /**
     * Builds a poster for the item offscreen from item_spred_poster; is=true shares it and
     * is=false saves it to the album. One queued task loads and scales the background and head
     * photo, and another generates the QR code. Each task sets its flag on the UI thread, and
     * whichever finishes second calls backview.
     */
    private void setMaterial(final MaterialItemResponse.ItemBean item,final boolean is){
        final MaterialItemResponse.ItemBean.ImgsBean imgsBean=item.getImgs().get(0);
        final View layout= LayoutInflater.from(getContext()).inflate(R.layout.item_spred_poster, null);
        final ImageView view_ivPoster=(ImageView)layout.findViewById(R.id.iv_spread_poster);
        final ImageView view_ivQR=(ImageView)layout.findViewById(R.id.iv_spread_QR);
        final ImageView view_ivPhoto=(ImageView)layout.findViewById(R.id.iv_spread_photo);
        final TextView tvName=(TextView) layout.findViewById(R.id.tv_spread_name);
        final TextView tvPhone= (TextView) layout.findViewById(R.id.tv_spread_phone);
        TaskQueue queue = new TaskQueue();
        // The build runs only when no decodable poster is cached. Both flags are reset first so a
        // flag left true by an earlier build cannot trigger rendering before this build's images
        // are ready.
        if(TextUtils.isEmpty(imgsBean.getLocalPath())||BitmapFactory.decodeFile(imgsBean.getLocalPath())==null){
            imgsBean.setLoadBg(false);
            imgsBean.setLoadQr(false);
            queue.execute(new Runnable() {
                @Override
                public void run() {
                    try{
                    // Both images are fetched inside the queued task, which posts its view updates
                    // back with runOnUiThread.
                    final Bitmap bitmap_bg = ImageUtils.getbitmap("https://img.example/" + imgsBean.getUrl());
                    final Bitmap bitmap_head =ImageUtils.getbitmap("https://img.example/" + UserConstant.headImgURL);
                    Bitmap fbitmap=null;
                     // Target width is capped at 750 px, and height keeps the 750:1334 ratio with
                     // integer division. Example: a 720 px screen gives 720*1334/750 = 1280, so
                     // 720x1280.
                     if (DisplayUtils.getWidthPixels() > 750) {
                            fbitmap=zoomBitmap(bitmap_bg, 750, 1334);
                    }else{
                            fbitmap=zoomBitmap(bitmap_bg,DisplayUtils.getWidthPixels(),DisplayUtils.getWidthPixels()*1334/750);
                         }
                    if(fbitmap!=null) {
                        // The poster view is sized to the scaled bitmap so the rendered layout
                        // matches the background exactly.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_ivPoster.getLayoutParams();
                        params.width = fbitmap.getWidth();
                        params.height = fbitmap.getHeight();
                        view_ivPoster.setLayoutParams(params);
                        // The oval crop is done in the task before posting, so the UI runnable
                        // only assigns bitmaps.
                        final Bitmap ffhead=getOvalBitmap(bitmap_head);
                        final Bitmap finalFbitmap = fbitmap;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view_ivPoster.setImageBitmap(finalFbitmap);
                                if(bitmap_head!=null){
                                    view_ivPhoto.setImageBitmap(ffhead);
                                }
                                // Marks the background ready; rendering waits until the QR task
                                // has also set its flag.
                                item.getImgs().get(0).setLoadBg(true);
                                if(item.getImgs().get(0).isLoadBg()&&item.getImgs().get(0).isLoadQr()){
                                    backview(layout,item,is);
                                }
                            }
                        });

                    }else if(mDialog!=null){
                        // If scaling returned null, loadBg is never set, so backview never runs
                        // and only the dialog is closed.
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                        // Any failure in downloading or scaling closes the dialog and leaves the
                        // poster unbuilt.
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            });

            // Name and phone text come from UserConstant; the watermark loop below decides whether
            // these views are shown.
            tvName.setText(UserConstant.nickname);
            tvPhone.setText(UserConstant.phoneNumber);
        }
        // Each watermark bean places one overlay using coordinates on a 750 px-wide design. bl
        // scales them to the screen and is capped at 1. Example: on a 540 px screen bl = 0.72, so
        // a watermark at x=100 gets leftMargin 72.
        List<MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean> list=imgsBean.getWatermarkInfos();
        if (!StringUtils.isEmptyList(list)) {
            List<Integer> integers=new ArrayList<>();
            for (MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean bean:list){
                integers.add(bean.getWatermarkType());
                Double bl;
                if (DisplayUtils.getWidthPixels() > 750) {
                    bl = 1.0;
                } else {
                    bl = DisplayUtils.getWidthPixels() / 750.0;
                }
                // Type 0 positions the QR view, 2 the name, 3 the phone and 4 the head photo; any
                // other type is ignored.
                switch (bean.getWatermarkType()) {
                    case 0:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_ivQR.getLayoutParams();
                        // Example with bl = 0.72: a 200x200 QR watermark at (100, 300) becomes
                        // 144x144 with margins 74 (72+2) and 216.
                        layoutParams.width = (int) (bean.getWidth() * bl);
                        layoutParams.height = (int) (bean.getHeight() * bl);
                        layoutParams.leftMargin = (int) (bean.getX() * bl)+2;
                        layoutParams.topMargin = (int) (bean.getY() * bl);
                        view_ivQR.setLayoutParams(layoutParams);
                        view_ivQR.setVisibility(View.VISIBLE);


                        break;
                    case 2:
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                        layoutParams2.leftMargin = (int) (bean.getX() * bl);
                        layoutParams2.topMargin = (int) (bean.getY() * bl);
                        // Text size starts at 16 dp, is scaled by bl, and is converted back to sp
                        // so the text shrinks with the poster. An unparsable color string is
                        // caught and the default color stays.
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16) * bl).intValue()));
                        tvName.setLayoutParams(layoutParams2);
                        tvName.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(bean.getColor())) {
                            try {
                                tvName.setTextColor(Color.parseColor(bean.getColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3:
                        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) tvPhone.getLayoutParams();
                        layoutParams3.leftMargin = (int) (bean.getX() * bl);
                        layoutParams3.topMargin = (int) (bean.getY() * bl);
                        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16) * bl).intValue()));
                        tvPhone.setLayoutParams(layoutParams3);
                        tvPhone.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(bean.getColor())) {
                            try {
                                tvPhone.setTextColor(Color.parseColor(bean.getColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case 4:
                        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view_ivPhoto.getLayoutParams();
                        layoutParams4.leftMargin = (int) (bean.getX() * bl);
                        layoutParams4.topMargin = (int) (bean.getY() * bl);
                        // The photo is made square, using the watermark's height for both sides.
                        layoutParams4.width = (int) (bean.getHeight() * bl);
                        layoutParams4.height = (int) (bean.getHeight() * bl);
                        view_ivPhoto.setLayoutParams(layoutParams4);
                        view_ivPhoto.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // This visibility pass runs after every watermark, so each pass hides overlays
                // whose types have not appeared yet. After the last pass, the result reflects the
                // whole list, and the name is also hidden whenever the nickname is empty.
                if(integers.contains(0)){
                    view_ivQR.setVisibility(View.VISIBLE);
                }else {
                    view_ivQR.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(UserConstant.nickname)) {
                    if (integers.contains(2)) {
                        tvName.setVisibility(View.VISIBLE);
                    } else {
                        tvName.setVisibility(View.GONE);
                    }
                }else {
                    tvName.setVisibility(View.GONE);
                }

                if(integers.contains(3)){
                    tvPhone.setVisibility(View.VISIBLE);
                }else {
                    tvPhone.setVisibility(View.GONE);
                }
                if(integers.contains(4)){
                    view_ivPhoto.setVisibility(View.VISIBLE);
                }else {
                    view_ivPhoto.setVisibility(View.GONE);
                }
            }
        } else {
            // Without watermarks the poster is just the background, with every overlay hidden.
            view_ivQR.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            view_ivPhoto.setVisibility(View.GONE);
        }
        // The QR task is queued only in the same no-cached-poster case as the background task.
        if(TextUtils.isEmpty(imgsBean.getLocalPath())||BitmapFactory.decodeFile(imgsBean.getLocalPath())==null) {
            // A timestamped file name keeps QR files from different builds apart.
            final String filePath_qr = UIHelper.getFileRoot(getContext()) + File.separator + "qrd_" + System.currentTimeMillis() + ".jpg";
            queue.execute(new Runnable() {
                @Override
                public void run() {
                    String url=null;
                    if(!TextUtils.isEmpty(item.getUrl())){
                        final Uri uri=Uri.parse(item.getUrl());
                        if(!TextUtils.isEmpty(uri.getQuery())){
                            url=item.getUrl()+"&icd="+ JK724Utils.getReferralCode()+"&cc=betterhealth";
                        }else {
                            url=item.getUrl()+"?icd="+JK724Utils.getReferralCode()+"&cc=betterhealth";
                        }
                    }
                    final Activity activity = getActivity();
                    // If the fragment has lost its activity, the task ends without setting loadQr,
                    // so no render happens.
                    if(activity == null){
                        return;
                    }
                    // A 400x400 QR image is written to filePath_qr, and on success it is shown in
                    // the QR view before the flag is set.
                    if(QRCodeUtil.createQRImage(url,400,400,null,filePath_qr)){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view_ivQR.setImageBitmap(BitmapFactory.decodeFile(filePath_qr));
                                item.getImgs().get(0).setLoadQr(true);
                                if(item.getImgs().get(0).isLoadBg()&&item.getImgs().get(0).isLoadQr()){
                                    backview(layout,item,is);
                                }
                            }
                        });

                    }else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Even when QR generation fails, the flag is set so the poster
                                // still renders, just without a QR image.
                                item.getImgs().get(0).setLoadQr(true);
                                if(item.getImgs().get(0).isLoadBg()&&item.getImgs().get(0).isLoadQr()){
                                    backview(layout,item,is);
                                }
                            }
                        });
                    }

                }
            });
        }

    }
    /**
     * Scales the bitmap to exactly width x height, using separate x and y factors, so the aspect
     * ratio can change. Any exception, such as a null input from a failed download, yields null.
     */
    public Bitmap zoomBitmap(Bitmap bit_bg, int width, int height) {
        try {
          int bgWidth = bit_bg.getWidth();
          int bgHeight = bit_bg.getHeight();
          Matrix matrix = new Matrix();
          matrix.postScale((float) width / bgWidth, (float) height / bgHeight);
          return Bitmap.createBitmap(bit_bg, 0, 0, bgWidth, bgHeight,matrix, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        return null;

    }
    /**
     * Returns a bitmap the size of the input with only an oval inside the top-left square, of side
     * equal to the height, kept. SRC_IN keeps source pixels only where the oval was drawn.
     * Example: a 200x100 image keeps a 100x100 oval on its left, and the rest is transparent.
     * Exceptions yield null.
     */
    public Bitmap getOvalBitmap(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getHeight(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawOval(rectF, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
    /**
     * Renders the configured layout at the same target size as the background and writes it as a
     * JPEG at quality 100. The path is stored in localPath, then the poster is either shared or
     * saved to the album, depending on is.
     */
    public void backview(View layout, MaterialItemResponse.ItemBean item, final boolean is) {
        String filePath = UIHelper.getFileRoot(getActivity()) + File.separator + "creatimg_" + System.currentTimeMillis() + ".jpg";
        try {
            Bitmap bitmap=null;
            if (DisplayUtils.getWidthPixels() > 750) {
             bitmap= ImageUtils.layoutView(layout, 750, 1334);
            }else{
             bitmap= ImageUtils.layoutView(layout,DisplayUtils.getWidthPixels(),DisplayUtils.getWidthPixels()*1334/750);
            }
            // The timestamped name means each build writes a new file.
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // Storing the path is what lets later download and share taps and setMaterial reuse
            // this poster instead of building it again.
            item.getImgs().get(0).setLocalPath(filePath);
            if(is){
                Map<String,String> map=new HashMap<>();
                map.put("imgPath",item.getImgs().get(0).getLocalPath());
                map.put("url",item.getUrl());
                RouterHelper.jump("/share/activity-material",map);
            }else {
                ImageUtils.savaBitmapToAlbum(getActivity(), BitmapFactory.decodeFile(item.getImgs().get(0).getLocalPath()));
                JKApplication.getApp().uploadData("material-circle","onClick","downLoadForShare","");
                showToast("成功保存到相册，请到相册查看");
            }
            if(mDialog!=null){
                mDialog.dismiss();
            }
        } catch (IOException e) {
            // If the file cannot be written, localPath stays unset, so the next tap tries the full
            // build again.
            if(mDialog!=null){
                mDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

}
