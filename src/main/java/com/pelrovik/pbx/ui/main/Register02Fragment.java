/*
 * Second step of a registration flow, where the user picks a birthday, a gender and a
 * country/province/city region, then submits or skips. onCreateView reads the first step's
 * RegisterBO from the arguments, restores the stored choices and asks UserController for the
 * region tree. Region data comes back through the IRegisterView2 callbacks: setRegionList,
 * setCountryData, setProvinceData and setCityData. Those callbacks fill three flat lists that back
 * a three-column picker, and the picker's change listener loads the next level on demand. Every
 * choice is written into the shared RegisterBO. When registration succeeds, setRegisterStatus
 * stores the returned tokens and opens HomeActivity.
 */
package com.pelrovik.pbx.ui.main;

import android.content.Intent;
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

import androidx.navigation.Navigation;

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
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.profile.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.leefeng.datepicker.DatePickerView;

import static android.content.Context.MODE_PRIVATE;

/**
 * Fragment that gathers the optional profile fields and receives the controller's region and
 * registration results.
 */
public class Register02Fragment extends PBBaseFragment implements IRegisterView2 {
    private static final String TAG = "Register02Fragment";
    /**
     * Birthday popup, kept so a second tap while it is showing does not open another one.
     */
    private CommonPopupWindow popupWindowBirthDay;
    private View rootView;
    /**
     * Flat backing lists for the three picker columns. They are always refilled in place with
     * clear/addAll or add, never replaced, so the references passed to setNPicker remain these
     * same objects.
     */
    private List<CountryObject> countryDataList= new ArrayList<CountryObject>();
    private List<ProvinceObject> provinceDataList = new ArrayList<ProvinceObject>();
    private List<CityObject> cityDataList = new ArrayList<CityObject>();
    /**
     * Picker column positions, where -1 means nothing selected yet. Each *_id field holds the
     * chosen region value, and 0 means no region at that level.
     */
    private int countryIndex = -1;
    private int country_id = 0;
    private int provinceIndex = -1;
    private int province_id = 0;
    private int cityIndex = -1;
    private int city_id = 0;

    /**
     * Three-column picker built once in setRegionPicker and reused for every showing.
     */
    private OptionsPickerView regionPicker;
    private UserController userController;
    /**
     * Gender code as the layouts set it: 1 for the male row, 2 for the female row and 0 for the
     * unknown row.
     */
    private int genderValue = 0;
    /**
     * Carries all registration fields between the two steps. It is read from the arguments here,
     * passed back on the back tap, and submitted by registerUser.
     */
    private RegisterBO registerBO=null;
    /**
     * An empty string means no birthday has been chosen. The register button refuses to submit
     * while it is empty.
     */
    private String birthdayValue = "";
    /**
     * Raw region tree from the controller. Only setRegionList reads it, to rebuild the flat lists.
     */
    List<RegionListObject> regionList;

