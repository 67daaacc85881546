/*
 * Wires an AnswerDetailsActivity to its layout. The constructor finds each required view under the
 * source view and stores it in the activity's fields. It also attaches debouncing click listeners
 * to the back, share, delete and edit views, and all four pass the clicked view to the activity's
 * single onViewClicked handler. Those four views are kept in fields of this object so that unbind
 * can later remove their listeners. unbind clears the activity's view fields and may succeed only
 * once.
 */
package com.studio.sfkr.healthier.view.issue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private AnswerDetailsActivity target;

  /**
   * This field and the three below hold the back, share, delete and edit views, in that order, so
   * unbind can detach their listeners.
   */
  private View view2131296789;

  private View view2131297074;

  private View view2131296961;

  private View view2131296968;

  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_answer_describe = Utils.findRequiredViewAsType(source, R.id.tv_answer_describe, "field 'tv_answer_describe'", TextView.class);
    target.tvIssueTitle = Utils.findRequiredViewAsType(source, R.id.tv_issue_title, "field 'tvIssueTitle'", TextView.class);
    target.ImgIssueIcon = Utils.findRequiredViewAsType(source, R.id.img_issue_icon, "field 'ImgIssueIcon'", ImageView.class);
    target.tvIssueName = Utils.findRequiredViewAsType(source, R.id.tv_issue_name, "field 'tvIssueName'", TextView.class);
    target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tv_answer_nohint = Utils.findRequiredViewAsType(source, R.id.tv_answer_nohint, "field 'tv_answer_nohint'", TextView.class);
    target.img_eye_pic = Utils.findRequiredViewAsType(source, R.id.img_eye_pic, "field 'img_eye_pic'", ImageView.class);
    // Cast to Button, so the layout element with this id must be a Button or a subclass of it.
    target.tv_other_answer = Utils.findRequiredViewAsType(source, R.id.tv_other_answer, "field 'tv_other_answer'", Button.class);
    target.tag_text_answer = Utils.findRequiredViewAsType(source, R.id.tag_text_answer, "field 'tag_text_answer'", LinearLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    // The description string only appears in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    // Every click handler calls the same onViewClicked with the clicked view, so the activity
    // tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tv_answer_describe = null;
    target.tvIssueTitle = null;
    target.ImgIssueIcon = null;
    target.tvIssueName = null;
    target.tvIssueTime = null;
    target.v_bar = null;
    target.tv_scan_number = null;
    target.tv_comments_number = null;
    target.tvAnswerTime = null;
    target.tvAnswerContent = null;
    target.tv_answer_nohint = null;
    target.img_eye_pic = null;
    target.tv_other_answer = null;
    target.tag_text_answer = null;
    target.llBottomBtn = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
