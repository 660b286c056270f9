// Plain stand-in bean for QueryMerchRelBusiAndPaymWebService of the payment centre API, which no registry serves:
// answers, for the merchant M and payment channel P asked (merchantId, paymentInsId), that one channel: id "P", name
// "paymentInsP", and the merchant's receiving-account parameters that the payment centre keeps for the channels whose
// parameters the program reads (supply-chain finance 6, Bank of China 18, ICBC 19, CNNC 16), built from M: account
// name "merchantM", account number "M", bank "bank-M"; other channels carry no parameters. A request without both
// ids answers no channel. It only answers a query: nothing is paid here.
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;

@Service
public class QueryMerchRelBusiAndPaymWebServiceStub implements QueryMerchRelBusiAndPaymWebService {

    private static void para(List<QueryInfoMechartParaAttrRspBo> list, String code, String name, String value) {
        QueryInfoMechartParaAttrRspBo attr = new QueryInfoMechartParaAttrRspBo();
        attr.setAttrCode(code);
        attr.setAttrName(name);
        attr.setAttrValue(value);
        list.add(attr);
    }

    @Override
    public QueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(QueryMerchRelBusiAndPaymWebReqBo reqBO) {
        QueryMerchRelBusiAndPaymWebRspBo rsp = new QueryMerchRelBusiAndPaymWebRspBo();
        rsp.setRspCode("0000");
        rsp.setRspName("成功");
        rsp.setPaymentInsList(new ArrayList<>());
        if (reqBO.getMerchantId() == null || reqBO.getPaymentInsId() == null) {
            return rsp;
        }
        String m = reqBO.getMerchantId();
        List<QueryInfoMechartParaAttrRspBo> paras = new ArrayList<>();
        switch (reqBO.getPaymentInsId().intValue()) {
            case 6:
                para(paras, "corpNameAccept", "收款方名称", "merchant" + m);
                break;
            case 18:
                para(paras, "chinaBankAccountName", "收款账户名称", "merchant" + m);
                para(paras, "chinaBankAccountNo", "收款账号", m);
                break;
            case 19:
                para(paras, "accountName", "收款账户名称", "merchant" + m);
                para(paras, "icbcBankName", "开户银行", "bank-" + m);
                para(paras, "accountNo", "收款账号", m);
                break;
            case 16:
                para(paras, "cnncPayeeAcctName", "收款账户名称", "merchant" + m);
                para(paras, "cnncRemitBankName", "开户银行", "bank-" + m);
                para(paras, "cnncPayeeAcctNo", "收款账号", m);
                break;
            default:
                break;
        }
        QueryMerchRelBusiAndPaymWebPaymentRspBo channel = new QueryMerchRelBusiAndPaymWebPaymentRspBo();
        channel.setPaymentInsId(String.valueOf(reqBO.getPaymentInsId()));
        channel.setPaymentInsName("paymentIns" + reqBO.getPaymentInsId());
        channel.setPayParaList(paras);
        rsp.getPaymentInsList().add(channel);
        return rsp;
    }
}
