/*
 * Response object for the pay-application export. On top of the status fields inherited from
 * PfscExtRspBaseBO, it carries a source value and two export payloads: one of type
 * BusiExportApplyPayInfo4DzcsRspBO and one of type BusiExportApplyPayInfo4DlzqRspBO. Nothing in
 * this class links source to which payload is filled; callers set and read each field through
 * plain getters and setters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiExportApplyPayInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4056343077183374075L;
    /**
     * 资源方
     */
    private String source;

    /**
     * 应付单导出
     */
    private BusiExportApplyPayInfo4DzcsRspBO dzcsRspBO;

    /**
     * 采购结算单导出
     */
    private BusiExportApplyPayInfo4DlzqRspBO dlzqRspBO;


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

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
        // The base class string comes first, so inherited response fields appear ahead of source
        // and the two payloads.
        return super.toString() +"BusiExportApplyPayInfoRspBO{" +
                "source='" + source + '\'' +
                ", dzcsRspBO=" + dzcsRspBO +
                ", dlzqRspBO=" + dlzqRspBO +
                '}';
    }
}
