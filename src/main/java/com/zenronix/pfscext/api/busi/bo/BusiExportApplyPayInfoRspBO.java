/*
 * Export result for payment-application info, holding a source marker and two source-specific
 * payloads, one for Dzcs and one for Dlzq. The class does not tie source to which payload is
 * filled; each field is set and read on its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @ClassName : BusiExportApplyPayInfoRspBO
 */
public class BusiExportApplyPayInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4056343077183374075L;

    /**
     * 导出厂商
     */
    private String source;

    /**
     * Dzcs厂商导出信息
     */
    private BusiExportApplyPayInfo4DzcsRspBO dzcsRspBO;

    /**
     * Dlzq厂商导出信息
     */
    private BusiExportApplyPayInfo4DlzqRspBO dlzqRspBO;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * May be null when the export came from the other source; the class does not enforce this.
     */
    public BusiExportApplyPayInfo4DzcsRspBO getDzcsRspBO() {
        return dzcsRspBO;
    }

    public void setDzcsRspBO(BusiExportApplyPayInfo4DzcsRspBO dzcsRspBO) {
        this.dzcsRspBO = dzcsRspBO;
    }

    public BusiExportApplyPayInfo4DlzqRspBO getDlzqRspBO() {
        return dlzqRspBO;
    }

    public void setDlzqRspBO(BusiExportApplyPayInfo4DlzqRspBO dlzqRspBO) {
        this.dlzqRspBO = dlzqRspBO;
    }

    @Override
    public String toString() {
        // Nested payloads print through their own toString, and a missing one prints as null.
        return super.toString() + "BusiExportApplyPayInfoRspBO{" +
                "source='" + source + '\'' +
                ", dzcsRspBO=" + dzcsRspBO +
                ", dlzqRspBO=" + dlzqRspBO +
                '}';
    }
}
