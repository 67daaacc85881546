/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoping injected bindings.
 */
package com.studio.sfkr.healthier.common.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {//activity单例
}
