/*
 * Immutable pair of a receive id and an activity id, both set in the constructor and read back
 * through getters.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 搜索彩蛋
 */
public class EggsMapBean {
    private String eggsReceiveId;
    private String eggsActivityId;

    public EggsMapBean(String eggsReceiveId, String eggsActivityId) {
        this.eggsReceiveId = eggsReceiveId;
        this.eggsActivityId = eggsActivityId;
    }

    public String getEggsReceiveId() {
        return eggsReceiveId;
    }

    public String getEggsActivityId() {
        return eggsActivityId;
    }
}
