/*
 * Second step of a sign-up flow: it takes a partly filled RegisterBO from the fragment arguments,
 * lets the user pick gender, birthday and a country/province/city region, and submits the result
 * through UserController. UserController answers through the IRegisterView2 callbacks:
 * setRegionList restores a saved region, setCountryData, setProvinceData and setCityData refill
 * the three lists behind the region picker, and setRegisterStatus stores the returned tokens and
 * closes the hosting activity. The chosen values live in genderValue, birthdayValue and the three
 * region ids, and are copied into registerBO either as they change or right before submit.
 * onCreateView has to run before the callbacks that touch views, since they rely on rootView and
 * the picker it builds.
 */
package com.pelrovik.pbx.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.main.IRegisterView2;
import com.pelrovik.pbx.controller.main.UserController;
import com.pelrovik.pbx.ns.dataobject.body.RegisterBO;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ns.dataobject.model.user.RegisterInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.main.UserData;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.profile.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.leefeng.datepicker.DatePickerView;

public class Register02FragmentNotFromMainPage extends Fragment implements IRegisterView2 {
    private static final String TAG = "Register02Fragment";
    private View rootView;

    private IFragmentSwitch fragmentSwitch;
    private UserController userController;

    private CommonPopupWindow popupWindowBirthDay;

    /**
     * Region tree as last delivered to setRegionList, kept alongside the flat lists built from it.
     */
    List<RegionListObject> regionList;
    /**
     * Column lists of regionPicker. They are only ever cleared and refilled, never reassigned, so
     * the references handed to setNPicker in setRegionPicker stay the same objects; the province
     * list holds one country's provinces and the city list one province's cities.
     */
    private List<CountryObject> countryDataList = new ArrayList<>();
    private List<ProvinceObject> provinceDataList = new ArrayList<>();
    private List<CityObject> cityDataList = new ArrayList<>();
    private OptionsPickerView regionPicker; // 地区选择窗

    /**
     * Picker positions and region ids go in pairs: an index of -1 means no column position is
     * known yet, and an id of 0 means nothing chosen, which the register button rejects for the
     * country.
     */
    private int countryIndex = -1;
    private int country_id = 0;
    private int provinceIndex = -1;
    private int province_id = 0;
    private int cityIndex = -1;
    private int city_id = 0;

    /**
     * Gender code as written by the three gender layouts: 1 for layoutGenderMale, 2 for
     * layoutGenderFemale, 0 for layoutGenderUnknown; any other value loaded from the arguments is
     * drawn the way 0 is.
     */
    private int genderValue = 0;

    /**
     * Filled from the "register_part1" argument; the click handlers, the picker callback and
     * dateConfirmed all write into this one object, and it is what gets submitted or handed back
     * on the back arrow.
     */
    private RegisterBO registerBO = null;

    /**
     * Empty string means no birthday picked yet; the register button and the date popup both test
     * for it.
     */
    private String birthdayValue = "";
    /**
     * The no-argument constructor leaves fragmentSwitch unset; only the other constructor supplies
     * the target the back arrow switches through.
     */
    public Register02FragmentNotFromMainPage() {
    }

