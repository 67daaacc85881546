// Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod.upload, not served by Maven Central):
// one upload: the video and cover image files, the temporary (STS) credentials, the video's
// details and the HTTP settings.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private final Builder b;

    private VodSessionCreateInfo(Builder builder) {
        this.b = builder;
    }

    public String getVideoPath() {
        return b.videoPath;
    }

    public String getImagePath() {
        return b.imagePath;
    }

    public String getAccessKeyId() {
        return b.accessKeyId;
    }

    public String getAccessKeySecret() {
        return b.accessKeySecret;
    }

    public String getSecurityToken() {
        return b.securityToken;
    }

    public String getExpriedTime() {
        return b.expriedTime;
    }

    public SvideoInfo getSvideoInfo() {
        return b.svideoInfo;
    }

    public VodHttpClientConfig getVodHttpClientConfig() {
        return b.vodHttpClientConfig;
    }

    public static class Builder {
        private String imagePath;
        private String videoPath;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * The requestID and isTranscode values are kept but have no getter, so nothing here reads
         * them, whereas the SDK uses them for the upload request.
         */
        private String requestID;
        private String expriedTime;
        private boolean isTranscode = true;
        private SvideoInfo svideoInfo;
        private VodHttpClientConfig vodHttpClientConfig;

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder setRequestID(String requestID) {
            this.requestID = requestID;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            this.expriedTime = expriedTime;
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            this.isTranscode = isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            this.svideoInfo = svideoInfo;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig vodHttpClientConfig) {
            this.vodHttpClientConfig = vodHttpClientConfig;
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo(this);
        }
    }
}