    /**
     * Builds the form from the incoming RegisterBO, wires every control, paints the stored gender
     * and finally builds the region picker.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout params of fragment_register02 are not
        // applied from a container.
        rootView = inflater.inflate(R.layout.fragment_register02, null);
        Bundle args = getArguments();
        if(args!=null) {
            // The first step passes its RegisterBO under "register_part1". Without arguments,
            // registerBO stays null and no stored values are restored.
            registerBO = (RegisterBO) args.getParcelable("register_part1");
            genderValue = registerBO.getGender();
            String birthday = registerBO.getBirthday();
            // The date label keeps its layout text unless the earlier step already has a birthday.
            if (!birthday.equals("")) {
                this.birthdayValue = birthday;
                TextView txtDate = rootView.findViewById(R.id.txtDate);
                txtDate.setText(this.birthdayValue);
            }
            // These ids are only stored here. setRegionList later turns them into column indexes
            // and the label text.
            country_id =registerBO.getRegion_country_id();
            province_id = registerBO.getRegion_province_id();
            city_id = registerBO.getRegion_city_id();
        }
        userController = new UserController(rootView,getContext());
        // The region tree comes back through setRegionList, which needs rootView and the ids above
        // to be set already.
        userController.getRegionList(this);

        Button btnRegister = (Button) rootView.findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Birthday and country are both required. Province and city may stay 0. Each
                // failure shows a tip and returns before anything is written to registerBO.
                if(birthdayValue.equals("")) {
                    UIUtil.emptyFailTip("\u8bf7\u9009\u62e9\u751f\u65e5", rootView, getContext());
                    return;
                }
                if(country_id == 0) {
                    UIUtil.emptyFailTip("\u8bf7\u9009\u62e9\u5730\u533a", rootView, getContext());
                    return;
                }

                // Copies every choice into registerBO right before submitting, so the values sent
                // match the fields even if a handler left registerBO out of date.
                registerBO.setBirthday(birthdayValue);
                registerBO.setGender(genderValue);
                registerBO.setRegion_country_id(country_id);
                registerBO.setRegion_province_id(province_id);
                registerBO.setRegion_city_id(city_id);
                userController.registerUser(registerBO,Register02Fragment.this);
            }
        });

        TextView txtFinishLater = (TextView) rootView.findViewById(R.id.txtFinishLater);
        txtFinishLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping clears the optional fields to empty/0 and still registers, using
                // whatever the first step put in registerBO.
                registerBO.setBirthday("");
                registerBO.setGender(0);
                registerBO.setRegion_country_id(0);
                registerBO.setRegion_province_id(0);
                registerBO.setRegion_city_id(0);
                userController.registerUser(registerBO,Register02Fragment.this);
            }
        });

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back hands the same RegisterBO to the first step under "register_part2",
                // so both steps keep editing one object.
                Bundle bundle = new Bundle();
                bundle.putParcelable("register_part2", registerBO);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.navigation_register02_to_register01, bundle);
            }
        });

        LinearLayout layoutBirthday = rootView.findViewById(R.id.layoutBirthday);
        TextView txtDate = rootView.findViewById(R.id.txtDate);
        // Tapping the birthday row opens the bottom date popup. The date is stored only when the
        // user confirms it there.
        layoutBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowBirthDay();
            }
        });



        // Selecting a gender works through focus rather than clicks. Each listener tints its own
        // row as active, greys the other two, and writes the code to genderValue and registerBO.
        LinearLayout layoutGenderMale = rootView.findViewById(R.id.layoutGenderMale);
        layoutGenderMale.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int colorActive = v.getResources().getColor(R.color.color_register_gender_male_color);
                TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
                txtGenderMale.setTextColor(getResources().getColor(R.color.black));

                int colorDefault = v.getResources().getColor(R.color.color_register_hint_color);
                TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                // The male row stores code 1.
                genderValue =1;
                registerBO.setGender(1);


            }
        });
        // The female row follows the same pattern with its own active colour and stores code 2.
        LinearLayout layoutGenderFemale = rootView.findViewById(R.id.layoutGenderFemale);
        layoutGenderFemale.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int colorDefault = v.getResources().getColor(R.color.color_register_hint_color);
                TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));


                int colorActive = v.getResources().getColor(R.color.color_register_gender_female_color);
                TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.black));

                TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                // The female row stores code 2.
                genderValue = 2;
                registerBO.setGender(2);

            }
        });

        // The unknown row uses black as its active colour and stores code 0.
        LinearLayout layoutGenderUnknown = rootView.findViewById(R.id.layoutGenderUnknown);
        layoutGenderUnknown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int colorDefault = v.getResources().getColor(R.color.color_register_hint_color);
                TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
                txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
                txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
                txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                int colorActive = v.getResources().getColor(R.color.black);
                TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
                txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
                txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));

                // The unknown row stores code 0, which is also the field's starting value.
                genderValue = 0;
                registerBO.setGender(0);
            }
        });

        // Paints the restored gender before any focus event and then requests focus on the
        // matching row, so the focus listeners see the same selection.
        if(genderValue==0) {
            int colorDefault = rootView.getResources().getColor(R.color.color_register_hint_color);
            TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            int colorActive = rootView.getResources().getColor(R.color.black);
            TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));
            // Both focus requests are made. requestFocusFromTouch also moves the view into touch
            // mode, so a focusable-in-touch-mode row can take focus.
            layoutGenderUnknown.requestFocus();
            layoutGenderUnknown.requestFocusFromTouch();
        } else if(genderValue==1) {
            int colorActive = rootView.getResources().getColor(R.color.color_register_gender_male_color);
            TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
            txtGenderMale.setTextColor(getResources().getColor(R.color.black));

            int colorDefault = rootView.getResources().getColor(R.color.color_register_hint_color);
            TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            // Focuses the male row to match the restored code 1.
            layoutGenderMale.requestFocus();
            layoutGenderMale.requestFocusFromTouch();
        } else if(genderValue==2){
            int colorDefault = rootView.getResources().getColor(R.color.color_register_hint_color);
            TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));


            int colorActive = rootView.getResources().getColor(R.color.color_register_gender_female_color);
            TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.black));

            TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            // Focuses the female row to match the restored code 2.
            layoutGenderFemale.requestFocus();
            layoutGenderFemale.requestFocusFromTouch();
        } else {
            // Any code other than 0, 1 or 2 is shown like code 0, with the unknown row highlighted
            // and focused.
            int colorDefault = rootView.getResources().getColor(R.color.color_register_hint_color);
            TextView txtGenderMale = rootView.findViewById(R.id.txtGenderMale);
            txtGenderMale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderMale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            TextView txtGenderFemale = rootView.findViewById(R.id.txtGenderFemale);
            txtGenderFemale.setCompoundDrawableTintList(ColorStateList.valueOf(colorDefault));
            txtGenderFemale.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            int colorActive = rootView.getResources().getColor(R.color.black);
            TextView txtGenderUnknown = rootView.findViewById(R.id.txtGenderUnknown);
            txtGenderUnknown.setCompoundDrawableTintList(ColorStateList.valueOf(colorActive));
            txtGenderUnknown.setTextColor(getResources().getColor(R.color.black));
            layoutGenderUnknown.requestFocus();
            layoutGenderUnknown.requestFocusFromTouch();
        }


        //初始化地区
        setRegionPicker();
        return rootView;
    }

    /**
     * 设置地区
     */
    @Override
    public void setRegionList(List<RegionListObject> list) {
        // Converts the region tree into the flat picker lists and the "country/province/city"
        // label for the ids restored in onCreateView. With no country restored, only the tree is
        // kept and the lists stay empty, so the first tap on the region row fetches countries
        // instead.
        regionList = list;

        // Without a stored country this returns early, so the indexes stay -1 and the label keeps
        // its layout text.
        if(country_id==0) return;
        // Starts the indexes at 0, so an id that does not match anything in the tree leaves that
        // column on its first entry.
        countryIndex = 0;
        provinceIndex = 0;
        cityIndex = 0;
        String country = "";
        String province = "";
        String city = "";
        //首先根据国家、省和市拿出对应这级的索引
        if(country_id!=0 && list !=null){
            // Each country is added to countryDataList. Provinces are collected only for the
            // matching country, and cities only for the matching province, which matches what the
            // picker shows for the restored selection.
            for (int i = 0; i < list.size(); i++) {
                if (country_id == list.get(i).getValue()) {
                    country = list.get(i).getLabel();
                    countryIndex = i;
                    // Every province of the matched country is added, not just the matched one.
                    // Only the matched province is used for the label and provinceIndex.
                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                        if (province_id == list.get(i).getChildren().get(j).getValue()) {
                            province = list.get(i).getChildren().get(j).getLabel();
                            provinceIndex = j;
                            // Every city of the matched province is added. A matching city_id sets
                            // the city label and cityIndex.
                            for (int k = 0; k < list.get(i).getChildren().get(j).getChildren().size(); k++) {
                                if (city_id == list.get(i).getChildren().get(j).getChildren().get(k).getValue()){
                                    city = list.get(i).getChildren().get(j).getChildren().get(k).getLabel();
                                    cityIndex = k;
                                }

                                // CityObject keeps the city's own value in its province_id field
                                // and the province value in parent_id. The picker reads the city
                                // id back with getProvince_id.
                                CityObject cityObject = new CityObject();
                                cityObject.setProvince_id(list.get(i).getChildren().get(j).getChildren().get(k).getValue());
                                cityObject.setName(list.get(i).getChildren().get(j).getChildren().get(k).getLabel());
                                cityObject.setParent_id(list.get(i).getChildren().get(j).getValue());
                                cityDataList.add(cityObject);
                            }
                        }
                        // Provinces keep their own value in province_id and the country value in
                        // parent_id.
                        ProvinceObject provinceObject = new ProvinceObject();
                        provinceObject.setProvince_id(list.get(i).getChildren().get(j).getValue());
                        provinceObject.setName(list.get(i).getChildren().get(j).getLabel());
                        provinceObject.setParent_id(list.get(i).getValue());
                        provinceDataList.add(provinceObject);
                    }
                }
                // Countries get parent_id 0 because they form the top level.
                CountryObject countryObject = new CountryObject();
                countryObject.setCountry_id(list.get(i).getValue());
                countryObject.setName(list.get(i).getLabel());
                countryObject.setParent_id(0);
                countryDataList.add(countryObject);
            }
        }
        // Joins the found labels with "/" and skips empty ones. For example, a matched country "A"
        // and province "B" with no matching city give "A/B". A city label is only found inside a
        // matched province, so the province part is never skipped when a city follows it.
        String addr = "";
        if(country_id!=0) {
            if (!country.equals("")) addr = country;
            if (!province.equals("")) addr += "/" + province;
            if (!city.equals("")) addr += "/" + city;
        }

