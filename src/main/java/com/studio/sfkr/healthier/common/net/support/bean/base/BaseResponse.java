package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * The server's reply envelope. Beans that carry a body extend it and add their own result field,
 * so this class holds no result of its own (Gson rejects a field name declared twice in one
 * hierarchy).
 */
public class BaseResponse {

    private boolean success;
    private boolean unAuthorizedRequest;
    private ErrorResult error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    public void setUnAuthorizedRequest(boolean unAuthorizedRequest) {
        this.unAuthorizedRequest = unAuthorizedRequest;
    }

    public ErrorResult getError() {
        return error;
    }

    public void setError(ErrorResult error) {
        this.error = error;
    }

    /**
     * The error object of a failed reply. Code is a string because callers compare it with
     * string literals ("204", "321", "401").
     */
    public static class ErrorResult {
        private String code;
        private String message;
        private String details;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
