/*
 * Request body for an ERP push: a flat holder of header values, mostly strings, plus a list of
 * header keys and a list of body-row objects. Each field's @JSONField name sets its key in
 * fastjson output and input, so renaming a Java field does not change the wire format, but editing
 * a name attribute does. The one field without @JSONField, ntotalorigmny, is keyed by its property
 * name, which happens to match the lowercase style of the others.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so fastjson reaches every
 * field through those accessors while still applying the field-level names.
 */
@Data
public class BusiStoreInvoiceCreatePushErpReqBO implements Serializable {

    /**
     * Fixed so Java serialization stays compatible when fields are added; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2458318244704910906L;

    /**
     * 入库单主键
     */
    @JSONField(name = "pk_order")
    private String pkOrder;

    /**
     * 组织ID
     */
    @JSONField(name = "pk_org")
    private String pkOrg;

    /**
     * 单据日期yyyy-MM-dd
     */
    @JSONField(name = "dbilldate")
    private String dbilldate;

    /**
     * 签收时间如果有传yyyy-MM-dd HH:mm:ss
     */
    @JSONField(name = "darrivedate")
    private String darrivedate;

    /**
     * 乙方
     */
    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    /**
     * 单据号如果有传
     */
    @JSONField(name = "vbillcode")
    private String vbillcode;

    /**
     * 自定义项3 OA字段
     */
    @JSONField(name = "vdef3")
    private String vdef3;

    /**
     * 自定义项2 OA字段
     */
    @JSONField(name = "vdef2")
    private String vdef2;

    /**
     * 自定义项4 OA字段
     */
    @JSONField(name = "vdef4")
    private String vdef4;

    /**
     * 自定义项5
     */
    @JSONField(name = "vdef5")
    private String vdef5;

    /**
     * 累计结算数量
     */
    @JSONField(name = "ntotalastnum")
    private String ntotalastnum;

    /**
     * 开票抬头
     */
    @JSONField(name = "vdef6")
    private String vdef6;

    /**
     * 购买方名称
     */
    @JSONField(name = "vdef7")
    private String vdef7;

    /**
     * 购买方税号
     */
    @JSONField(name = "vdef8")
    private String vdef8;

    /**
     * 开发区分
     */
    @JSONField(name = "vdef28")
    private String vdef28;

    /**
     * 自定义项70	运输费
     */
    @JSONField(name = "vdef70")
    private String vdef70;

    /**
     * 结算方式
     */
    @JSONField(name = "pk_balatype")
    private String pkBalatype;

    /**
     * 备注
     */
    @JSONField(name = "vmemo")
    private String vmemo;

    /**
     * 入库单主键
     */
    @JSONField(name = "pk_instor_headList")
    private List<String> pkInstorHeadList;

    /**
     * 入库单子主键
     */
    @JSONField(name = "pk_instor_bodyList")
    private List<BusiStoreInvoiceCreateBodyPushErpReqBO> pkInstorBodyList;

    /**
     * 入库经办人
     */
    @JSONField(name = "pk_bizpsn")
    private String pkBizpsn;

    /**
     * 自定义项19
     */
    @JSONField(name = "vdef19")
    private String vdef19;

    /**
     * 	自定义项 22	 OA字段
     */
    @JSONField(name = "vdef22")
    private String vdef22;

    /**
     * 部门编码
     */
    @JSONField(name = "pk_dept_v")
    private String pkDeptv;

    /**
     * 本币累计结算金额
     */
    private String ntotalorigmny;

    /**
     * 建单人
     */
    @JSONField(name = "billmaker")
    private String billmaker;

}
