/*
 * Lets the user edit a profile page: avatar, nickname, introduction, gender, birthday, region and
 * six social account fields. Each value goes to the server on its own through ProfileController as
 * soon as it is committed. Loading is chained: onCreateView asks for the region tree,
 * setRegionList stores it and then requests the page info, and setTargetUserMainPageInfo fills the
 * form, so region names can be resolved because the tree arrives first. The region picker loads
 * provinces and cities lazily through the IProfileWorkView callbacks, which share the list and
 * index fields with the picker's listeners. A new avatar comes from the TakePhoto capture or
 * gallery crop flow and is uploaded as a multipart request.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.Manifest;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.home.profile.IProfileWorkView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileArticles;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileWorkItems;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ui.UIUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import top.leefeng.datepicker.DatePickerView;

/**
 * Fragment that is also the IProfileWorkView callback target handed to ProfileController. Only the
 * setters for region tree, countries, provinces, cities and page info do work; the loading,
 * progress, error, work-item and article callbacks have empty bodies.
 */
public class ProfileEditFragment extends TakePhotoFragment implements IProfileWorkView {

    private static final String TAG = "ProfileEditFragment";
    private View rootView;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private Uri headImageUri;
    private Handler handler;
    private Picasso picasso;
    /**
     * Gender code last known to be on the server (1, 2 or 0 as wired in initGendarLayout). The
     * focus listeners compare against it so that choosing the same gender again sends no request.
     */
    private int current_gender;
    /**
     * Null until setTargetUserMainPageInfo runs; the nickname and introduction listeners check for
     * null before comparing against it, and storedAccountContent returns null while it is unset.
     */
    private TargetUserMainPageInfo infoData;
    /**
     * Built once in setRegionPicker; setProvinceData and setCityData reopen it after asynchronous
     * data arrives.
     */
    private OptionsPickerView regionPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_profile_edit,null);

        // The gender focus listeners are attached before any data loads, so the requestFocus calls
        // in setAccountInfo later reach listeners that are already in place.
        initTopBar();
        initGendarLayout();

        // The target uid comes from the hosting activity's intent; null becomes "" so
        // setRegionList always has a string to send as the target user.
        uid =  getActivity().getIntent().getStringExtra("uid");
        if(uid == null){
            uid = "";
        }

        profileController = new ProfileController(rootView,getContext());
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        // Starts the load chain. setRegionList runs when the tree arrives, and only then is the
        // page info requested.
        profileController.getRegionList(this);

        headImg = (ImageView)rootView.findViewById(R.id.imgAvatar);

        takePhoto = getTakePhoto();
        // Crop is fixed to a 1:1 aspect ratio for the avatar.
        cropOptions=new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Compression caps the size at 50*1024, i.e. 51200, and the pixel dimension at 800; it is
        // enabled before any pick so every taken image passes through it.
        compressConfig=new CompressConfig.Builder().setMaxSize(50*1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig,true);

        // Permissions are asked each time the view is created; the outcome is only logged in
        // checkPermissionRequest.
        checkPermissionRequest();

        TextView editHeadImageTextView = (TextView)rootView.findViewById(R.id.editHeadImage);
        editHeadImageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        EditText txtNicknameValueEditText = (EditText)rootView.findViewById(R.id.txtNicknameValue);
        // Nickname: at most 15 characters, one line, and the keyboard shows a Done action.
        InputFilter inputFilter = new InputFilter.LengthFilter(15);
        txtNicknameValueEditText.setFilters(new InputFilter[]{inputFilter});
        txtNicknameValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtNicknameValueEditText.setSingleLine();
        txtNicknameValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on either the IME Done action or a hardware Enter key; event is null for
                // IME actions, so it is checked before getKeyCode.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> setOnEditorActionListener :"+v.getText());
                    String editValue = v.getText().toString();
                    // An empty nickname is refused with a tip, and returning true consumes the
                    // action so nothing further is done with it.
                    if((editValue == null)||(editValue.length() == 0)){
                        UIUtil.emptyFailTip(
                                getResources().getString(R.string.main_login_check_nickname),
                                rootView,
                                getContext()
                        );
                        return true;
                    }
                    // A nickname equal to the loaded one sends nothing; returning false leaves the
                    // action unconsumed, as on the other paths.
                    if(infoData != null && editValue.equals(infoData.getTarget_user_info().getNick_name())){
                        return false;
                    }
                    profileController.updateMyNickName(editValue);
                }
                return false;
            }
        });

        EditText txtIntroductionValueEditText = (EditText)rootView.findViewById(R.id.txtIntroductionValue);
        // Introduction: at most 60 characters. Unlike the other fields it is not set to a single
        // line.
        InputFilter inputFilter1 = new InputFilter.LengthFilter(60);
        txtIntroductionValueEditText.setFilters(new InputFilter[]{inputFilter1});
        txtIntroductionValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtIntroductionValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    // Skips the request when the text matches the loaded introduction; with no
                    // page info loaded yet, the value is always sent.
                    if(infoData != null && editValue.equals(infoData.getTarget_user_info().getIntroduction())){
                        return false;
                    }
                    profileController.updateMyIntroduction(editValue);
                }
                return false;
            }
        });

        LinearLayout itemBirthdayLayout = (LinearLayout)rootView.findViewById(R.id.itemBirthdayLayout);
        itemBirthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowBirthDay();
            }
        });

        EditText txtBSiteValueEditText = (EditText)rootView.findViewById(R.id.txtBSiteValue);
        // The six account fields share one pattern: a 50-character limit, a comparison with the
        // stored content looked up by account type name, and an update that carries a numeric type
        // code (1 for this field).
        InputFilter inputFilter2 = new InputFilter.LengthFilter(50);
        txtBSiteValueEditText.setFilters(new InputFilter[]{inputFilter2});
        txtBSiteValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtBSiteValueEditText.setSingleLine();
        txtBSiteValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    // storedAccountContent returns null when page info is missing or no account
                    // has this type name; equals(null) is false, so in that case the value is
                    // always sent.
                    if(editValue.equals(storedAccountContent("B\u7ad9"))){
                        return false;
                    }
                    // Type code 1 goes with this type name; the name must match the one
                    // setAccountInfo uses to fill this same field.
                    profileController.updateMySocialAccount(editValue,1);
                }
                return false;
            }
        });

        EditText txtBlogValueEditText = (EditText)rootView.findViewById(R.id.txtBlogValue);
        InputFilter inputFilter3 = new InputFilter.LengthFilter(50);
        txtBlogValueEditText.setFilters(new InputFilter[]{inputFilter3});
        txtBlogValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtBlogValueEditText.setSingleLine();
        txtBlogValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    if(editValue.equals(storedAccountContent("\u5fae\u535a"))){
                        return false;
                    }
                    // Type code 2, paired with the name checked above.
                    profileController.updateMySocialAccount(editValue,2);
                }
                return false;
            }
        });

        EditText txtQQValueEditText = (EditText)rootView.findViewById(R.id.txtQQValue);
        InputFilter inputFilter4 = new InputFilter.LengthFilter(50);
        txtQQValueEditText.setFilters(new InputFilter[]{inputFilter4});
        txtQQValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtQQValueEditText.setSingleLine();
        txtQQValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    if(editValue.equals(storedAccountContent("QQ"))){
                        return false;
                    }
                    // Type code 3, paired with the name checked above.
                    profileController.updateMySocialAccount(editValue,3);
                }
                return false;
            }
        });

        EditText txtTiktokValueEditText = (EditText)rootView.findViewById(R.id.txtTiktokValue);
        InputFilter inputFilter5 = new InputFilter.LengthFilter(50);
        txtTiktokValueEditText.setFilters(new InputFilter[]{inputFilter5});
        txtTiktokValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtTiktokValueEditText.setSingleLine();
        txtTiktokValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    if(editValue.equals(storedAccountContent("\u6296\u97f3"))){
                        return false;
                    }
                    // Type code 4, paired with the name checked above.
                    profileController.updateMySocialAccount(editValue,4);
                }
                return false;
            }
        });

        EditText txtWeixinkValueEditText = (EditText)rootView.findViewById(R.id.txtWeixinkValue);
        InputFilter inputFilter6 = new InputFilter.LengthFilter(50);
        txtWeixinkValueEditText.setFilters(new InputFilter[]{inputFilter6});
        txtWeixinkValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtWeixinkValueEditText.setSingleLine();
        txtWeixinkValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    if(editValue.equals(storedAccountContent("\u5fae\u4fe1"))){
                        return false;
                    }
                    // Type code 5, paired with the name checked above.
                    profileController.updateMySocialAccount(editValue,5);
                }
                return false;
            }
        });

        EditText txtOfficalAccountValueEditText = (EditText)rootView.findViewById(R.id.txtOfficalAccountValue);
        InputFilter inputFilter7 = new InputFilter.LengthFilter(50);
        txtOfficalAccountValueEditText.setFilters(new InputFilter[]{inputFilter7});
        txtOfficalAccountValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        txtOfficalAccountValueEditText.setSingleLine();
        txtOfficalAccountValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    Log.d(TAG,"-> txtIntroductionValue :"+v.getText());
                    String editValue = v.getText().toString();
                    if(editValue.equals(storedAccountContent("\u516c\u4f17\u53f7"))){
                        return false;
                    }
                    // Type code 6, paired with the name checked above.
                    profileController.updateMySocialAccount(editValue,6);
                }
                return false;
            }
        });

        // Widths are set after the listeners; this depends only on the display, not on loaded
        // data.
        initUI();

        // Built last, once rootView and profileController exist, since the picker's listeners use
        // both.
        setRegionPicker();

        return rootView;
    }

    /**
     * Gives all eight text fields one width: the real display width less 150 dp, leaving room for
     * the labels in each row.
     */
    public void initUI(){
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the whole display, including areas taken by system bars.
        display.getRealMetrics(dm);

        // For example, if dp2px turns 150 dp into 450 px on a 1080-px-wide display, each field
        // becomes 630 px wide.
        int mainItemWidth = dm.widthPixels - UIUtil.dp2px(getContext(),150);

        EditText txtNicknameValueEditText = (EditText)rootView.findViewById(R.id.txtNicknameValue);
        LinearLayout.LayoutParams txtNicknameValueEditTextParams =(LinearLayout.LayoutParams) txtNicknameValueEditText.getLayoutParams();
        txtNicknameValueEditTextParams.width = mainItemWidth;
        txtNicknameValueEditText.setLayoutParams(txtNicknameValueEditTextParams);

        EditText txtIntroductionValueEditText = (EditText)rootView.findViewById(R.id.txtIntroductionValue);
        LinearLayout.LayoutParams txtIntroductionValueEditTextParams =(LinearLayout.LayoutParams) txtIntroductionValueEditText.getLayoutParams();
        txtIntroductionValueEditTextParams.width = mainItemWidth;
        txtIntroductionValueEditText.setLayoutParams(txtIntroductionValueEditTextParams);

        EditText txtBSiteValueEditText = (EditText)rootView.findViewById(R.id.txtBSiteValue);
        LinearLayout.LayoutParams txtBSiteValueEditTextParams =(LinearLayout.LayoutParams) txtBSiteValueEditText.getLayoutParams();
        txtBSiteValueEditTextParams.width = mainItemWidth;
        txtBSiteValueEditText.setLayoutParams(txtBSiteValueEditTextParams);

        EditText txtBlogValueEditText = (EditText)rootView.findViewById(R.id.txtBlogValue);
        LinearLayout.LayoutParams txtBlogValueEditTextParams =(LinearLayout.LayoutParams) txtBlogValueEditText.getLayoutParams();
        txtBlogValueEditTextParams.width = mainItemWidth;
        txtBlogValueEditText.setLayoutParams(txtBlogValueEditTextParams);

        EditText txtQQValueEditText = (EditText)rootView.findViewById(R.id.txtQQValue);
        LinearLayout.LayoutParams txtQQValueEditTextParams =(LinearLayout.LayoutParams) txtQQValueEditText.getLayoutParams();
        txtQQValueEditTextParams.width = mainItemWidth;
        txtQQValueEditText.setLayoutParams(txtQQValueEditTextParams);

        EditText txtTiktokValueEditText = (EditText)rootView.findViewById(R.id.txtTiktokValue);
        LinearLayout.LayoutParams txtTiktokValueEditTextParams =(LinearLayout.LayoutParams) txtTiktokValueEditText.getLayoutParams();
        txtTiktokValueEditTextParams.width = mainItemWidth;
        txtTiktokValueEditText.setLayoutParams(txtTiktokValueEditTextParams);

        EditText txtWeixinkValueEditText = (EditText)rootView.findViewById(R.id.txtWeixinkValue);
        LinearLayout.LayoutParams txtWeixinkValueEditTextParams =(LinearLayout.LayoutParams) txtWeixinkValueEditText.getLayoutParams();
        txtWeixinkValueEditTextParams.width = mainItemWidth;
        txtWeixinkValueEditText.setLayoutParams(txtWeixinkValueEditTextParams);

        EditText txtOfficalAccountValueEditText = (EditText)rootView.findViewById(R.id.txtOfficalAccountValue);
        LinearLayout.LayoutParams txtOfficalAccountValueEditTextParams =(LinearLayout.LayoutParams) txtOfficalAccountValueEditText.getLayoutParams();
        txtOfficalAccountValueEditTextParams.width = mainItemWidth;
        txtOfficalAccountValueEditText.setLayoutParams(txtOfficalAccountValueEditTextParams);

    }

    /**
     * Kept so that a second tap while the popup is showing is ignored and so that its buttons can
     * dismiss it.
     */
    private CommonPopupWindow popupWindowBirthDay;

    /**
     * Opens a bottom date picker spanning the full screen width, seeded from the stored birthday,
     * and hands the confirmed choice to dateConfirmed.
     */
    private void showPopupWindowBirthDay() {

        if (popupWindowBirthDay != null && popupWindowBirthDay.isShowing()) return;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int mainItemWidth = dm.widthPixels;

        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_change_birthday, null);
        final DatePickerView datePickerView = upView.findViewById(R.id.datePickerView);
        TextView cancel = upView.findViewById(R.id.cancel);
        TextView confirm = upView.findViewById(R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowBirthDay != null) {
                    popupWindowBirthDay.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowBirthDay != null) {
                    popupWindowBirthDay.dismiss();
                }
                // The popup is dismissed before validation, so a refused date still closes it.
                dateConfirmed(datePickerView.getDateString());
            }
        });

        Calendar calendar2 = Calendar.getInstance();
        // Builds year-month-day from Calendar, adding 1 because Calendar.MONTH counts from 0; no
        // zero padding is added, so month three gives "3" and not "03".
        String selectDateString = calendar2.get(Calendar.YEAR)+"-"+(calendar2.get(Calendar.MONTH)+1)+"-"+calendar2.get(Calendar.DATE);
        // This assigns the birthDay field itself. After opening once with no birthday, birthDay
        // holds today even if the user cancels, although the text view is not updated.
        if(birthDay.equals("")){
            birthDay = selectDateString;
        }
        long millis1 = UIUtil.StringToDate(birthDay).getTime();

        String currentDate = calendar2.get(Calendar.YEAR)+"-"+(calendar2.get(Calendar.MONTH)+1)+"-"+calendar2.get(Calendar.DATE);
        long millis2= UIUtil.StringToDate(currentDate).getTime();

        // the later of the stored birthday and today
        String currentDateTime = currentDate;
        if(millis1 > millis2){
            currentDateTime = birthDay;
        }
        // Earliest selectable date is 1800-01-01, the latest is the value chosen above, and the
        // initial selection is birthDay.
        datePickerView.setDate("1800-01-01", currentDateTime, birthDay);

        // Full width, 346 dp tall, background dimmed to 0.5 and closed by touching outside.
        popupWindowBirthDay = new CommonPopupWindow.Builder(getContext())
                .setView(upView)
                .setWidthAndHeight(mainItemWidth*1, UIUtil.dp2px(getContext(),346))
                .setAnimationStyle(R.style.Animation_Design_BottomSheetDialog)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    // Left empty because the cancel and confirm buttons were already wired on
                    // upView before the popup was built.
                    @Override
                    public void getChildView(View view, int layoutResId) {
                    }
                })
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
        popupWindowBirthDay.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Validates and stores a picked birthday. Both dates go through UIUtil.StringToDate, so they
     * are compared in the same parsed form.
     */
    public void dateConfirmed(String dateSelected)
    {
        Calendar calender = Calendar.getInstance();
        String currentDate = calender.get(Calendar.YEAR)+"-"+(calender.get(Calendar.MONTH)+1)+"-"+calender.get(Calendar.DATE);
        long millis1 = UIUtil.StringToDate(dateSelected).getTime();
        long millis2= UIUtil.StringToDate(currentDate).getTime();
        // Only a strictly later date is refused with a message; a date equal to today passes.
        if(millis1 > millis2){
            CommonUtil.showMessageDialog("\u751f\u65e5\u4e0d\u80fd\u5927\u4e8e\u5f53\u5929",3,2000,rootView,getContext());
            return;
        }

        // The field, the text view and the server update change only after validation, in that
        // order.
        birthDay = dateSelected;
        TextView textBirthday = (TextView)rootView.findViewById(R.id.txtBirthdayValue);
        textBirthday.setText(birthDay);

        profileController.updateMyBirthday(birthDay);
    }

    /**
     * Avatar source popup; kept so repeated taps are ignored while it shows.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Builds the three-column country/province/city picker and wires the region row. Columns are
     * filled lazily through the controller callbacks.
     */
    private void setRegionPicker(){
        TextView txtRegionValueTextView = (TextView)rootView.findViewById(R.id.txtRegionValue);
        regionPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ids are reset so that any level without data is sent as 0.
                region_country_id = 0;
                region_province_id = 0;
                region_city_id = 0;

                CountryObject co = countryDataList.get(options1);
                String country_name = co.getName();
                pickerCountryIndex = options1;
                region_country_id = co.getCountry_id();

                String province_name = "";
                String city_name = "";

                // Province and city are added only when their lists have items. For example,
                // country "A", province "B" and city "C" give "A/B/C", and a country with no
                // provinces gives just "A" with province and city ids 0.
                if((provinceDataList != null)&&(provinceDataList.size() > 0)){
                    ProvinceObject po = provinceDataList.get(options2);
                    province_name = po.getName();
                    pickerProvinceIndex = options2;
                    region_province_id = po.getProvince_id();
                    country_name = country_name + "/"+province_name;
                }
                if((cityDataList != null) &&(cityDataList.size() > 0)){
                    CityObject ci = cityDataList.get(options3);
                    city_name = ci.getName();
                    pickerCityIndex = options3;
                    // The CityObject items built in setAccountInfo carry their region value in
                    // province_id, so this reads the city's id.
                    region_city_id = ci.getProvince_id();
                    country_name = country_name + "/"+city_name;
                }

                txtRegionValueTextView.setText(country_name);
                profileController.updateMyRegion(region_country_id,region_province_id,region_city_id);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Each change event handles at most one level: a country change takes
                        // priority, a province change is handled only when the country stayed the
                        // same, and a city change does nothing here. The index fields are updated
                        // at once so later events compare against the new value.
                        if(options1 != pickerCountryIndex){
                            pickerCountryIndex = options1;
                            // Asynchronous; setProvinceData continues the chain and reopens the
                            // picker.
                            profileController.getProvinceList(countryDataList.get(options1).getCountry_id(),ProfileEditFragment.this);
                        }
                        else if(options2 != pickerProvinceIndex){
                            pickerProvinceIndex = options2;
                            // Guards against indexing an empty list for a country that has no
                            // provinces.
                            if(provinceDataList.size() > 0){
                                profileController.getCityList(provinceDataList.get(options2).getProvince_id(),ProfileEditFragment.this);
                            }
                        }
                    }
                })
                .setTitleText("\u5730\u533a\u9009\u62e9")
                .setDividerColor(getResources().getColor(R.color.color_register_hint_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setCancelColor(getResources().getColor(R.color.color_main))
                .setSubmitText("\u786e\u5b9a")
                .setCancelText("\u53d6\u6d88")
                .build();

        LinearLayout itemRegionLayout = (LinearLayout)rootView.findViewById(R.id.itemRegionLayout);
        itemRegionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no countries loaded, the tap only fetches them. setCountryData just fills
                // the list, so the picker opens on a later tap.
                if(countryDataList.size() == 0){
                    profileController.getCountryList(ProfileEditFragment.this);
                }
                else{
                    regionPicker.show();
                    // Restores the last indexes after showing; they can be -1 after a country with
                    // no provinces.
                    regionPicker.setSelectOptions(pickerCountryIndex,pickerProvinceIndex,pickerCityIndex);
                }
            }
        });

        // The lists are handed over once; afterwards they are only cleared and refilled in place,
        // never replaced, so they stay the same objects given here.
        regionPicker.setNPicker(countryDataList, provinceDataList, cityDataList);
    }

    /**
     * Column data for the region picker. The index fields use -1 for "no selection at this level".
     */
    private List<CountryObject> countryDataList = new ArrayList<>();
    private List<ProvinceObject> provinceDataList = new ArrayList<>();
    private List<CityObject> cityDataList = new ArrayList<>();
    private int pickerCountryIndex = -1;
    /**
     * Region ids sent to the server; 0 means the level is not set.
     */
    private int region_country_id = 0;
    private int pickerProvinceIndex = -1;
    private int region_province_id = 0;
    private int pickerCityIndex = -1;
    private int region_city_id = 0;

    @Override
    public void setCountryData(List<CountryObject> countryDataList) {
        // Clearing and refilling keeps the list object shared with the picker.
        this.countryDataList.clear();
        this.countryDataList.addAll(countryDataList);
    }

    @Override
    public void setProvinceData(int options1, List<ProvinceObject> provinceList) {
        this.provinceDataList.clear();
        this.provinceDataList.addAll(provinceList);
        // A country with no provinces also has no cities, so both indexes go to -1 and the picker
        // reopens on the country alone. A non-empty province list loads the cities of its first
        // province, and setCityData reopens the picker.
        if(this.provinceDataList.size() == 0){
            cityDataList.clear();
            pickerProvinceIndex = -1;
            pickerCityIndex = -1;
            regionPicker.setSelectOptions(pickerCountryIndex,0,0);
            regionPicker.show();
        }
        else{
            cityDataList.clear();
            // The province index resets to 0 to match the first province, whose cities are
            // requested next; setCityData then selects that province's first city.
            pickerProvinceIndex = 0;
            profileController.getCityList(this.provinceDataList.get(0).getProvince_id(),this);
        }
    }

    @Override
    public void setCityData(int options1, List<CityObject> cityList) {
        this.cityDataList.clear();
        this.cityDataList.addAll(cityList);
        regionPicker.setSelectOptions(pickerCountryIndex,pickerProvinceIndex,0);
        regionPicker.show();
    }

    /**
     * Requested together; CAMERA and WRITE_EXTERNAL_STORAGE serve the capture flow and the
     * external temp file used for the avatar.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each grant result is only logged in onNext; nothing else in this class waits on the outcome.
     */
    public void checkPermissionRequest() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.d("amy", "onNext: " + aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Bound in onCreateView; takeSuccess loads the new avatar into it.
     */
    ImageView headImg;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        String path = result.getImage().getOriginalPath();
        picasso
                .load("file://"+path)
                .transform(new CircleTransform())
                .fit()
                .into(headImg);

        ArrayList<TImage> compressPath=result.getImages();
        compressPath.get(0).getCompressPath();

        requestUploadImg(path);
    }

    /**
     * Uploads one image file as the new avatar and reports the server's message.
     */
    void requestUploadImg(String filePath) {
        // Returns without uploading when there is no network; the local preview already set in
        // takeSuccess stays on screen.
        boolean isNetworkConnected = UIUtil.IsNetworkConnected(this,true);
        if (!isNetworkConnected) {
            return;
        }

        // A new client with 60-second connect, write and read timeouts is built for each upload.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        DBService service = retrofit.create(DBService.class);

        MultipartBody.Part filePart = prepareFilePart("file", filePath);

        // The authorization value is the token type and the access token joined by one space.
        Call<CommonModel<Object>> call = service.updateMyHeadimg((AppInfo.TOKEN_TYPE+" "+AppInfo.ACCESS_TOKEN),filePart);
        // The waiting dialog opens before enqueueing, and both callbacks close it first.
        CommonUtil.openRequestWaitingDialog(getContext());

        Callback<CommonModel<Object>> viewCallback = new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> result) {
                CommonUtil.closeRequestWaitingDialog();
                // When checkRequestError reports failure, nothing more is shown here.
                boolean success = RequestErrorHandler.checkRequestError(result,getView(),getContext());
                if(success == false){
                    return;
                }
                // Status 1 shows the server's message with type argument 2, and any other status
                // shows it with argument 3.
                if(result.body().getData().getStatus() == 1){
                    CommonUtil.showMessageDialog(result.body().getData().getMessage(),2,2000,rootView,getContext());
                }
                else{
                    CommonUtil.showMessageDialog(result.body().getData().getMessage(),3,2000,rootView,getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<Object>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // A transport failure shows a fixed message instead of a server reply.
                String error = "\u7f51\u7edc\u5f02\u5e38";
                CommonUtil.showMessageDialog(error,3,2000,rootView,getContext());
            }
        };
        call.enqueue(viewCallback);
    }

    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/*"),
                        file
                );
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    /**
     * Bottom popup offering camera, gallery or cancel for a new avatar; both pick paths crop to
     * the 1:1 options set in onCreateView.
     */
    private void showPopupWindow() {

        if (popupWindow != null && popupWindow.isShowing()) return;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int mainItemWidth = dm.widthPixels;

        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.popup_take_photo)
                .setWidthAndHeight(mainItemWidth*1, UIUtil.dp2px(getContext(),140))
                .setAnimationStyle(R.style.Animation_Design_BottomSheetDialog)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_avatar_photograph = (TextView) view.findViewById(R.id.tv_avatar_photograph);
                        TextView tv_avatar_photo = (TextView) view.findViewById(R.id.tv_avatar_photo);
                        TextView tv_avatar_cancel = (TextView) view.findViewById(R.id.tv_avatar_cancel);
                        tv_avatar_photograph.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // A fresh output URI for each pick, so every crop writes to a new
                                // file.
                                headImageUri = getImageCropUri();
                                takePhoto.onPickFromCaptureWithCrop(headImageUri,cropOptions);
                            }
                        });
                        tv_avatar_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                headImageUri = getImageCropUri();
                                takePhoto.onPickFromGalleryWithCrop(headImageUri,cropOptions);
                            }
                        });
                        tv_avatar_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a temp JPEG path under external storage, named by the current time in milliseconds,
     * and creates the temp folder when it is missing.
     */
    private Uri getImageCropUri(){
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Wires the back arrow to finish the activity with the given slide animations.
     */
    private void initTopBar(){
        ImageView imageBack = (ImageView)rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }

        });
    }

    /**
     * Male sends 1, female 2 and unknown 0; each call names the other two text views so they can
     * be greyed out.
     */
    private void initGendarLayout(){
        initOnFocusChangeListener(R.id.layoutGenderMale,R.id.txtGenderMale,R.color.color_register_gender_male_color,R.id.txtGenderFemale,R.id.txtGenderUnknown,1);
        initOnFocusChangeListener(R.id.layoutGenderFemale,R.id.txtGenderFemale,R.color.color_register_gender_female_color,R.id.txtGenderMale,R.id.txtGenderUnknown,2);
        initOnFocusChangeListener(R.id.layoutGenderUnknown,R.id.txtGenderUnknown,R.color.black,R.id.txtGenderMale,R.id.txtGenderFemale,0);
    }

    /**
     * Makes a gender row restyle the three options on a focus change and send the gender when it
     * differs from current_gender. The listener body runs whatever hasFocus is.
     */
    private void initOnFocusChangeListener(int layoutID,int textID,int colorID,int otherTextID01,int otherTextID02,int selectedGender){
        LinearLayout layoutTmp = (LinearLayout)rootView.findViewById(layoutID);
        layoutTmp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                TextView otherText01 = (TextView)rootView.findViewById(otherTextID01);
                // The two other options get the hint color for both drawable tint and text.
                ColorStateList otherColor = ColorStateList.valueOf(rootView.getResources().getColor(R.color.color_register_hint_color));
                otherText01.setCompoundDrawableTintList(otherColor);
                otherText01.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                TextView otherText02 = (TextView)rootView.findViewById(otherTextID02);
                otherText02.setCompoundDrawableTintList(otherColor);
                otherText02.setTextColor(getResources().getColor(R.color.color_register_hint_color));

                ColorStateList currentColor = ColorStateList.valueOf(rootView.getResources().getColor(colorID));
                TextView genderTextView = (TextView)rootView.findViewById(textID);
                genderTextView.setCompoundDrawableTintList(currentColor);
                genderTextView.setTextColor(getResources().getColor(R.color.black));

                // Only a real change is sent. setAccountInfo sets current_gender before calling
                // requestFocus, so restoring the loaded gender sends nothing.
                if (selectedGender != current_gender) {
                    profileController.updateMyGender(selectedGender);
                    current_gender = selectedGender;
                }
            }
        });
    }

    /**
     * Marks this page in the navigation manager with page code 408 when it is visible, and sets a
     * white status bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"-> onResume() ");

        if (!isHidden()) {
            AppInfo.instance().getNavigationManager().setCurrentPage(408);
        }

        CommonUtil.setStatusBarWhite(getActivity().getWindow());
    }

    /**
     * birthDay uses "" for unset; region holds the joined region text shown in the form.
     */
    private String birthDay="";
    private String region = "";

    /**
     * Target user uid taken from the intent; never null after onCreateView.
     */
    String uid = "";

    /**
     * Final step of the load chain: keeps the page info for later comparisons and fills the form.
     */
    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo) {
        this.infoData = targetUserMainPageInfo;
        setAccountInfo(infoData);
    }

    /**
     * Linear search over the loaded accounts; returns the first matching type name's content, or
     * null when there is no page info or no match.
     */
    private String storedAccountContent(String typeName){
        if(infoData == null){
            return null;
        }
        for(int i = 0;i<infoData.getTarget_user_accounts().size();i++){
            if(typeName.equals(infoData.getTarget_user_accounts().get(i).getUser_account_type_name())){
                return infoData.getTarget_user_accounts().get(i).getContent();
            }
        }
        return null;
    }

    /**
     * Fills every form field from the page info and rebuilds picker columns from the cached region
     * tree, so it relies on setRegionList having run.
     */
    private void setAccountInfo(TargetUserMainPageInfo targetUserMainPageInfo){
        ImageView headImg = (ImageView)rootView.findViewById(R.id.imgAvatar);
        picasso
                .load(targetUserMainPageInfo.getTarget_user_info().getHeadimg())
                .transform(new CircleTransform())
                .fit()
                .into(headImg);

        ((EditText)rootView.findViewById(R.id.txtNicknameValue)).setText(targetUserMainPageInfo.getTarget_user_info().getNick_name());
        ((EditText)rootView.findViewById(R.id.txtIntroductionValue)).setText(targetUserMainPageInfo.getTarget_user_info().getIntroduction());

        // Gender 1 and 2 pick male and female; any other value falls to unknown (0).
        if(targetUserMainPageInfo.getTarget_user_info().getGender() == 1){
            current_gender = 1;
            LinearLayout layoutGenderTmp = (LinearLayout)rootView.findViewById(R.id.layoutGenderMale);
            layoutGenderTmp.requestFocus();
            layoutGenderTmp.requestFocusFromTouch();
        }
        else if(targetUserMainPageInfo.getTarget_user_info().getGender() == 2){
            current_gender = 2;
            LinearLayout layoutGenderTmp = (LinearLayout)rootView.findViewById(R.id.layoutGenderFemale);
            layoutGenderTmp.requestFocus();
            layoutGenderTmp.requestFocusFromTouch();
        }
        else{
            current_gender = 0;
            LinearLayout layoutGenderTmp = (LinearLayout)rootView.findViewById(R.id.layoutGenderUnknown);
            layoutGenderTmp.requestFocus();
            layoutGenderTmp.requestFocusFromTouch();
        }
        birthDay = targetUserMainPageInfo.getTarget_user_info().getBirthday();
        // "0000-00-00" is treated as no birthday and shown as empty.
        if(birthDay.equals("0000-00-00")){
            birthDay = "";
        }
        TextView textBirthday = (TextView)rootView.findViewById(R.id.txtBirthdayValue);
        textBirthday.setText(birthDay);

        region = "";

        int country_id = -1;
        int province_id = -1;
        int city_id = -1;
        // Indexes default to 0, so the picker starts on first entries when no match is found.
        pickerCountryIndex = 0;
        pickerProvinceIndex = 0;
        pickerCityIndex = 0;
        String country_name = "";
        String province_name = "";
        String city_name = "";

        country_id = targetUserMainPageInfo.getTarget_user_info().getRegion_country_id();
        province_id = targetUserMainPageInfo.getTarget_user_info().getRegion_province_id();
        city_id = targetUserMainPageInfo.getTarget_user_info().getRegion_city_id();

        region_country_id = country_id;
        region_province_id = province_id;
        region_city_id = city_id;

        // The tree walk runs only when a country id is set and the region tree is loaded;
        // otherwise the names stay empty.
        if(region_country_id != 0){
            if(regionList != null){
                for(int i = 0;i<regionList.size();i++){
                    // Countries, provinces and cities are matched on getValue, and getLabel gives
                    // the display name.
                    if(region_country_id == regionList.get(i).getValue()){
                        country_name = regionList.get(i).getLabel();
                        pickerCountryIndex = i;

                        // Provinces are collected only for the matching country, and cities only
                        // for the matching province, so the columns hold the user's own branch.
                        for(int j = 0;j<regionList.get(i).getChildren().size();j++){
                            if(region_province_id == regionList.get(i).getChildren().get(j).getValue()){
                                province_name = regionList.get(i).getChildren().get(j).getLabel();
                                pickerProvinceIndex = j;

                                for(int m = 0;m<regionList.get(i).getChildren().get(j).getChildren().size();m++){
                                    if(region_city_id == regionList.get(i).getChildren().get(j).getChildren().get(m).getValue()){
                                        city_name = regionList.get(i).getChildren().get(j).getChildren().get(m).getLabel();
                                        pickerCityIndex = m;
                                    }

                                    // The city's value goes into province_id and its province's
                                    // value into parent_id; onOptionsSelect reads the id back from
                                    // province_id.
                                    CityObject item = new CityObject();
                                    item.setProvince_id(regionList.get(i).getChildren().get(j).getChildren().get(m).getValue());
                                    item.setName(regionList.get(i).getChildren().get(j).getChildren().get(m).getLabel());
                                    item.setParent_id(regionList.get(i).getChildren().get(j).getValue());
                                    cityDataList.add(item);
                                }
                            }

                            ProvinceObject item = new ProvinceObject();
                            item.setProvince_id(regionList.get(i).getChildren().get(j).getValue());
                            item.setName(regionList.get(i).getChildren().get(j).getLabel());
                            item.setParent_id(regionList.get(i).getValue());
                            provinceDataList.add(item);
                        }
                    }

                    // Every country in the tree is appended, not only the matching one.
                    CountryObject item = new CountryObject();
                    item.setCountry_id(regionList.get(i).getValue());
                    item.setName(regionList.get(i).getLabel());
                    item.setParent_id(0);
                    countryDataList.add(item);
                }
            }
        }

        region_country_name = country_name;
        region_province_name = province_name;
        region_city_name = city_name;

        // Joins the non-empty names with "/", e.g. "A/B" when only country and province match.
        if(region_country_id != -1){
            region = "";

            if(region_country_name.equals("")== false){
                region = region_country_name;
            }

            if(region_province_name.equals("")== false){
                region = region + "/"+region_province_name;
            }

            if(region_city_name.equals("")== false){
                region = region + "/"+region_city_name;
            }
        }
        Log.d(TAG,"-> onResume() ");
        TextView txtRegionValue = (TextView)rootView.findViewById(R.id.txtRegionValue);
        txtRegionValue.setText(region);

        int accountCount = targetUserMainPageInfo.getTarget_user_accounts().size();
        for(int i = 0;i<accountCount;i++){
            String accountTitle = targetUserMainPageInfo.getTarget_user_accounts().get(i).getUser_account_type_name();
            String address = targetUserMainPageInfo.getTarget_user_accounts().get(i).getContent();
            // Null or empty content is shown as a fixed placeholder text.
            if((address == null)||(address.length() == 0)){
                address = "\u65e0";
            }
            // Each type name fills one field; these names must match those passed to
            // storedAccountContent in onCreateView.
            if(accountTitle.equals("B\u7ad9")){
                ((EditText)rootView.findViewById(R.id.txtBSiteValue)).setText(address);
            }

            if(accountTitle.equals("\u5fae\u535a")){
                ((EditText)rootView.findViewById(R.id.txtBlogValue)).setText(address);
            }

            if(accountTitle.equals("QQ")){
                ((EditText)rootView.findViewById(R.id.txtQQValue)).setText(address);
            }

            if(accountTitle.equals("\u6296\u97f3")){
                ((EditText)rootView.findViewById(R.id.txtTiktokValue)).setText(address);
            }

            if(accountTitle.equals("\u5fae\u4fe1")){
                ((EditText)rootView.findViewById(R.id.txtWeixinkValue)).setText(address);
            }

            if(accountTitle.equals("\u516c\u4f17\u53f7")){
                ((EditText)rootView.findViewById(R.id.txtOfficalAccountValue)).setText(address);
            }
        }
    }

    /**
     * Stores the region tree, then requests the page info, so setAccountInfo can resolve region
     * names.
     */
    @Override
    public void setRegionList(List<RegionListObject> regionList) {
        this.regionList = regionList;

        AppInfo appInfo = AppInfo.getInstance();
        TargetUserMainPageInfoBO body =new TargetUserMainPageInfoBO();
        // is_login is sent as 1 or 0 from the app's login state.
        body.setIs_login(appInfo.isLogined()==true?1:0);
        body.setUser_uid(appInfo.getUuid());
        body.setTarget_user_uid(uid);
        profileController.getTargetUserMainPageInfo(body,(IProfileWorkView) this);
    }

    /**
     * Null until setRegionList runs; setAccountInfo checks for null before walking it.
     */
    List<RegionListObject> regionList;
    private ProfileController profileController;

    @Override
    public void onLoading(int i) {

    }

    @Override
    public void setProfileWorkItems(ProfileWorkItems data) {

    }

    @Override
    public void setProfileArticles(ProfileArticles data) {

    }

    @Override
    public void onError(int errorCode, String error) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoaded() {

    }

    /**
     * Region names resolved in setAccountInfo and joined there into region.
     */
    private String region_country_name="";
    private String region_province_name="";
    private String region_city_name="";
}
