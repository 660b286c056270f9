/*
 * Response that returns a list of ReconcilitionHisListVO rows and a string version number, on top
 * of the base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 查询已对账单列表
 */
public class ReconcilitionHisListRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -4421918223834147473L;
    private List<ReconcilitionHisListVO> rows;

    /**
     * 版本号
     */
    private String versionNo;

    public List<ReconcilitionHisListVO> getRows() {
        return rows;
    }

    public void setRows(List<ReconcilitionHisListVO> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // The output is the parent's text followed by rows, with each element rendered by its own
        // toString inside the list's brackets.
        return super.toString() +
                "ReconcilitionHisListRspBO{" +
                "rows=" + rows +
                '}';
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
