package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Every field, amounts and rates
 * included, is held as a String, so nothing here parses or range-checks values.
 */
@Data
public class BusiInvoiceBaiwangSphInfoBO implements Serializable {

    /**
     * Changing this breaks deserializing instances serialized with the current value.
     */
    private static final long serialVersionUID = -5026912896594563177L;

    private String spmc;//商品名称

    private String spdm;//商品代码(国标7位税收分类编码)

    private String spbm;//商品编码(商品票面和发票交付都应显示商品和服务代码)

    private String ggxh;//规格型号

    private String dw;//单位

    private String sl;//数量

    private String dj;//单价

    private String je;//金额

    private String se;//税额

    private String yhzcbs;//优惠政策标识（示例：1）

    private String slbs;//零税率标识（示例：1）：\r\n空：非零税率，0：出口退税，1：免税，2：不征收，3普通零税率

    private String zzstsgl;//增值税特殊管理（示例：税率栏如果填写了文字：免税，不征收，普通零税率。此栏位不能为空

    private String xh;//行号 (备注：行号填写从0开始，不可重复，不可跳序)

    private String fphxz;//发票行性质：0,正常行; 1,折扣行; 2,被折扣行（此枚举值，不能与备注同时传递）

    private String hsbz;//含税标志 1：含税（默认）0：不含税

    private String slv;//税率

    private String jldw;//计量单位

    private String flbm;//分类编码（1701）

    private String spsl;//商品数量

    private String hsjbz;//价格P是否含税 (示例:1含税0不含税)

    private String lslvbs;//享受的零税率标识，空、不征收、免税、普通零税率

    private String xsyh;//享受优惠

    private String yhsm;//优惠说明

    private String spsm;
}
