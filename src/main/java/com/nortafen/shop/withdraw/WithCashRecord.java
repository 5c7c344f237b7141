/*
 * Holds one page of withdrawal history as Gson reads it from the server: the rows plus the paging
 * numbers. @Expose makes each field readable by a Gson instance that is set to include only
 * exposed fields.
 */
package com.nortafen.shop.withdraw;

import com.google.gson.annotations.Expose;

import java.util.List;

public class WithCashRecord {
    @Expose
    public List<WithCash> rows;
    @Expose
    public int nowPage;
    /**
     * WithCashRecordActivity uses pageNumber as the total page count, which decides when scrolling
     * stops asking for more pages.
     */
    @Expose
    public int pageNumber;
    @Expose
    public int pageSize;

    public class WithCash {
        @Expose
        public int id;
        @Expose
        public String userId;
        @Expose
        public String amount;
        /**
         * WithCashRecordAdapter treats 1 and 2 as the two account types and shows any other value
         * as a bank card.
         */
        @Expose
        public int payType;
        @Expose
        public String bankCard;
        @Expose
        public String bankName;

        /**
         * The adapter hides the status label for 0 and shows distinct labels for 1 and 2.
         */
        @Expose
        public int status;
        @Expose
        public String dealCreated;
        @Expose
        public String created;
        @Expose
        public String orderId;
        @Expose
        public String remark;
        @Expose
        public String outBizNo;
        @Expose
        public String payeeAccount;
        @Expose
        public String payerShowName;
        @Expose
        public String payeeRealName;

    }
}
