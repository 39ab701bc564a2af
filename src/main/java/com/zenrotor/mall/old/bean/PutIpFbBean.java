package com.zenrotor.mall.old.bean;

public class PutIpFbBean {
}
