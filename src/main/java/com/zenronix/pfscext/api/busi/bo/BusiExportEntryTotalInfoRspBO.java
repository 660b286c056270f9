/*
 * Carries the response for an entry total export: one head record, three lists of detail rows and
 * a map of signature values, plus a return message and the strings fqr, spr1 and spr2. It extends
 * PfscExtRspBaseBO, so it also carries whatever that base class holds. Getters hand back the same
 * list and map references that the setters stored, so a change made through a getter also changes
 * this object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiExportApplyPayVO;
import com.zenronix.pfscext.api.busi.vo.BusiExportEntryInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiExportHeadEntryTotalVO;
import com.zenronix.pfscext.api.busi.vo.BusiExportWithholdDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;
import java.util.Map;

public class BusiExportEntryTotalInfoRspBO extends PfscExtRspBaseBO {

	/**
	 * Explicit serial version so serialized instances stay readable after rebuilds, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -4286651488390873621L;
    //主表信息
    private BusiExportHeadEntryTotalVO headData;
    //子表付收款单号信息
    private List<BusiExportEntryInfoVO> entryInfoRows;
    //子表申请付款单
    private List<BusiExportApplyPayVO> applyPayRows;
    //子表款项代扣信息
    private List<BusiExportWithholdDetailVO> withholdRows;
    //签字
    private Map<String, String> signature;

    // 返回信息
    private String returnMsg;
    /**
     * fqr, spr1 and spr2 are plain strings with no link to the signature map in this class; each
     * is set and read on its own.
     */
    private String fqr;
    private String spr1;
    private String spr2;

    public BusiExportHeadEntryTotalVO getHeadData() {
        return headData;
    }

    public void setHeadData(BusiExportHeadEntryTotalVO headData) {
        this.headData = headData;
    }

    /**
     * The list is returned as stored and may be null if never set. Callers that iterate it should
     * allow for that.
     */
    public List<BusiExportEntryInfoVO> getEntryInfoRows() {
        return entryInfoRows;
    }

    public void setEntryInfoRows(List<BusiExportEntryInfoVO> entryInfoRows) {
        this.entryInfoRows = entryInfoRows;
    }

    public List<BusiExportApplyPayVO> getApplyPayRows() {
        return applyPayRows;
    }

    public void setApplyPayRows(List<BusiExportApplyPayVO> applyPayRows) {
        this.applyPayRows = applyPayRows;
    }

    public List<BusiExportWithholdDetailVO> getWithholdRows() {
        return withholdRows;
    }

    public void setWithholdRows(List<BusiExportWithholdDetailVO> withholdRows) {
        this.withholdRows = withholdRows;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Keys and values are strings. This class sets no key names and no fill order, so both come
     * entirely from the code that builds the map.
     */
    public Map<String, String> getSignature() {
        return signature;
    }

    public void setSignature(Map<String, String> signature) {
        this.signature = signature;
    }

    public String getFqr() {
        return fqr;
    }

    public void setFqr(String fqr) {
        this.fqr = fqr;
    }

    public String getSpr1() {
        return spr1;
    }

    public void setSpr1(String spr1) {
        this.spr1 = spr1;
    }

    public String getSpr2() {
        return spr2;
    }

    public void setSpr2(String spr2) {
        this.spr2 = spr2;
    }

    @Override
    public String toString() {
        // Does not call super.toString(), so state held in PfscExtRspBaseBO is not part of this
        // text.
        return "BusiExportEntryTotalInfoRspBO [headData=" + headData + ", entryInfoRows=" + entryInfoRows
                + ", applyPayRows=" + applyPayRows + ", withholdRows=" + withholdRows + ", signature=" + signature
                + ", returnMsg=" + returnMsg + "]";
    }

}
