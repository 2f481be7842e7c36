/*
 * Registration form data: login provider, phone number with country code, password, verification
 * code, and profile details such as nickname, gender, birthday and region ids, plus register type
 * and a third-party id. It is Parcelable so the filled form can travel between Android components.
 * writeToParcel stores all thirteen fields in one Bundle keyed by field name, and CREATOR reads
 * them back by the same keys through the setters. Because lookups go by key, the write order and
 * read order need not match, but a new field has to be added on both sides.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBO implements Parcelable {
    private String provider;//登录方式，mobile手机登录
    /**
     * Stored as an int, so a code keeps no leading plus sign or zeros; 86, for example, stays 86.
     */
    private int country_code;//国家区号，如86
    private String mobile;//手机号
    private String password;//密码
    private String code;//验证码
    private String nick_name;//昵称
    private int gender;//性别，1男2女
    /**
     * Kept as a plain String; the y-m-d shape is not checked here, so a malformed date passes
     * through unchanged.
     */
    private String birthday;//生日,y-m-d
    /**
     * The region ids are 0 as Java field defaults, and they also read back as 0 when their key is
     * missing on unparcelling. Both cases match the stated default.
     */
    private int region_country_id;//所在国，默认为0
    private int region_province_id;//所在省，默认为0
    private int region_city_id;//所在地，默认为0
    private int register_type;//注册类型，1app注册，2web PC注册，3 H5注册
    private String third_party_id;//第三方登录ID
    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getRegion_country_id() {
        return region_country_id;
    }

    public void setRegion_country_id(int region_country_id) {
        this.region_country_id = region_country_id;
    }

    public int getRegion_province_id() {
        return region_province_id;
    }

    public void setRegion_province_id(int region_province_id) {
        this.region_province_id = region_province_id;
    }

    public int getRegion_city_id() {
        return region_city_id;
    }

    public void setRegion_city_id(int region_city_id) {
        this.region_city_id = region_city_id;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }

    public String getThird_party_id() {
        return third_party_id;
    }

    public void setThird_party_id(String third_party_id) {
        this.third_party_id = third_party_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole form goes into the Parcel as a single Bundle. Null strings are stored as null
        // and come back as null.
        Bundle bundle=new Bundle();
        bundle.putString("provider", provider);
        bundle.putInt("country_code",country_code);
        bundle.putString("mobile",mobile);
        bundle.putString("password",password);
        bundle.putString("code",code);
        bundle.putString("nick_name",nick_name);
        bundle.putInt("gender",gender);
        bundle.putString("birthday",birthday);
        bundle.putInt("region_country_id",region_country_id);
        bundle.putInt("region_province_id",region_province_id);
        bundle.putInt("region_city_id",region_city_id);
        bundle.putInt("register_type",register_type);
        bundle.putString("third_party_id",third_party_id);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Must stay public, static and named CREATOR so the framework can rebuild a RegisterBO from a
     * Parcel.
     */
    public static final Creator<RegisterBO> CREATOR=new Creator<RegisterBO>()
    {

        @Override
        public RegisterBO createFromParcel(Parcel source) {
            // readBundle returns the Bundle written by writeToParcel. Each getter then looks up
            // its own key, and a missing int key yields 0.
            Bundle bundle =source.readBundle();
            RegisterBO bo=new RegisterBO();
            bo.setProvider(bundle.getString("provider"));
            bo.setCountry_code(bundle.getInt("country_code"));
            bo.setMobile(bundle.getString("mobile"));
            bo.setPassword(bundle.getString("password"));
            bo.setCode(bundle.getString("code"));
            bo.setNick_name(bundle.getString("nick_name"));
            bo.setGender(bundle.getInt("gender"));
            bo.setBirthday(bundle.getString("birthday"));
            bo.setRegion_country_id(bundle.getInt("region_country_id"));
            bo.setRegion_province_id(bundle.getInt("region_province_id"));
            bo.setRegion_city_id(bundle.getInt("region_city_id"));
            bo.setRegister_type(bundle.getInt("register_type"));
            bo.setThird_party_id(bundle.getString("third_party_id"));
            return bo;
        }

        @Override
        public RegisterBO[] newArray(int size) {
            return new RegisterBO[size];
        }
    };
}
