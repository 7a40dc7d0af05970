/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlServiceConfig): app id, region and
   scheme of the service, made with its Builder. */
package com.tencent.cos.xml;

/**
 * Holds only the app id, region and HTTPS flag, copied from the Builder when builder() runs.
 */
public class CosXmlServiceConfig {

    private final String appid;
    private final String region;
    private final boolean isHttps;

    private CosXmlServiceConfig(Builder builder) {
        appid = builder.appid;
        region = builder.region;
        isHttps = builder.isHttps;
    }

    public String getAppid() {
        return appid;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public static class Builder {

        private String appid;
        private String region;
        private boolean isHttps;

        public Builder() {
        }

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            this.isHttps = isHttps;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
