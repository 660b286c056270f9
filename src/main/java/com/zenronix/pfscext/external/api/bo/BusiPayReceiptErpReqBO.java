/*
 * Serializable request holder whose fastjson @JSONField annotations set the JSON names it is read
 * and written with, so Java names such as pkOrg, startDate and endDate map to pk_org, startdate
 * and enddate. The payload is eleven String filters plus two Integer paging fields. Because the
 * paging fields are boxed, an unset value stays null rather than zero, and fastjson leaves null
 * fields out by default.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 从ERP获取付款单入参
 */
@Data
public class BusiPayReceiptErpReqBO implements Serializable {

    /**
     * The serialization version is independent of the JSON names above.
     */
    private static final long serialVersionUID = 156846673779626888L;

    /**
     * 财务组织
     */
    @JSONField(name = "pk_org")
    private String pkOrg;

    /**
     * 部门
     */
    @JSONField(name = "pk_deptid")
    private String pkDeptid;

    /**
     * 供应商
     */
    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    /**
     * 开始日期
     */
    @JSONField(name = "startdate")
    private String startDate;

    /**
     * 结束日期
     */
    @JSONField(name = "enddate")
    private String endDate;

    /**
     * 单据号
     */
    @JSONField(name = "billno")
    private String billno;

    /**
     * 付款类型
     */
    @JSONField(name = "paytype")
    private String paytype;

    /**
     * 业务员
     */
    @JSONField(name = "pk_psndoc")
    private String pkPsndoc;

    /**
     * 自定义项9
     */
    @JSONField(name = "def9")
    private String def9;

    /**
     * 自定义项49
     */
    @JSONField(name = "def49")
    private String def49;

    /**
     * 自定义项22
     */
    @JSONField(name = "def22")
    private String def22;

    /**
     * 每页条数
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;

    /**
     * 当前页
     */
    @JSONField(name = "pageNum")
    private Integer pageNum;
}
