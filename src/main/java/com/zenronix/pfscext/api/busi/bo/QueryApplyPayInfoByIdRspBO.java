/*
 * Response holding a payment application's header info, its detail rows and the actual payment
 * time. Lombok @Data supplies any accessors not written by hand.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class QueryApplyPayInfoByIdRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 1L;
    private Date paidDate;//实付时间

    /**
     * 付款单相关信息
     */
    private ApplyPayInfoBO applyPayInfoBO=null;
    /**
     * 付款申请单详情
     */
    private List<ApplyDetailVO> rows;

    /**
     * Lombok skips generating accessors whose names already exist, so these hand-written ones are
     * used.
     */
    public ApplyPayInfoBO getApplyPayInfoBO() {
        return applyPayInfoBO;
    }

    public void setApplyPayInfoBO(ApplyPayInfoBO applyPayInfoBO) {
        this.applyPayInfoBO = applyPayInfoBO;
    }

    public List<ApplyDetailVO> getRows() {
        return rows;
    }

    public void setRows(List<ApplyDetailVO> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Prints only applyPayInfoBO and rows; paidDate and inherited fields are left out.
        return "QueryApplyPayInfoByIdRspBO [applyPayInfoBO=" + applyPayInfoBO + ", rows=" + rows + "]";
    }
}
