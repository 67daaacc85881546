/*
 * Connects the views of BindMobileActivity's layout to its package-private fields and sends taps
 * on four of them to onViewClicked. The constructor finds each view by id and fails at once if one
 * is missing, and unbind later detaches everything.
 */
package com.studio.sfkr.healthier.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    /**
     * These references are kept only so that unbind can remove the click listeners it set.
     */
    private View backClickView;
    private View deleteClickView;
    private View phoneLoginClickView;
    private View getCodeClickView;

    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // With no source given, the search covers the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        // This view is only looked up, never cast or given a listener; onCreate passes it to
        // ImmersionBar as the title bar.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before it calls the
        // activity's shared click handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two fields get no click handling; the activity's text watchers drive them.
        target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
        phoneLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        getCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means any code that touches a view after unbind fails with a null
        // reference.
        target.bar = null;
        target.ivBack = null;
        target.ivDelete = null;
        target.etLoginMobile = null;
        target.etLoginCode = null;
        target.tvPhoneLogin = null;
        target.tvGetCode = null;

        // Removing the listeners drops the references the views held to this binding and, through
        // it, to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        phoneLoginClickView.setOnClickListener(null);
        phoneLoginClickView = null;
        getCodeClickView.setOnClickListener(null);
        getCodeClickView = null;

    }
}
