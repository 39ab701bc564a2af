/*
 * Maps withdrawal status codes to display descriptions through getDesc, which scans values(),
 * returns null for an unknown code and throws NullPointerException on null.
 */
package com.zenrotor.mall.emun;

public enum  WithDrawStatusEmun {
	PEND_RECEIPT("pend_receipt", "待收货"),
	NOSETTLE("nosettle","未结算"),
	/**
	 * The code string is "commission" although the constant is named COMISSION, so lookups must
	 * pass the code string, not the constant name.
	 */
	COMISSION("commission","可提现"),
	APPLIED("applied","待审核"),
	NOPAY("nopay","未打款"),
	SUCCESS("success","已成功提现"),
	NONE("none","无效"),
	;
	
	private String status;
	private String desc;
	
	WithDrawStatusEmun(String status,String desc){
		this.status = status;
		this.desc = desc;
	}
	
	public static String getDesc(String status) {
        for (WithDrawStatusEmun emun : WithDrawStatusEmun.values()) {
            if (status.equals(emun.getStatus())) {
                return emun.getDesc();
            }
        }
        return null;
    }

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}
