// Values that only the member centre (umc / umcext, and the authority centre's users; not served by
// any registry) could know, built for its stand-ins in one deterministic way from the ids asked, so
// that their answers about the same org, account, supplier or user agree (which users an org has is
// read from the program's orders by com.zenronix.pfscext.stub.member.OrgMembers):
// - an org (a supplier is an org too) is named "enterprise-<id>" and banks at "bank-<id>" under the
//   account number "<id>"; its credit code, which is also its taxpayer id, is "credit-<id>"; every
//   org settles as "purchaser" (the model whose filters and notices the program acts on);
// - each org holds one account, numbered by the org's id, named "account-<id>", with its id as account
//   code (as a supplier's code is its id); an account belongs to the org of its own id, is no shadow
//   account and has no parent account; the account's one main invoice header is numbered by the
//   account's id, is of type "00" (special VAT invoice) for every account, and carries the org's name
//   as title, its credit code, bank and account number, the address "address-<id>" and the phone below;
// - each org has one invoice mail address, numbered by the org's id: company "enterprise-<id>",
//   contact "contact-<id>", region ids the org's id with names "province-<id>", "city-<id>",
//   "county-<id>", "town-<id>", street "address-<id>", post code the id's last six digits, the phone
//   below, e-invoice mail "invoice@enterprise-<id>.local";
// - a member is the user of the same id, named "user<id>", mailed at "user<id>@member.local", with
//   the phone below as mobile; its logistics contact address is built the same way from its id;
// - a phone number is "1" followed by the id's last ten digits.
package com.zenronix.umcext.common;

public final class UmcMemberCentreValues {

    /** The invoice type of every account's main invoice header. */
    public static final String MAIN_INVOICE_TYPE = "00";

    /** The settle model of every org. */
    public static final String SETTLE_MODEL = "purchaser";

    private static final String CREDIT_PREFIX = "credit-";

    private static final String USER_PREFIX = "user";

    private UmcMemberCentreValues() {
    }

    public static String orgName(Long orgId) {
        return "enterprise-" + orgId;
    }

    public static String creditNo(Long orgId) {
        return CREDIT_PREFIX + orgId;
    }

    /** The org whose credit code this is, or null for a code that no org here holds. */
    public static Long orgOfCreditNo(String creditNo) {
        if (creditNo == null || !creditNo.startsWith(CREDIT_PREFIX)) {
            return null;
        }
        try {
            return Long.valueOf(creditNo.substring(CREDIT_PREFIX.length()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String bankName(Long orgId) {
        return "bank-" + orgId;
    }

    public static String bankAccount(Long orgId) {
        return String.valueOf(orgId);
    }

    public static String accountName(Long accountId) {
        return "account-" + accountId;
    }

    public static String accountCode(Long accountId) {
        return String.valueOf(accountId);
    }

    /** The account of this id, with its code and its org, as every account query answers it. */
    public static UmcEnterpriseAccountBO enterpriseAccount(Long accountId) {
        UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
        account.setAccountId(accountId);
        account.setAccountName(accountName(accountId));
        account.setAccountCode(accountCode(accountId));
        account.setIsShadowAccount(0);
        account.setOrgId(accountId);
        account.setOrgName(orgName(accountId));
        account.setPurchaseOrgName(orgName(accountId));
        return account;
    }

    public static String address(Long id) {
        return "address-" + id;
    }

    public static String phone(Long id) {
        return String.format("1%010d", Math.floorMod(id, 10_000_000_000L));
    }

    public static String userName(Long userId) {
        return USER_PREFIX + userId;
    }

    /** The user of this name, or null for a name that no user here holds. */
    public static Long userOfName(String name) {
        if (name == null || !name.matches(USER_PREFIX + "\\d{1,18}")) {
            return null;
        }
        return Long.valueOf(name.substring(USER_PREFIX.length()));
    }

    public static String mail(Long userId) {
        return userName(userId) + "@member.local";
    }

    /** The org's one invoice mail address. */
    public static UmcInvoiceAddressBO invoiceAddress(Long orgId) {
        UmcInvoiceAddressBO address = new UmcInvoiceAddressBO();
        address.setId(orgId);
        address.setCompanyName(orgName(orgId));
        address.setContactNameWeb("contact-" + orgId);
        address.setProvinceId(String.valueOf(orgId));
        address.setProvinceName("province-" + orgId);
        address.setCityId(String.valueOf(orgId));
        address.setCityName("city-" + orgId);
        address.setCountyId(String.valueOf(orgId));
        address.setCountyName("county-" + orgId);
        address.setTownId(String.valueOf(orgId));
        address.setTownName("town-" + orgId);
        address.setAddrDesc(address(orgId));
        address.setPostCode(String.format("%06d", Math.floorMod(orgId, 1_000_000L)));
        address.setTel(phone(orgId));
        address.setElcInvoiceEmail("invoice@enterprise-" + orgId + ".local");
        address.setElcInvoiceMobile(phone(orgId));
        return address;
    }
}
