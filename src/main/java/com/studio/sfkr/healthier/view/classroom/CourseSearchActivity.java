/*
 * Course search screen. Text typed into ed_course_search, or submitted with the keyboard's search
 * action, runs a paged query through NetApi.getSearchCourseList, and the results fill a
 * ClassAdapter inside a pull-to-refresh list. A non-empty query restarts at offset 0 and first
 * cancels pending requests through the shared CompositeDisposable. An empty query cancels them and
 * empties the list. Scrolling to the last row fetches the next page while the footer reports more
 * data, pulling down re-runs the current query, and tapping a row opens course detail with that
 * item's course id and id.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CourseIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.KeyboardUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.classroom.adapter.ClassAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CourseSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ed_course_search)
  EditText ed_course_search;
  @BindView(R.id.rcy_course_list)
  UltimateRecyclerView rcy_course_list;
  @BindView(R.id.v_bar)
  View v_bar;

  private NetApi netApi;
  /**
   * Collects every in-flight request subscription. It is cleared to cancel stale searches and
   * disposed (then set to null) in onDestroy.
   */
  private CompositeDisposable manager;

  private ClassAdapter classAdapter;
  /**
   * Backing list shared with classAdapter. It is mutated in place and followed by
   * notifyDataSetChanged, so the adapter keeps seeing the same list object.
   */
  private ArrayList<HealthyClassResponce> classList = new ArrayList<>();
  private WrapRecyclerView wrapRecyclerView;

  private JkFooterLayout footerLayout;
  /**
   * Offset of the next page. It is reset to 0 for a new query and grows by 20 after each
   * successful response.
   */
  private int skipCount = 0;

  /**
   * Latest query text, reused by pull-to-refresh and by load-more.
   */
  private String search;
  /**
   * True until the adapter is attached. setadapter() flips it so the list gets its adapter, and
   * with it the empty view, only on the first search.
   */
  private boolean dapter = true;

  /**
   * Supplies netApi and manager, which getCategoryIdQuery and the text listeners depend on.
   */
  @Override
  protected void setupActivityComponent(AppComponent appComponent) {
    this.netApi = appComponent.getNetApi();
    this.manager = new CompositeDisposable();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course_search);
    // Must come before initView(), which reads the bound view fields.
    ButterKnife.bind(this);

    // Makes v_bar the title bar of the immersive status bar and switches the status-bar text to
    // dark.
    ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
    initView();
  }

  private void initView() {
    ivBack.setVisibility(View.VISIBLE);
    ivRight.setVisibility(View.GONE);
    tvTitle.setText("搜索");

    ed_course_search.setOnEditorActionListener(this);

    footerLayout = new JkFooterLayout(mContext);
    rcy_course_list.setSecondFooterLayout(footerLayout);
    // Pull-to-refresh starts disabled and is enabled only after a search returns at least one
    // result.
    rcy_course_list.setMode(PullToRefreshBase.Mode.DISABLED);
    wrapRecyclerView = rcy_course_list.getRefreshableView();
    wrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    classAdapter = new ClassAdapter(classList);

    // Empty-state layout inflated without a parent. Its "go study" button is hidden because it has
    // no use on a search screen.
    View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_course, null);
    TextView tv = emptyView.findViewById(R.id.tv_go_study);
    tv.setVisibility(View.GONE);
    classAdapter.setEmptyView(emptyView);

    classAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter positions here run one above classList indexes: position 1 opens
        // classList.get(0).
        RouterHelper.jumpToCourseDetail(classList.get(position - 1)
                .getCourseId(), classList.get(position - 1).getId());
      }
    });

    ed_course_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fires on every edit, so each keystroke starts a fresh page-0 query and cancels the
        // previous one.
        search = s.toString();
        setadapter();
        if (!StringUtils.isEmpty(search)) {
          getCategoryIdQuery(search, true);
        } else {
          // Cancelling first stops a late response from refilling the list that is emptied just
          // below.
          manager.clear();
          classList.clear();
          classAdapter.notifyDataSetChanged();
        }
      }
    });

    initEvent();
  }

  /**
   * Attaches the adapter lazily, so nothing, not even the empty view, is shown before the first
   * search. Later calls do nothing.
   */
  public void setadapter(){
    if (dapter){
      wrapRecyclerView.setAdapter(classAdapter);
      dapter = false;
    }
  }

  private void initEvent() {
    rcy_course_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
      @Override
      public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
        if (!StringUtils.isEmpty(search)) {
          getCategoryIdQuery(search, true);
        } else {
          // With no query there is nothing to reload, so the refresh indicator is stopped at once.
          rcy_course_list.onRefreshComplete();
        }
      }
    });
    rcy_course_list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
      @Override
      public void onLastItemVisible() {
        // Load-more depends on footerLayout's flag, which is set after each response below.
        if (footerLayout.isHasMoreData()) {
          getCategoryIdQuery(search, false);
        }
      }
    });
  }

  /**
   * When isUpdate is true the search starts over: the offset returns to 0 and all pending requests
   * are cancelled, so only the newest query's results land. When it is false, the request
   * continues from the current skipCount.
   */
  public void getCategoryIdQuery(String search,boolean isUpdate) {
    if (isUpdate) {
      skipCount = 0;
      manager.clear();
    }

    // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe
    // registers it in manager so a later clear() or dispose() can cancel it.
    netApi.getSearchCourseList(skipCount,search).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public void accept(Disposable disposable) {
        manager.add(disposable);
      }
    }).subscribe(new NetObserver<CourseIngredientResponce>() {
      @Override
      public void onNextSuccess(CourseIngredientResponce responce) {
        // On a first page (offset 0) the results replace the list; on later pages they are
        // appended.
        if (skipCount == 0) {
          classList.clear();
        }

        if (!StringUtils.isEmptyList(responce.getItems())) {
          classList.addAll(responce.getItems());
        }

        classAdapter.notifyDataSetChanged();

        rcy_course_list.setMode((classList.size() == 0) ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_START);
        // Example: a first page of 20 gives skipCount 20 and size 20, which is not greater, so
        // more data is assumed. A second page of 7 gives 40 > 27, so the end is marked. A full
        // last page ends the list only after the next, empty, response.
        skipCount = skipCount + 20;
        if (skipCount > classList.size()) {
          classAdapter.loadMoreEnd();
          footerLayout.setNoData();
        } else {
          classAdapter.loadMoreComplete();
          footerLayout.setHasData();
        }
        rcy_course_list.onRefreshComplete();
      }

      @Override
      public void onErrorHappend(BaseResponse.ErrorResult result) {
        // On error only the refresh indicator stops. skipCount is unchanged, so the next load-more
        // retries the same offset.
        rcy_course_list.onRefreshComplete();
      }
    });
  }

  @OnClick({R.id.iv_back})
  public void onClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (manager != null) {
      // Disposing cancels any request still running, so no callback touches the list after the
      // screen is destroyed.
      manager.dispose();
      manager = null;
    }
    this.netApi = null;
  }

  /**
   * Repeats the text-change handling when the keyboard's search key is pressed, then hides the
   * keyboard. Returning false leaves the event to the default handling.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      search = ed_course_search.getText().toString();
      setadapter();
      if (!StringUtils.isEmpty(search)) {
        getCategoryIdQuery(search, true);
      } else {
        manager.clear();
        classList.clear();
        classAdapter.notifyDataSetChanged();
      }
      KeyboardUtils.hideSoftInput(this);
    }
    return false;
  }
}
