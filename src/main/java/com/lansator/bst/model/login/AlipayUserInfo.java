/*
 * Holds the user profile fields returned with an Alipay login. Gson's SerializedName maps each
 * snake_case JSON key to a camel-case field. Every value is kept as a raw String, including the
 * is_* flags, so callers compare flag contents themselves instead of reading booleans. The class
 * has no setters and no constructor logic, so its values come only from deserialization.
 */
package com.lansator.bst.model.login;

import com.google.gson.annotations.SerializedName;

public class AlipayUserInfo {

    /**
     * Each SerializedName value must match its JSON key exactly. Renaming the Java field does no
     * harm, but changing the annotation value stops that key from being read and leaves the field
     * null.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("user_type_value")
    private String userTypeValue;
    @SerializedName("is_student_certified")
    private String isStudentCertified;
    @SerializedName("is_bank_auth")
    private String isBankAuth;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("is_certified")
    private String isCertified;
    @SerializedName("area")
    private String area;
    @SerializedName("user_status")
    private String userStatus;
    @SerializedName("gender")
    private String gender;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("is_id_auth")
    private String isIdAuth;
    @SerializedName("is_certify_grade_a")
    private String isCertifyGradeA;
    @SerializedName("is_mobile_auth")
    private String isMobileAuth;
    @SerializedName("is_licence_auth")
    private String isLicenceAuth;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("province")
    private String province;
    /**
     * This comes from its own key, alipay_user_id, separate from user_id. The two fields are
     * filled independently and may differ.
     */
    @SerializedName("alipay_user_id")
    private String alipayUserId;

    public String getArea() {
        return area;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Like the other is* getters, this returns the raw flag string unchanged, or null when the key
     * was absent from the response.
     */
    public String getIsMobileAuth() {
        return isMobileAuth;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIsLicenceAuth() {
        return isLicenceAuth;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsCertifyGradeA() {
        return isCertifyGradeA;
    }

    public String getIsStudentCertified() {
        return isStudentCertified;
    }

    public String getUserTypeValue() {
        return userTypeValue;
    }

    public String getIsBankAuth() {
        return isBankAuth;
    }

    public String getProvince() {
        return province;
    }

    public String getIsIdAuth() {
        return isIdAuth;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }
}
