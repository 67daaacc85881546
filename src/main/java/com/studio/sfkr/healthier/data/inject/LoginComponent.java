/*
 * Declares the injection entry points for the two login activities; it depends on AppComponent to
 * supply NetApi, and DaggerLoginComponent implements it.
 */
package com.studio.sfkr.healthier.data.inject;

import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.login.BingMobileActivity;
import com.studio.sfkr.healthier.view.login.MobileLoginActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface LoginComponent {
      MobileLoginActivity inject(MobileLoginActivity instance);
      BingMobileActivity inject(BingMobileActivity instance);
}
