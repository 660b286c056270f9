package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class FscPayConfigPO implements Serializable {
    /**
     * Kept fixed so that instances serialized before a field was added or removed still
     * deserialize. Changing this value makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -742998250542908418L;

    private Long payConfigId;//付款配置id

    /**
     * Because the generated equals covers this list, a null list and an empty list make otherwise
     * equal instances differ.
     */
    private List<Long> payConfigIdList;//付款配置id List

    private Long parentConfigId;//父id

    private List<Long> parentConfigIdList;//父id List

    private Long versionNo;//版本号

    private String payBusiType;//付款业务大类

    private String payBusiTypeNotEqual;//付款业务大类 不等于

    private List<String> payBusiTypeList;//付款业务大类 List

    private String paySubClass;//付款业务小类

    private String paySubType;//付款业务细类

    private String payConfigMode;//付款配置模式

    private String payConfigType;//配置类型

    private List<String> payConfigTypeList;//配置类型 List

    private Integer payUsedPeriodFlag;//周期使用标识

    private Long payOrgId;//付款配置组织id

    private List<Long> payOrgIdList;//付款配置组织id List

    private String payOrgName;//付款配置组织

    private String payOrgPath;//付款配置组织路径

    private Long payUserId;//付款配置人员id

    private String payUserName;//付款配置人员

    private Integer payAllowExceptionFlag;//允许配置例外标识

    private Integer exceptionOrgNum;//例外配置组织数量

    private Integer exceptionAgrNum;//例外配置协议数量

    private Integer exceptionConnNum;//例外配置连接数量

    private String payType;//付款类型

    /**
     * The generated equals compares BigDecimal fields with equals, which also checks scale. A
     * ratio of 0.5 and one of 0.50 make two otherwise equal instances unequal.
     */
    private BigDecimal downPaymentRatio;//预付比例

    private BigDecimal checkPaymentRatio;//验收款比例

    private Integer payNodeRule;//付款节点规则

    private Integer paymentDays;//单据周期内付款天数

    private Integer delayDays;//延期付款天数

    private BigDecimal creditAmount;//授信金额（血缘关系内授信金额）

    private BigDecimal usedAmount;//本周期已用金额（血缘关系内本期已用总额）

    private BigDecimal balanceAmount;//本周期剩余可用金额（血缘关系内本期剩余可用总额）

    private BigDecimal usedWarningAmount;//授信使用预警金额（血缘关系内授信使用预警金额）

    private BigDecimal overdueStartAmount;//逾期起算金额（血缘关系内逾期起算金额）

    private BigDecimal overdueWarningRatio;//逾期预警百分比（血缘关系内逾期预警百分比）

    private BigDecimal overdueControlRatio;//逾期管控百分比（血缘关系内逾期管控百分比）

    private BigDecimal overdueRecoveryRatio;//逾期解控百分比（血缘关系内逾期解控百分比）

    private BigDecimal overdueIndexRatio;//逾期指数齿段（血缘关系内逾期指数齿段）

    private BigDecimal overdueWarningIndex;//预警逾期指数（血缘关系内预警逾期指数）

    private BigDecimal overdueControlIndex;//管控逾期指数（血缘关系内管控逾期指数）

    private BigDecimal overdueRecoveryIndex;//解控逾期指数（血缘关系内解控逾期指数）

    private String currentOrgControlStatus;//当前组织管控状态（血缘关系内当前组织管控状态）

    private String currentOrgControlTag;//当前组织管控标签（血缘关系内当前组织管控标签）

    private String currentOrgWarningTag;//当前组织预警标签（血缘关系内当前组织预警标签）

    private BigDecimal currentOverdueRatio;//当前逾期单据占比（血缘关系内当前逾期单据占比）

    private BigDecimal currentOverdueAmount;//当前逾期单据总金额（血缘关系内当前逾期单据总金额）

    private BigDecimal currentPenaltyAmount;//当前预估罚息总额（血缘关系内当前预估罚息总额）

    private BigDecimal currentOverdueIndex;//当前逾期指数（血缘关系内当前逾期指数）

    private String payAgrName;//协议名称

    private String payAgrNo;//协议编号

    private Long payAgrId;//协议id

    private List<Long> payAgrIdList;//协议id List

    private String payAgrEcpNo;//电子协议编号

    private String payAgrOrgNo;//签约单位编号

    private String payAgrSupName;//供应商名称（甲方单位名称）

    private Long payAgrSupId;//供应商id（甲方单位id）

    private String payAgrProName;//项目名称

    private Integer agreementType;//框架协议类型

    private String agreementTypeStr;//框架协议类型str

    private Integer agreementVariety;//协议品种

    private String agreementVarietyStr;//协议品种str

    private Long payAgrProId;//项目id

    private String payContractName;//合同名称

    private String payContractNo;//合同编号

    private Long payContractId;//合同id

    private List<Long> payContractIdList;//合同id List

    private String payContractSignOrgName;//合同签约单位名称

    private Long payContractSignOrgId;//合同签约单位id

    /**
     * The Date fields are mutable objects, and the generated getters and setters pass them through
     * as they are, so changing a returned Date changes this instance.
     */
    private Date createTime;//创建时间

    private Date createTimeStart;// 创建时间开始时间

    private Date createTimeEnd;// 创建时间结束时间

    private Long createUserId;//创建人id

    private String createUserName;//创建人名称

    private Date updateTime;//更新时间

    private Date updateTimeStart;//更新时间开始时间

    private Date updateTimeEnd;//更新时间结束时间

    private Long updateUserId;//更新人id

    private String updateUserName;//更新人名称

    private String remark;//备注

    private Integer status;//状态

    private Integer deleteFlag;//删除标识

    private String orderBy;//orderBy子句

    /**
     * Each Start/End pair is two independent fields. Nothing in this class checks one against the
     * other, so either bound may be null or exceed the other.
     */
    private BigDecimal creditAmountStart;//授信金额（血缘关系内授信金额）开始

    private BigDecimal creditAmountEnd;//授信金额（血缘关系内授信金额）结束

    private BigDecimal usedAmountStart;//本周期已用金额（血缘关系内本期已用总额）开始

    private BigDecimal usedAmountEnd;//本周期已用金额（血缘关系内本期已用总额）结束

    private BigDecimal overdueControlRatioStart;//逾期管控百分比（血缘关系内逾期管控百分比）开始

    private BigDecimal overdueControlRatioEnd;//逾期管控百分比（血缘关系内逾期管控百分比）结束

    private BigDecimal currentOverdueRatioStart;//当前逾期单据占比（血缘关系内当前逾期单据占比）开始

    private BigDecimal currentOverdueRatioEnd;//当前逾期单据占比（血缘关系内当前逾期单据占比）结束

    private BigDecimal overdueControlIndexStart;//管控逾期指数（血缘关系内管控逾期指数）开始

    private BigDecimal overdueControlIndexEnd;//管控逾期指数（血缘关系内管控逾期指数）结束

    private BigDecimal currentOverdueIndexStart;//当前逾期指数（血缘关系内当前逾期指数）开始

    private BigDecimal currentOverdueIndexEnd;//当前逾期指数（血缘关系内当前逾期指数）结束

    private String currentOrgControlTagLike;//当前组织管控标签（血缘关系内当前组织管控标签）模糊搜索

    private String currentOrgWarningTagLike;//当前组织预警标签（血缘关系内当前组织预警标签）模糊搜索

    private String controlTagListRegexp;//重复管控标签（并且正则）

    private String payOrgNameLike;//付款配置组织 模糊搜索

    private String payOrgPathLike;//付款配置组织id路径

    private Long payOrgIdNotEqual;//付款配置组织id 不等于

    private String updateUserNameLike;//付款配置人员名称 模糊搜索
}
