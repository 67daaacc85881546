/*
 * Declares a runtime-retained javax.inject scope annotation for scoping injected bindings.
 */
package com.studio.sfkr.healthier.common.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {//fragment单例
}
