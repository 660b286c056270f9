/*
 * Response object carrying retry settings: an attempt count, a wait in seconds and a file size
 * comparison value, all primitives.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiGetHolytaxConfigInfoRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -7108592242902419662L;
	
	//重试次数
	private int tryCount;
	
	//间隔时长单位秒
	private int waitSecond;
	
	//文件大小比较值
	private double fileSizeCompareVal;

	/**
	 * Primitive fields default to 0 and 0.0, so an unset response reads as tryCount 0 and
	 * waitSecond 0 rather than null.
	 */
	public int getTryCount() {
		return tryCount;
	}

	public void setTryCount(int tryCount) {
		this.tryCount = tryCount;
	}

	public int getWaitSecond() {
		return waitSecond;
	}

	public void setWaitSecond(int waitSecond) {
		this.waitSecond = waitSecond;
	}

	public double getFileSizeCompareVal() {
		return fileSizeCompareVal;
	}

	public void setFileSizeCompareVal(double fileSizeCompareVal) {
		this.fileSizeCompareVal = fileSizeCompareVal;
	}
	
	@Override
	public String toString() {
		return "BusiGetHolytaxConfigInfoRspBO [tryCount=" + tryCount + ", waitSecond=" + waitSecond + ", fileSizeCompareVal="
				+ fileSizeCompareVal + "]";
	}

}
