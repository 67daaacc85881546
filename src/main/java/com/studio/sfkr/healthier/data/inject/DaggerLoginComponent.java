/*
 * Wires the two login screens to their presenters. A Builder takes an AppComponent. Each inject
 * call then builds a new model from the AppComponent's NetApi, wraps it in a new presenter and
 * stores that presenter on the activity. MobileLoginActivity gets a MobileLoginPresenter over a
 * MobileLoginModel, and BingMobileActivity gets a MobileBingPresenter over a MobileBingModel.
 * Nothing is cached, so injecting the same activity twice gives it two distinct presenter and
 * model pairs.
 */
package com.studio.sfkr.healthier.data.inject;

import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.login.MobileBingModel;
import com.studio.sfkr.healthier.data.login.MobileBingPresenter;
import com.studio.sfkr.healthier.data.login.MobileBingPresenter_Factory;
import com.studio.sfkr.healthier.data.login.MobileLoginModel;
import com.studio.sfkr.healthier.data.login.MobileLoginPresenter;
import com.studio.sfkr.healthier.data.login.MobileLoginPresenter_Factory;
import com.studio.sfkr.healthier.view.common.base.BaseActivity_MembersInjector;
import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;
import com.studio.sfkr.healthier.view.login.BingMobileActivity;
import com.studio.sfkr.healthier.view.login.MobileLoginActivity;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Set once from the Builder and never changed afterwards; it is the only source of the NetApi
   * that both model getters use.
   */
  private AppComponent appComponent;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MobileLoginModel getMobileLoginModel() {
    // checkNotNull throws NullPointerException with this message if getNetApi() returns null, so a
    // missing NetApi fails during injection instead of at the first network request.
    return new MobileLoginModel(Preconditions.checkNotNull(appComponent.getNetApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MobileLoginPresenter getMobileLoginPresenter() {
    // The presenter is built with no arguments and gets its model only through
    // injectMobileLoginPresenter, so skipping that call would leave mModel unset.
    return injectMobileLoginPresenter(MobileLoginPresenter_Factory.newMobileLoginPresenter());
  }

  private MobileBingModel getMobileBingModel() {
    return new MobileBingModel(Preconditions.checkNotNull(appComponent.getNetApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MobileBingPresenter getMobileBingPresenter() {
    return injectMobileBingPresenter(MobileBingPresenter_Factory.newMobileBingPresenter());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public MobileLoginActivity inject(MobileLoginActivity instance) {
    return injectMobileLoginActivity(instance);
  }

  @Override
  public BingMobileActivity inject(BingMobileActivity instance) {
    return injectBingMobileActivity(instance);
  }

  /**
   * The model goes into the presenter here before the presenter goes into the activity, so the
   * activity never receives a presenter without a model.
   */
  private MobileLoginPresenter injectMobileLoginPresenter(MobileLoginPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, getMobileLoginModel());
    return instance;
  }

  private MobileLoginActivity injectMobileLoginActivity(MobileLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMobileLoginPresenter());
    return instance;
  }

  private MobileBingPresenter injectMobileBingPresenter(MobileBingPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, getMobileBingModel());
    return instance;
  }

  private BingMobileActivity injectBingMobileActivity(BingMobileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMobileBingPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // Without an AppComponent, build fails here with IllegalStateException rather than later
      // with a null dereference inside the model getters.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once with NullPointerException; calling this again replaces
      // the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
