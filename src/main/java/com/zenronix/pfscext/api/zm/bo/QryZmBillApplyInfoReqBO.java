package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok builds the accessors, equals, hashCode and toString from this class's own fields only.
 * The inherited paging fields are not compared, so two requests that differ only in paging still
 * count as equal.
 */
@Data
public class QryZmBillApplyInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * Keep this value fixed. Changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -1880574676051383835L;

    /**
    * 是否操作单位默认经办人单位申请单列表（1是 ，空或0 否）
    */
    private String isOperUnit;

    /**
    * 操作单位默认经办人单位，经办人单位ID
    */
    private Long operUnitNo;

    /**
    * 采购单位ID
    */
    private Long purchaseNo;

    /**
     * 采购单位Id 集合
     */
    private List<String> purchaseNos;

    /**
     * 单据状态  OS03待经办人单位审核  OS04待经办人审核  OS05经办人审核不通过  OS01待审核（经办人单位）  OS02经办人单位审核不通过  OS14中心付款中  OS15财务付款中  OS99单据完成  OS98单据取消
    */
    private String billStatus;

    /**
    * 申请单编号
    */
    private String applyNo;

    /**
    * 发票类型 Invoice 普票 SpecialInvoice 专票
    */
    private String invoiceType;

    /**
     * 发票范围: 开始
    */
    private String invoiceNoStart;

    /**
     * 发票范围: 截止
     */
    private String invoiceNoEnd;

    /**
    * 开票时间: 开始
    */
    private Date invoiceDateStart;

    /**
     * 开票时间: 截止
     */
    private Date invoiceDateEnd;

    /**
    * 开票单位名称 - 模糊
    */
    private String invoceNameLike;

    /**
     * 开票单位名称
     */
    private String invoceName;

    /**
     * 申请时间： 开始
     */
    private Date applyDateStart;

    /**
     * 申请时间： 截止
     */
    private Date applyDateEnd;

    /**
    * 采购项目Id
    */
    private Long purchaseProjectId;

    /**
    * 申请单来源   WEB-电票
    */
    private String source;

    /**
    * 申请人/经办人 - 模糊
    */
    private String userNameLike;

    /**
    * 申请单Id 集合
     * */
    private List<String> applyNoList;
}
