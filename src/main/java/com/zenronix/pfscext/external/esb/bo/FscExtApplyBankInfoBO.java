/*
 * Holds five text values describing one bank account: an ID, a name, an account name, a line
 * number and an account number. fastjson maps each field to the JSON key in its annotation, and
 * those keys do not follow the Java names, so renaming a field does not change the JSON but
 * editing the annotation does. equals, hashCode and toString each cover all five fields through
 * the getters.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FscExtApplyBankInfoBO implements Serializable {
    /**
     * Must stay unchanged for earlier serialized instances to keep deserializing.
     */
    private static final long serialVersionUID = -1186392355535467217L;
    /**银行账号ID*/
    @JSONField(name = "pk_bankaccsub")
    private String bankAccountId;
    /**银行账号名称*/
    @JSONField(name = "name")
    private String bankAccountName;
    /**银行账户*/
    @JSONField(name = "accname")
    private String bankAccount;
    /**联行号*/
    @JSONField(name = "combineaccnum")
    private String bankAccountLineNo;
    /**银行账号*/
    @JSONField(name = "accnum")
    private String bankAccountNo;

    public String getBankAccountId() {
        return bankAccountId;
    }

    /**
     * Backed by the JSON key name, while getBankAccount below reads accname; the two are easy to
     * swap when mapping.
     */
    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountLineNo() {
        return bankAccountLineNo;
    }

    /**
     * The account number is kept as a String, so leading zeros survive and no numeric overflow can
     * occur for long numbers.
     */
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountLineNo(String bankAccountLineNo) {
        this.bankAccountLineNo = bankAccountLineNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    /**
     * Each of the five fields must match with null-safe String equality, checked in declaration
     * order, and the first mismatch returns false at once.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscExtApplyBankInfoBO)) return false;
        FscExtApplyBankInfoBO other = (FscExtApplyBankInfoBO) o;
        // canEqual is asked of the other object so that a subclass can decline equality with this
        // class and keep the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$bankAccountId = this.getBankAccountId();
        Object other$bankAccountId = other.getBankAccountId();
        if (this$bankAccountId == null ? other$bankAccountId != null : !this$bankAccountId.equals(other$bankAccountId))
            return false;
        Object this$bankAccountName = this.getBankAccountName();
        Object other$bankAccountName = other.getBankAccountName();
        if (this$bankAccountName == null ? other$bankAccountName != null : !this$bankAccountName.equals(other$bankAccountName))
            return false;
        Object this$bankAccount = this.getBankAccount();
        Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        Object this$bankAccountLineNo = this.getBankAccountLineNo();
        Object other$bankAccountLineNo = other.getBankAccountLineNo();
        if (this$bankAccountLineNo == null ? other$bankAccountLineNo != null : !this$bankAccountLineNo.equals(other$bankAccountLineNo))
            return false;
        Object this$bankAccountNo = this.getBankAccountNo();
        Object other$bankAccountNo = other.getBankAccountNo();
        if (this$bankAccountNo == null ? other$bankAccountNo != null : !this$bankAccountNo.equals(other$bankAccountNo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyBankInfoBO;
    }

    /**
     * Folds the five fields as result*59 plus the field hash, using 43 for null; with every field
     * null the steps give 102, 6061, 357642, 21100878+43=21100921 and 1244954339+43=1244954382.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $bankAccountId = this.getBankAccountId();
        result = result * PRIME + ($bankAccountId == null ? 43 : $bankAccountId.hashCode());
        Object $bankAccountName = this.getBankAccountName();
        result = result * PRIME + ($bankAccountName == null ? 43 : $bankAccountName.hashCode());
        Object $bankAccount = this.getBankAccount();
        result = result * PRIME + ($bankAccount == null ? 43 : $bankAccount.hashCode());
        Object $bankAccountLineNo = this.getBankAccountLineNo();
        result = result * PRIME + ($bankAccountLineNo == null ? 43 : $bankAccountLineNo.hashCode());
        Object $bankAccountNo = this.getBankAccountNo();
        result = result * PRIME + ($bankAccountNo == null ? 43 : $bankAccountNo.hashCode());
        return result;
    }

    /**
     * Prints all five values in field order, with null shown as null.
     */
    @Override
    public String toString() {
        return "FscExtApplyBankInfoBO(bankAccountId=" + this.getBankAccountId() + ", bankAccountName=" + this.getBankAccountName() + ", bankAccount=" + this.getBankAccount() + ", bankAccountLineNo=" + this.getBankAccountLineNo() + ", bankAccountNo=" + this.getBankAccountNo() + ")";
    }
}
