package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Contact fields plus a list of question and answer pairs.
 */
public class GetFAQinfoRsp {

    /**
     * phone : string
     * wx : string
     * workTime : string
     * faqList : [{"createDate":"string","question":"string","answer":"string","id":"string"}]
     */

    public String phone;
    public String wx;
    public String workTime;
    public List<FaqListBean> faqList;

    /**
     * Non-static inner class; needs an enclosing GetFAQinfoRsp when built by hand.
     */
    public class FaqListBean {
        /**
         * createDate : string
         * question : string
         * answer : string
         * id : string
         */

        public String createDate;
        public String question;
        public String answer;
        public String id;
    }
}
