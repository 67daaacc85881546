/*
 * Declares an RxModel subclass holding one static LoginService reference, shared by every
 * instance.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.common.net.LoginService;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;

public class HttpStaticModel extends RxModel{
    private static LoginService netApi;

}