    public Register02FragmentNotFromMainPage(IFragmentSwitch fragmentSwitch){
        this.fragmentSwitch = fragmentSwitch;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container is not used to resolve the root's layout
        // parameters.
        rootView = inflater.inflate(R.layout.fragment_register02, null);
        View view = rootView;

        // Prefill from the first step: the birthday label is set only for a non-empty value, and
        // the region ids are kept so setRegionList can turn them into names and picker positions.
        Bundle args = getArguments();
        if(args!=null){
            registerBO = args.getParcelable("register_part1");
            genderValue = registerBO.getGender();
            String bd = registerBO.getBirthday();
            if(!bd.equals("")){
                birthdayValue = bd;
                TextView txtBirthday = (TextView)rootView.findViewById(R.id.txtDate);
                txtBirthday.setText(birthdayValue);
            }

            country_id = registerBO.getRegion_country_id();
            province_id = registerBO.getRegion_province_id();
            city_id = registerBO.getRegion_city_id();
        }

        // The region list is requested before the picker exists; setRegionList fills the same list
        // objects that setRegionPicker hands to setNPicker at the end of this method.
        userController = new UserController(rootView,getContext());
        userController.getRegionList(this);


        Button btnEnter = (Button)view.findViewById(R.id.btnRegister);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Birthday and country are required before submitting; province and city may stay
                // 0. The field values are copied into registerBO only after both checks pass, so
                // the request reflects what is on screen.
                if(birthdayValue.equals("")){
                    UIUtil.emptyFailTip("请选择生日",rootView,getContext());
                    return;
                }

                if(country_id==0) {
                    UIUtil.emptyFailTip("请选择地区",rootView,getContext());
                    return;
                }
                registerBO.setBirthday(birthdayValue);
                registerBO.setGender(genderValue);
                registerBO.setRegion_country_id(country_id);
                registerBO.setRegion_province_id(province_id);
                registerBO.setRegion_city_id(city_id);
                userController.registerUser(registerBO,Register02FragmentNotFromMainPage.this);
            }
        });
        final TextView txtFinishLater = (TextView)view.findViewById(R.id.txtFinishLater);
        txtFinishLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skipping sets every optional field to its empty value (no birthday, gender 0,
                // all region ids 0) and submits at once, without the checks the register button
                // makes.
                registerBO.setBirthday("");
                registerBO.setGender(0);
                registerBO.setRegion_country_id(0);
                registerBO.setRegion_province_id(0);
                registerBO.setRegion_city_id(0);
                userController.registerUser(registerBO,Register02FragmentNotFromMainPage.this);
            }
        });



        ImageView imgBack = (ImageView)rootView.findViewById(R.id.imageBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back hands registerBO, including whatever was picked here, to the page
                // switched to under code 10, under the key "register_part2" rather than the key
                // this fragment reads.
                Bundle bundle = new Bundle();
                bundle.putParcelable("register_part2",registerBO);
                fragmentSwitch.switchTo(10,bundle);
            }
        });
        final LinearLayout layoutBirthday = (LinearLayout)rootView.findViewById(R.id.layoutBirthday);
        TextView txtBirthday = (TextView)rootView.findViewById(R.id.txtDate);
        layoutBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowBirthDay();
            }
        });

        final LinearLayout layoutGenderMale = (LinearLayout)rootView.findViewById(R.id.layoutGenderMale);
        // Gender is chosen through focus, not clicks: a focus change on this layout draws the male
        // label in black with the male tint, the other two in the hint colour, and records 1 in
        // both genderValue and registerBO.
        layoutGenderMale.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_gender_male_color)));
                txtGenderMale.setTextColor(getResources().getColor(R.color.black));

                TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
                TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                genderValue = 1;
                registerBO.setGender(genderValue);
            }
        });
        final LinearLayout layoutGenderFemale = (LinearLayout)rootView.findViewById(R.id.layoutGenderFemale);
        // Same pattern for the female layout, using the female tint and recording 2.
        layoutGenderFemale.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
                TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_gender_female_color)));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.black));
                TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                genderValue = 2;
                registerBO.setGender(genderValue);
            }
        });

        final LinearLayout layoutGenderUnknown = (LinearLayout)rootView.findViewById(R.id.layoutGenderUnknown);
        // Same pattern for the unknown layout, where both the tint and the text are black,
        // recording 0.
        layoutGenderUnknown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
                TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
                TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.black)));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));

                genderValue = 0;
                registerBO.setGender(genderValue);
            }
        });
        // Initial styling mirrors the focus listeners for the loaded gender and then moves focus
        // to the matching layout; requestFocusFromTouch also leaves touch mode so the focus
        // request can take effect. If the layout does take focus its listener runs too, so an
        // unrecognised value handled by the final else ends up written as 0.
        if(genderValue==0){
            TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.black)));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));

            layoutGenderUnknown.requestFocus();
            layoutGenderUnknown.requestFocusFromTouch();
        }else if(genderValue == 1){
            TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_gender_male_color)));
            txtGenderMale.setTextColor(getResources().getColor(R.color.black));
            TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            layoutGenderMale.requestFocus();
            layoutGenderMale.requestFocusFromTouch();
        }else if(genderValue == 2){
            TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_gender_female_color)));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.black));
            TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            layoutGenderFemale.requestFocus();
            layoutGenderFemale.requestFocusFromTouch();
        }else{
            TextView txtGenderMale = (TextView)rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderFemale = (TextView)rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.color_register_hint_color)));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            TextView txtGenderUnknown = (TextView)rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.black)));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));

            layoutGenderUnknown.requestFocus();
            layoutGenderUnknown.requestFocusFromTouch();
        }
        // Runs after inflation because it looks up txtRegion and layoutRegion in rootView.
        setRegionPicker();
        return view;
    }
    @Override
    public void setRegionList(List<RegionListObject> regionList){
        this.regionList = regionList;

        if(country_id==0)
            return;

        // Indices start at 0 so an id missing from the tree still gives the picker a valid first
        // position.
        countryIndex = 0;
        provinceIndex = 0;
        cityIndex = 0;
        String strCountryName = "";
        String strProvinceName = "";
        String strCityName = "";
        // Every country goes into countryDataList, but provinces only of the matching country and
        // cities only of the matching province, so the lower columns open on the saved branch.
        // Example: a country_id matching the third country and a province_id matching its sixth
        // province give countryIndex 2 and provinceIndex 5; the loops keep going after a match, so
        // a later duplicate id would win.
        if(country_id!=0 && regionList!=null) {
            for (int i = 0; i < regionList.size(); i++) {
                if (country_id == regionList.get(i).getValue()) {
                    strCountryName = regionList.get(i).getLabel();
                    countryIndex = i;

                    for (int j = 0; j < regionList.get(i).getChildren().size(); j++) {
                        if (province_id == ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getValue()) {
                            strProvinceName = ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getLabel();
                            provinceIndex = j;

                            for (int k = 0; k < ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getChildren().size(); k++) {
                                if (city_id == ((RegionListObject.ChildrenCity) ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getChildren().get(k)).getValue()) {
                                    strCityName = ((RegionListObject.ChildrenCity) ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getChildren().get(k)).getLabel();
                                    cityIndex = k;
                                }
                                // The city's own id is stored through setProvince_id, and
                                // onOptionsSelect reads city_id back through getProvince_id, so
                                // both sides must stay in step.
                                CityObject cityObject = new CityObject();
                                cityObject.setProvince_id(((RegionListObject.ChildrenCity) ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getChildren().get(k)).getValue());
                                cityObject.setName(((RegionListObject.ChildrenCity) ((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getChildren().get(k)).getLabel());
                                cityObject.setParent_id(((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getValue());
                                cityDataList.add(cityObject);
                            }
                        }
                        ProvinceObject provinceObject = new ProvinceObject();
                        provinceObject.setProvince_id(((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getValue());
                        provinceObject.setName(((RegionListObject.ChildrenProvince) regionList.get(i).getChildren().get(j)).getLabel());
                        provinceObject.setParent_id(regionList.get(i).getValue());

                        provinceDataList.add(provinceObject);
                    }
                }
                CountryObject countryObject = new CountryObject();
                countryObject.setCountry_id(regionList.get(i).getValue());
                countryObject.setName(regionList.get(i).getLabel());
                countryObject.setParent_id(0);
                countryDataList.add(countryObject);
            }
        }

        // Joins the names found with "/", e.g. "A/B/C"; a level that was not found adds nothing,
        // so a known country whose province id is absent shows just "A".
        String strRegionValue = "";
        if(country_id!=0){
            if(!strCountryName.equals(""))
                strRegionValue = strCountryName;
            if(!strProvinceName.equals(""))
                strRegionValue += "/" + strProvinceName;
            if(!strCityName.equals(""))
                strRegionValue += "/" + strCityName;
        }
        Log.d(TAG, "-> onResume() " );
        TextView txtRegion = rootView.findViewById(R.id.txtRegion);
        txtRegion.setText(strRegionValue);
    }
    /**
     * Opens a full-width bottom popup with a date picker unless one is already showing. Confirm
     * dismisses it and passes the picker's date string to dateConfirmed, which does the
     * validation; cancel only dismisses.
     */
    private void showPopupWindowBirthDay(){

        if (popupWindowBirthDay != null && popupWindowBirthDay.isShowing()) return;

        // Real metrics include system decoration areas, so the width is the full physical screen
        // width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        final View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_change_birthday, null);

        final DatePickerView datePickerView = (DatePickerView) view
                .findViewById(R.id.datePickerView);

        TextView tvCancel = (TextView)view.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(popupWindowBirthDay!=null)
                    popupWindowBirthDay.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(popupWindowBirthDay!=null)
                    popupWindowBirthDay.dismiss();

                dateConfirmed(datePickerView.getDateString());
            }
        });
        Calendar c = Calendar.getInstance();
        // Today as year-month-day; the month adds one because Calendar months count from zero, and
        // neither month nor day is zero-padded. UIUtil.StringToDate parses both this and the
        // stored birthday.
        String todayValue = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH)+1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // With no birthday yet the picker opens on today.
        String pickedValue = birthdayValue.equals("") ? todayValue : birthdayValue;
        Date today = UIUtil.StringToDate(todayValue);
        Date month = UIUtil.StringToDate(pickedValue);


        String minDate = "1800-01-01";

        // The default is whichever is later of the picked value and today, so any past birthday
        // falls back to today; the current selection is always the picked value, and the lower
        // bound is fixed.
        String defaultDate = month.getTime() > today.getTime() ? pickedValue : todayValue;

        String currentDate = pickedValue;
        datePickerView.setDate(minDate, defaultDate, currentDate);
        // 创建弹窗
        popupWindowBirthDay = new CommonPopupWindow.Builder(getContext())
                .setView(view)
                .setWidthAndHeight(width * 1,
                        UIUtil.dp2px(getContext(), 346))
                .setAnimationStyle(R.style.Animation_Design_BottomSheetDialog)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                    // Nothing to bind here; the cancel and confirm listeners were attached to the
                    // inflated view above.
                    @Override
                    public void getChildView(View view, int layoutResId) {

                    }
                })
                .setOutsideTouchable(true).setBackGroundLevel(0.5f)
                .create();
        // 弹出窗口
        popupWindowBirthDay.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Accepts a date only if it is not after today, where today is built from year, month and day
     * only; a later date shows a message and leaves the birthday unchanged. An accepted date goes
     * to birthdayValue, the txtDate label and registerBO together.
     */
    public void dateConfirmed(String date) {

        Calendar c = Calendar.getInstance();
        String todayValue = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH)+1) + "-" + c.get(Calendar.DAY_OF_MONTH);

        Date today = UIUtil.StringToDate(todayValue);
        Date month = UIUtil.StringToDate(date);
        if(month.getTime() > today.getTime()){
            CommonUtil.showMessageDialog("生日不能大于当天", 3, 2000L,rootView,getContext());
            return;
        }else{

            birthdayValue = date;
            TextView txtBirthDay = (TextView)rootView.findViewById(R.id.txtDate);
            txtBirthDay.setText(birthdayValue);
            registerBO.setBirthday(birthdayValue);
        }
    }
    @Override
    public void setRegisterStatus(RegisterInfo registerInfo){
        if(registerInfo!=null) {
            Toast.makeText(getContext(), "注冊成功",  Toast.LENGTH_SHORT).show();
            AppInfo appInfo = AppInfo.getInstance();
            appInfo.setTokenType(registerInfo.getToken().getToken_type());
            appInfo.setAccessToken(registerInfo.getToken().getAccess_token());
            appInfo.setRefreshToken(registerInfo.getToken().getRefresh_token());
            appInfo.setUuid(registerInfo.getUser_info().getUser_uuid());
            appInfo.setNickName(registerInfo.getUser_info().getNick_name());
            appInfo.setLogined(true);

            // AppInfo is filled before this save, so the private "appPreference" store receives
            // the new tokens.
            SharedPreferences sp = getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE);
            UserData.saveUserData(appInfo, sp);
            appInfo.setLogined(true);

            startHomeActivity();
        }

    }
    /**
     * No activity is started here: the hosting activity finishes, and the transition override made
     * right after finish applies the slide animations to that exit.
     */
    private void startHomeActivity(){
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    /**
     * Builds the three-column region picker. setNPicker binds the columns to three independent
     * lists rather than a linked tree, so a column's content changes only when the controller
     * callbacks refill the lists, and scrolling the country or province column is what triggers
     * that refill.
     */
    private void setRegionPicker() {
        TextView mTxtAddress = (TextView)rootView.findViewById(R.id.txtRegion);
        regionPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Confirmation resets all three ids, then rebuilds them from the chosen positions;
                // an empty province or city list leaves that id at 0 and omits it from the label.
                // Example: positions (2, 0, 4) with both lower lists filled give
                // "Country/Province/City" and set the indices to 2, 0 and 4.
                String country = "";
                String province = "";
                String city = "";
                country_id = 0;
                province_id = 0;
                city_id = 0;
                CountryObject countryObject = countryDataList.get(options1);
                country = countryObject.getName();// 选中的国

                countryIndex = options1;
                country_id = countryObject.getCountry_id();
                if (provinceDataList != null && provinceDataList.size() > 0) {
                    ProvinceObject provinceObject = provinceDataList.get(options2);
                    province = provinceObject.getName();// 选中的省
                    provinceIndex = options2;
                    province_id = provinceObject.getProvince_id();
                    country += "/" + province;
                }

                if (cityDataList != null && cityDataList.size() > 0) {
                    CityObject cityObject = cityDataList.get(options3);
                    city = cityObject.getName();// 选中的市
                    cityIndex = options3;
                    city_id = cityObject.getProvince_id();
                    country += "/" + city;
                }
                mTxtAddress.setText(country);
                registerBO.setRegion_country_id(country_id);
                registerBO.setRegion_province_id(province_id);
                registerBO.setRegion_city_id(city_id);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                if(options1!=countryIndex){
                    countryIndex = options1;
                    userController.getProvinceList(countryDataList.get(options1).getCountry_id(), Register02FragmentNotFromMainPage.this);
                }else if(options2!=provinceIndex){
                    provinceIndex = options2;
                    if(provinceDataList.size()>0)
                        userController.getCityList(provinceDataList.get(options2).getProvince_id(), Register02FragmentNotFromMainPage.this);
                }



            }
        }).setTitleText("地区选择")
                .setDividerColor(getResources().getColor(R.color.color_register_hint_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)//选项文字大小
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setCancelColor(getResources().getColor(R.color.color_main))
                .setSubmitText("确定").setCancelText("取消").build();

        // A tap with no countries loaded only requests them; setCountryData fills the list without
        // showing the picker, so the picker opens on a later tap, at the stored positions.
        LinearLayout layoutRegion = (LinearLayout)rootView.findViewById(R.id.layoutRegion);
        layoutRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(countryDataList.size()==0) {
                    userController.getCountryList(Register02FragmentNotFromMainPage.this);
                }else {
                    regionPicker.show();
                    regionPicker.setSelectOptions(countryIndex,provinceIndex,cityIndex);
                }
            }
        });

        regionPicker.setNPicker(countryDataList, provinceDataList, cityDataList);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The loading, progress and error callbacks do nothing here, so controller failures give no
     * feedback from this fragment.
     */
    @Override
    public void onLoading(int position) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int error, String reason) {

    }



    /**
     * Replaces the country column in place; it neither shows the picker nor resets any index.
     */
    @Override
    public void setCountryData(List<CountryObject> dataList) {
        countryDataList.clear();
        countryDataList.addAll(dataList);
    }

    /**
     * Answers the province request made when the country column moves; the country_id parameter
     * here shadows the field of the same name.
     */
    @Override
    public void setProvinceData(int country_id, List<ProvinceObject> dataList) {
        provinceDataList.clear();
        provinceDataList.addAll(dataList);
        // An empty province list also empties the cities, resets both indices to -1 and reopens
        // the picker on the country alone. A non-empty list replaces the data, moves to the first
        // province and requests its cities, leaving reopening to setCityData.
        if (provinceDataList.size() == 0) {
            cityDataList.clear();

           provinceIndex = -1;
           cityIndex = -1;

            regionPicker.setSelectOptions(countryIndex,0,0);
            regionPicker.show();
        } else {
            provinceIndex = 0;
            userController.getCityList(provinceDataList.get(0).getProvince_id(), Register02FragmentNotFromMainPage.this);
        }

    }

    /**
     * Last step of a country or province change: the cities are replaced, the city column goes
     * back to its first entry while the other two positions are kept, and the picker is shown
     * again.
     */
    @Override
    public void setCityData(int province_id, List<CityObject> dataList) {
        cityDataList.clear();
        cityDataList.addAll(dataList);

        regionPicker.setSelectOptions(countryIndex,provinceIndex,0);
        regionPicker.show();
    }
    /**
     * Page code 113 is reported only while visible; a hidden fragment leaves the current page
     * alone.
     */
    @Override
    public void onResume() {

        super.onResume();
        Log.d(TAG, "-> onResume() " );
        if(!isHidden()){
            AppInfo.instance().getNavigationManager().setCurrentPage(113);
        }
    }

    /**
     * When shown again, reports the page and reloads the values from the arguments as onCreateView
     * does, but only the birthday label is redrawn; gender styling and the region label keep their
     * earlier state, and an empty birthday in the arguments leaves the previous birthdayValue in
     * place.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            AppInfo.instance().getNavigationManager().setCurrentPage(113);

            Bundle args = getArguments();
            if(args!=null){
                registerBO = args.getParcelable("register_part1");
                genderValue = registerBO.getGender();
                String bd = registerBO.getBirthday();
                if(!bd.equals("")){
                    birthdayValue = bd;
                    TextView txtBirthday = (TextView)rootView.findViewById(R.id.txtDate);
                    txtBirthday.setText(birthdayValue);
                }

                country_id = registerBO.getRegion_country_id();
                province_id = registerBO.getRegion_province_id();
                city_id = registerBO.getRegion_city_id();
            }

        }

    }

}
