/*
 * Binds the course detail screen's views to fields of CourseDetailsActivity and routes their taps,
 * and later undoes both. The two-argument constructor looks up each view under the given root and
 * casts it when the target field has a concrete type. For clickable views it attaches a
 * DebouncingOnClickListener that forwards the tapped view to target.onClicked(View), and keeps
 * that view in a private field. unbind() may run once after construction: it nulls every target
 * field the constructor set, then detaches the listeners through the kept views.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebView;

/**
 * Keeps the activity and every view that received a click listener, so that unbind() can still
 * reach them after the constructor returns.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check in unbind() relies on it to reject a
   * second call.
   */
  private CourseDetailsActivity target;

  /**
   * This field and the fourteen below each keep one view that got a click listener. They are read
   * only in unbind(), where that listener is cleared.
   */
  private View view2131296789;

  private View view2131296851;

  private View view2131297779;

  private View view2131297706;

  private View view2131297354;

  private View view2131297682;

  private View view2131297404;

  private View view2131296786;

  private View view2131297985;

  private View view2131297937;

  private View view2131297048;

  private View view2131296987;

  private View view2131296797;

  private View view2131297618;

  private View view2131296874;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below throw.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id has no view under source, and
   * castView throws when the view is not of the stated class. The quoted strings name the field or
   * method in those error messages.
   */
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Steps for a clickable field: find the view, cast it into the target's field, keep it for
    // unbind(), then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the listeners here share the one handler target.onClicked(View). Only the View
        // argument tells which control was tapped.
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call. They are not kept here,
    // because unbind() only has to null the target field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar and the other plain View fields need no cast, so findRequiredView is used directly.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // The video player view is bound like any other typed view. Nothing here starts or releases
    // playback.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.avpv_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tv_c_title = Utils.findRequiredViewAsType(source, R.id.tv_c_title, "field 'tv_c_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.tv_play_count = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tv_play_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lessons_num, "field 'tv_lessons_num' and method 'onClicked'");
    target.tv_lessons_num = Utils.castView(view, R.id.tv_lessons_num, "field 'tv_lessons_num'", TextView.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.rv_lessons_list = Utils.findRequiredViewAsType(source, R.id.rv_lessons_list, "field 'rv_lessons_list'", RecyclerView.class);
    target.rv_teacher_list = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rv_teacher_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClicked'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rl_dialog' and method 'onClicked'");
    target.rl_dialog = Utils.castView(view, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d_lessons_sum, "field 'tv_d_lessons_sum' and method 'onClicked'");
    target.tv_d_lessons_sum = Utils.castView(view, R.id.tv_d_lessons_sum, "field 'tv_d_lessons_sum'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.rv_d_lessons = Utils.findRequiredViewAsType(source, R.id.rv_d_lessons, "field 'rv_d_lessons'", RecyclerView.class);
    target.bwv_web = Utils.findRequiredViewAsType(source, R.id.bwv_web, "field 'bwv_web'", BridgeWebView.class);
    target.rl_dh = Utils.findRequiredViewAsType(source, R.id.rl_dh, "field 'rl_dh'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video_bg, "field 'rl_video_bg' and method 'onClicked'");
    target.rl_video_bg = Utils.castView(view, R.id.rl_video_bg, "field 'rl_video_bg'", RelativeLayout.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'iv_all_select' and method 'onClicked'");
    target.iv_all_select = Utils.castView(view, R.id.iv_all_select, "field 'iv_all_select'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_price, "field 'tv_video_price' and method 'onClicked'");
    target.tv_video_price = Utils.castView(view, R.id.tv_video_price, "field 'tv_video_price'", TextView.class);
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.iv_cover_img = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'iv_cover_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_exchange, "field 'tv_sure_exchange' and method 'onClicked'");
    target.tv_sure_exchange = Utils.castView(view, R.id.tv_sure_exchange, "field 'tv_sure_exchange'", TextView.class);
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_playing, "field 'll_playing' and method 'onClicked'");
    target.ll_playing = Utils.castView(view, R.id.ll_playing, "field 'll_playing'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.v_dialog_bottom = Utils.findRequiredView(source, R.id.v_dialog_bottom, "field 'v_dialog_bottom'");
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    // For ll_head, iv_close, tv_all_select and iv_zzbs only a click listener is installed and no
    // target field is assigned. unbind() therefore clears their listeners but sets nothing on the
    // target for them.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClicked'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "method 'onClicked'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zzbs, "method 'onClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and checks it, so a second unbind() fails with
    // IllegalStateException instead of running the cleanup again.
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field cleanup means any later unbind() call throws, even if a
    // step below fails.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, which drops the activity's references to
    // its views.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.mAliyunVodPlayerView = null;
    target.tv_c_title = null;
    target.tv_type = null;
    target.tv_study = null;
    target.tv_play_count = null;
    target.tv_lessons_num = null;
    target.rv_lessons_list = null;
    target.rv_teacher_list = null;
    target.tv_exchange = null;
    target.rl_dialog = null;
    target.tv_d_lessons_sum = null;
    target.rv_d_lessons = null;
    target.bwv_web = null;
    target.rl_dh = null;
    target.rl_head = null;
    target.rl_video_bg = null;
    target.tv_price = null;
    target.ll_buy = null;
    target.iv_all_select = null;
    target.iv_play = null;
    target.tv_hint = null;
    target.tv_video_price = null;
    target.iv_cover_img = null;
    target.tv_sure_exchange = null;
    target.v_bottom = null;
    target.tv_dialog_title = null;
    target.ll_playing = null;
    target.tv_class_name = null;
    target.v_dialog_bottom = null;
    target.iv_count = null;

    // Removes each listener before dropping the view. The anonymous listeners hold the activity
    // through the captured target, so leaving them attached would keep the activity reachable from
    // its view tree.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
