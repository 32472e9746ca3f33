/*
 * List form of the verification detail: the data field holds many Data items with the same fields
 * as VerifyDetailBean.Data plus authenticationStatus. The two Data classes are separate types, so
 * one cannot be assigned to the other.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class VerifyDetailListBean extends BaseJSON {

    public List<Data> data;

    /**
     * Non-static and Serializable; serializing an item also writes its enclosing
     * VerifyDetailListBean.
     */
    public class Data implements Serializable{

        public String legalName;//法人
        public String companyName;//公司名
        public String corporateIdentityCard;//身份证件号码
        public String commercialImg;//营业执照
        public String identifiyFrontImg;//法人身份证正面
        public String identifiyBackImg;//法人身份证反面

        public String remark;//审核原因
        public int supplierAuditStatus;//供应商审核状态

        public int typeCertificate;//供应商证件类型
        public String typesPersonalDocuments;//证件类型编码
        public String originalImg;//图片原路径
        public String idCard;//证件号码
        public String serialNumber;//序列号

        public int subType;//1：个人授权2：经销商授权3：品牌授权
        public String contactName;//联系人姓名

        public long id;
        public long sourceId;//主播或超级经销商id

        public String extUrl;
        public String extTwoUrl;

        /**
         * Only in this list form; it reads 0 when absent.
         */
        public int authenticationStatus;

    }
}
