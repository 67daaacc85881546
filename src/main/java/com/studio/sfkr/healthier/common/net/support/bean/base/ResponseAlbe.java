package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * 用于回调的接口用 针对异步，
 * 当同一Api需要在N端返回数据时，
 * 可用该接口
 *
 */

public interface ResponseAlbe<T> {
    /**
     * No constant uses the value 2.
     */
    int SUCCESS =0;//操作成功回调
    int ERROR =1;//出错回调
    int OVER= 3;//全部结束 交由View处理
    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    void onSuccess(int code, T t);

}
