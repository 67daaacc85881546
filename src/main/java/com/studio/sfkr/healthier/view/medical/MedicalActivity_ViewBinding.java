/*
 * Attaches the activity's header, title-bar and list views by id and detaches them on unbind.
 * After unbind these fields are null and must not be used.
 */
package com.studio.sfkr.healthier.view.medical;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class MedicalActivity_ViewBinding implements Unbinder {
  private MedicalActivity target;

  @UiThread
  public MedicalActivity_ViewBinding(MedicalActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalActivity_ViewBinding(MedicalActivity target, View source) {
    this.target = target;

    // Each lookup throws when an id is absent or the view has another type, so a layout mismatch
    // fails binding at once.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is kept as a plain View, so any view type may carry that id.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // The field and id names differ here: tv_my_Name reads the view with id tv_cliente_name.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
    // The wrapper is bound to id rv_one, while the activity's rv_one field is filled later from
    // the wrapper's refreshable view.
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.tv_add_medical = Utils.findRequiredViewAsType(source, R.id.tv_add_medical, "field 'tv_add_medical'", Button.class);
  }

  @Override
  public void unbind() {
    MedicalActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.tv_cliente_phone = null;
    target.ll_rvOne = null;
    target.ultimateRecyclerView = null;
    target.tv_add_medical = null;
  }
}
