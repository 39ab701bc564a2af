/*
 * Result of a version check with the payload in a nested DataBean; getData returns null when data
 * was never written, so check it first. Flags use get prefixes rather than is, and versions is
 * held as text, not a number.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 版本检查结果
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versions;
        private boolean popFlag;
        private boolean forceFlag;
        private String updateMessage;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        public boolean getPopFlag() {
            return popFlag;
        }

        public boolean getForceFlag() {
            return forceFlag;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
