/*
 * Maps the organization-role codes to constants with a description and a shared group name, and
 * getInstance resolves a code by scanning values() in declaration order.
 */
package com.zenronix.pfscext.enums;

/**
 * Organization roles: "0" operator, "1" purchaser, "2" supplier.
 */
public enum ProfessionalOrg implements BaseEnums {
    OPERATION("0","运营方"),
    PURCHASE("1","采购方"),
    SUPPLIER("2","供应商"),
    /**
     * A new role goes above this semicolon and needs a code no other constant uses, because
     * getInstance returns the first match.
     */
    ;
    private String groupName;
    private String code;
    private String codeDescr;

    /**
     * Sets groupName to "PROFESSIONAL_ORG".
     */
    ProfessionalOrg(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.groupName = "PROFESSIONAL_ORG";
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * A null or unknown code returns null.
     */
    public static ProfessionalOrg getInstance(String code){
        for (ProfessionalOrg o : ProfessionalOrg.values()){
            // The constant is the receiver of equals, so a null argument compares false instead of
            // throwing; "1" returns PURCHASE.
            if (o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
