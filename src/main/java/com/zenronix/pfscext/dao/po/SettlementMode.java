/*
 * Holds one settlement-mode record: supplier, contract and sales-mode fields, an isExcept flag (0
 * or 1), creator and modifier audit fields, and an isDelete flag. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString over every non-static field.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
*@description: 结算信息表
*/
@Data
public class SettlementMode implements Serializable {

    /**
    * 结算ID
    */
    private Long settlementModeId;

    /**
    * 子分类
    */
    private String subType;

    /**
    * 供应商编码
    */
    private Long supplierNo;

    /**
    * 供应商名字
    */
    private String supplierName;

    /**
    * 销售模式
    */
    private String busiMode;

    /**
    * 合同编码
    */
    private String contractCode;

    /**
    * 合同ID
    */
    private Long contractId;

    /**
    * 合同ID list
    */
    private List<Long> contractIdList;

    /**
    * 是否特殊：0 否；1 是
    */
    private Integer isExcept;

    /**
    * 创建时间
    */
    private Date createTime;

    /**
    * 创建人ID
    */
    private Long createUserId;

    /**
    * 创建人名称
    */
    private String createUserName;

    /**
    * 修改时间
    */
    private Date updateTime;

    /**
    * 修改人ID
    */
    private Long updateUserId;

    /**
    * 修改人名称
    */
    private String updateUserName;

    /**
    * 操作说明
    */
    private String remark;

    /**
    * 是否有效
    */
    private Integer isDelete;

    /**
     * Pinned at 1L so serialized instances stay readable after compatible field changes; changing
     * it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
