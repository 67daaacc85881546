/*
 * Extends BaseResponse with a result object holding one anyServiceNotice flag, which reads false
 * until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class QtyResponse extends BaseResponse {

    /**
     * result : {"anyServiceNotice":true}
     */

    private Qty result;

    public void setResult(Qty result) {
        this.result = result;
    }

    public Qty getResult() {
        return result;
    }

    /**
     * Inner and non-static, so building one directly needs an enclosing QtyResponse instance.
     */
    public class Qty{
        boolean anyServiceNotice;

        public boolean isAnyServiceNotice() {
            return anyServiceNotice;
        }

        public void setAnyServiceNotice(boolean anyServiceNotice) {
            this.anyServiceNotice = anyServiceNotice;
        }
    }

}