        Log.d(TAG, "-> onResume() ");
        //回显
        TextView label = rootView.findViewById(R.id.txtRegion);
        // The label is set even when it is empty, for example when the country id is not found in
        // the tree.
        label.setText(addr);
    }

    /**
     * 设置日期事件
     */
    private void showPopupWindowBirthDay() {

        // Returns early while the popup is already up, so repeated taps do not stack popups.
        if (popupWindowBirthDay!=null&&popupWindowBirthDay.isShowing()) return;
        // The full real screen width, including system decorations, sets the popup's width below.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        int screenWidthIndex = displayMetrics.widthPixels;

        // Inflated without a parent. The popup's size comes from setWidthAndHeight instead.
        View upView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popup_change_birthday, null);

        DatePickerView datePickerView = (DatePickerView) upView.findViewById(R.id.datePickerView);
        TextView cancel=(TextView) upView.findViewById(R.id.cancel);
        // Cancel only dismisses the popup and leaves birthdayValue unchanged.
        cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(popupWindowBirthDay != null) popupWindowBirthDay.dismiss();
            }
        });
        TextView confirm=(TextView) upView.findViewById(R.id.confirm);
        // Confirm dismisses the popup first, then hands the picker's date string to dateConfirmed,
        // which can still reject it.
        confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(popupWindowBirthDay != null) popupWindowBirthDay.dismiss();
                dateConfirmed(datePickerView.getDateString());
            }
        });
        //year/month/day
        Calendar calendar = Calendar.getInstance();
        String minDate = "1800-01-01";
        // Calendar.MONTH is zero-based, so 1 is added, which turns month 0 into 1. The parts are
        // joined without zero padding.
        String maxDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // With no birthday yet, the picker starts at today without storing it in birthdayValue.
        String shownDate = this.birthdayValue.equals("") ? maxDate : this.birthdayValue;
        // Both strings go through the same UIUtil parser, so the comparison below is between Date
        // values, not text.
        Date date1= UIUtil.StringToDate(shownDate);
        Date date2= UIUtil.StringToDate(maxDate);

        // 如果date1<=date2 以当天为最大日期，否则以传值为最大日期
        String selectedDate=date1.getTime()<=date2.getTime()?maxDate:shownDate;
        // Passes the fixed minimum, the bound chosen above and the date to show initially.
        datePickerView.setDate(minDate,selectedDate,shownDate);
        // The popup is rebuilt on each opening, with full width, 346 dp height, a bottom-sheet
        // animation and the background dimmed to 0.5.
        popupWindowBirthDay = new CommonPopupWindow.Builder(getContext())
                .setView(upView)
                .setWidthAndHeight(1* screenWidthIndex, UIUtil.dp2px(getContext(),346))
                .setAnimationStyle(R.style.Animation_Design_BottomSheetDialog)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                    }
                })
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();

                // Anchored to the fragment's root and shown at the bottom with no offset.
                popupWindowBirthDay.showAtLocation(rootView,Gravity.BOTTOM,0,0);
    }

    /**
     * Accepts a picked date only if it is not later than today. A later date shows a message
     * dialog and leaves birthdayValue, the label and registerBO unchanged.
     */
    public void dateConfirmed(String dateStr){
        Calendar calendar = Calendar.getInstance();
        // Built the same way as maxDate in the popup, so both sides are parsed from the same
        // format.
        String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        Date date1= UIUtil.StringToDate(dateStr);
        Date date2= UIUtil.StringToDate(today);

        // The comparison is strict, so today's date itself is accepted.
        if(date1.getTime()>date2.getTime()){
            CommonUtil.showMessageDialog("\u751f\u65e5\u4e0d\u80fd\u5927\u4e8e\u5f53\u5929",3,2000, rootView,getContext());
            return ;
        }
        // The field, the visible label and registerBO are updated together, so the submit handler
        // and the back navigation both see the new date.
        this.birthdayValue = dateStr;
        TextView txtDate = rootView.findViewById(R.id.txtDate);
        txtDate.setText(this.birthdayValue);
        registerBO.setBirthday(this.birthdayValue);
    }

    /**
     * Registration result from UserController. A null result does nothing here. A non-null result
     * logs the user in and leaves this flow.
     */
    @Override
    public void setRegisterStatus(RegisterInfo registerInfo) {
        if(registerInfo!=null){
            Toast.makeText(getContext(), "\u6ce8\u518a\u6210\u529f", Toast.LENGTH_SHORT).show();
            AppInfo appInfo = AppInfo.getInstance();
            // Copies the token type, access token, refresh token, user uuid and nickname into the
            // AppInfo singleton before saving, so the saved data includes them.
            appInfo.setTokenType(registerInfo.getToken().getToken_type());
            appInfo.setAccessToken(registerInfo.getToken().getAccess_token());
            appInfo.setRefreshToken(registerInfo.getToken().getRefresh_token());
            appInfo.setUuid(registerInfo.getUser_info().getUser_uuid());
            appInfo.setNickName(registerInfo.getUser_info().getNick_name());
            appInfo.setLogined(true);

            // Persists the login state to the private "appPreference" store through
            // UserData.saveUserData, then opens the home screen.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("appPreference", MODE_PRIVATE);
            UserData.saveUserData(appInfo,sharedPreferences);
            appInfo.setLogined(true);
            startHomeActivity();
        }
    }

    /**
     * Opens HomeActivity as the next screen after a successful registration.
     */
    private void startHomeActivity() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 设置地区
     */
    private void setRegionPicker() {
        // Builds the three-column region picker, its linked loading of lower levels, and the tap
        // handler on the region row.
        TextView txtRegion = rootView.findViewById(R.id.txtRegion);

        // When the user confirms, ids are rebuilt from the chosen positions. Province and city are
        // read only when their lists are non-empty, so a country without provinces stores province
        // 0 and city 0.
        regionPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Clears all three ids first, so a level that is skipped below does not keep a
                // value from an earlier choice.
                country_id = 0;
                province_id = 0;
                city_id = 0;
                //返回的分别是三个级别的选中位置
                CountryObject countryObject = countryDataList.get(options1);
                String tx = countryObject.getName();
                countryIndex = options1;
                country_id = countryObject.getCountry_id();
                //省级选择
                if (provinceDataList != null && provinceDataList.size() > 0) {
                    // options2 is an index into provinceDataList, which holds only the provinces
                    // of the currently loaded country.
                    ProvinceObject provinceObject = provinceDataList.get(options2);
                    String provinceName = provinceObject.getName();
                    provinceIndex = options2;
                    province_id = provinceObject.getProvince_id();
                    tx += "/" + provinceName;
                }

                if (cityDataList != null && cityDataList.size() > 0) {
                    //市级选择
                    CityObject cityObject = cityDataList.get(options3);
                    String cityName = cityObject.getName();
                    cityIndex = options3;
                    // City ids are stored in CityObject's province_id field, as setRegionList and
                    // the controller fill it.
                    city_id = cityObject.getProvince_id();
                    tx += "/" + cityName;
                }
                // The label uses the same "/"-joined form as setRegionList.
                txtRegion.setText(tx);

                // registerBO gets the ids as soon as the user confirms. The register button copies
                // them again on submit.
                registerBO.setRegion_country_id(country_id);
                registerBO.setRegion_province_id(province_id);
                registerBO.setRegion_city_id(city_id);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //联动逻辑处理
                if(options1!=countryIndex){
                    // Moving the country column loads that country's provinces. setProvinceData
                    // then loads the first province's cities, and setCityData reopens the picker
                    // with the new lists.
                    countryIndex =options1;
                    userController.getProvinceList(countryDataList.get(options1).getCountry_id(),Register02Fragment.this);

                }else {

                    // Province changes are handled only when the country stayed the same. The
                    // stored provinceIndex is updated before the city list is requested.
                    if(options2!=provinceIndex){
                        provinceIndex =options2;
                        // Guards against an empty province list before indexing into it.
                        if(provinceDataList.size()>0)
                        userController.getCityList(provinceDataList.get(options2).getProvince_id(),Register02Fragment.this);
                    }
                }
            }
        }).setTitleText("\u5730\u533a\u9009\u62e9")
                .setDividerColor(getResources().getColor(R.color.color_register_hint_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setCancelColor(getResources().getColor(R.color.color_main))
                .setSubmitText("\u786e\u5b9a")
                .setCancelText("\u53d6\u6d88")

                .build();
        // The first tap only requests the country list, because setCountryData fills the list
        // without showing the picker. A later tap shows the picker at the stored positions.
        LinearLayout layoutRegion = rootView.findViewById(R.id.layoutRegion);
        layoutRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(countryDataList.size()==0){
                    userController.getCountryList(Register02Fragment.this);
                }else{
                    // The picker is shown first and the stored selection is applied after that.
                    regionPicker.show();
                    regionPicker.setSelectOptions(countryIndex,provinceIndex, cityIndex);
                }
            }
        });

        // Binds the three lists as independent columns. Each level is refilled later by the
        // controller callbacks instead of being derived from the column above.
        regionPicker.setNPicker(countryDataList, provinceDataList, cityDataList);

    }

    /**
     * Only calls the superclass, because all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Replaces the country column's contents in place. The picker is not opened here, so the user
     * taps the region row again to see it.
     */
    @Override
    public void setCountryData(List<CountryObject> obj) {
        countryDataList.clear();
        countryDataList.addAll(obj);
    }

    /**
     * The countryIndex parameter is not read. The method uses this.countryIndex, which the change
     * listener set before requesting provinces.
     */
    @Override
    public void setProvinceData(int countryIndex,List<ProvinceObject> obj) {
        provinceDataList.clear();
        provinceDataList.addAll(obj);
        // A country with no provinces also empties the city level, marks both indexes -1 and
        // reopens the picker at the current country. A non-empty province list selects the first
        // province and loads its cities; setCityData then reopens the picker.
        if(provinceDataList.size()==0){
            cityDataList.clear();
            provinceIndex = -1;
            cityIndex = -1;
            regionPicker.setSelectOptions(this.countryIndex,0,0);
            regionPicker.show();
        } else {
            this.provinceIndex = 0;
            userController.getCityList(provinceDataList.get(0).getProvince_id(),this);
        }
    }

    /**
     * Refills the city column, selects its first entry under the stored country and province
     * positions, and shows the picker. The provinceIndex parameter is not read.
     */
    @Override
    public void setCityData(int provinceIndex,List<CityObject> obj) {
        cityDataList.clear();
        cityDataList.addAll(obj);
        // Passing 0 for the city resets the city column to its first entry whenever a new
        // province's cities arrive.
        regionPicker.setSelectOptions(this.countryIndex,this.provinceIndex,0);
        regionPicker.show();
    }

    /**
     * The loading, progress, loaded and error callbacks from the controller are accepted here with
     * no effect on this screen.
     */
    @Override
    public void onLoading(int code) {

    }

    @Override
    public void onProgress(int code) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int code, String errString) {

    }
}
