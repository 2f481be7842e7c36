/*
 * Lets a signed-in user change their password with an SMS code. When the view is created it loads
 * the account's phone number and country code, then the SMS country list, and preselects the
 * matching country in the spinner. Tapping the countdown text first fetches an image captcha and
 * shows it in a dialog; confirming the captcha sends the SMS code request, and a success starts a
 * 60-second countdown that disables the text. The reset button validates the code and both
 * password fields, then posts the new password and goes back after a delay on success. Each
 * request builds its own Retrofit client, and every callback works on the fragment's shared
 * fields.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.GetVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.ResetPasswordBO;
import com.pelrovik.pbx.ns.dataobject.model.AcountInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileChangePswFragment extends PBBaseFragment {
    private static final String TAG = "ChangePswFragment";

    /**
     * Inflated layout. Every field lookup and every message dialog anchors on it, so it must exist
     * before any request callback runs; onCreateView inflates it before starting the first
     * request.
     */
    private View rootView;
    private PowerSpinnerView spinnerView;
    /**
     * Tapping this text starts the captcha-then-SMS flow. The countdown disables it while running
     * and restores it when it finishes.
     */
    private TextView txtSmsCodeTimeCount;

    /**
     * Running countdown. It is null before the first successful SMS request and after the view is
     * destroyed, and it is replaced each time a new SMS code is sent.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    /**
     * Request body for the SMS code. It is created on each tap with the selected country code,
     * gets the captcha key when an image arrives, and gets the typed captcha on confirm.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;
    /**
     * Country code from the account info, used only to choose which spinner entry is preselected.
     */
    private int country_code;
    /**
     * Holds the spinner's entries in the same order as its items, so a selected index maps
     * straight back to an entry; null until the list request succeeds.
     */
    private List<SmsCountryCode> smsCountryList = null;
    /**
     * These three fields are set together while the captcha dialog exists and are cleared together
     * whenever it is dismissed. A null dialog therefore means the next captcha result builds a
     * fresh one.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_setting_chage_psw, null);
        Button btnLogin = (Button) rootView.findViewById(R.id.btnReset);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A network call happens only when local validation passes; check() shows its own
                // tip when it fails.
                if (check()) {
                    ResetPasswordBO resetPasswordBO = createResetPswBO();
                    resetPasswordWithToken(resetPasswordBO);
                }
            }
        });

        ImageView imageback = (ImageView) rootView.findViewById(R.id.imageBack);
        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        spinnerView = rootView.findViewById(R.id.spinnerView);

        spinnerView.setLifecycleOwner(this);
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                // Touching outside the open popup closes it instead of leaving it over the form.
                spinnerView.dismiss();
            }
        });

        txtSmsCodeTimeCount = (TextView) rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country list arrives asynchronously, and before it loads there is no
                // selection to read, so taps are ignored.
                if (smsCountryList == null) {
                    return;
                }
                int selectedIndex = spinnerView.getSelectedIndex();
                // The code comes from the spinner selection, not the account field, so the SMS can
                // be requested for a country other than the stored one.
                int country_code = smsCountryList.get(selectedIndex).getCountry_code();
                VerificationCodeBo = new GetVerificationCodeBO();
                VerificationCodeBo.setCountry_code(country_code);
                // No SMS is requested yet: flush false makes the captcha response open a new
                // dialog, and only confirming that dialog sends the SMS request.
                CommonUtil.openRequestWaitingDialog(getContext());
                getCaptcha(false);
            }
        });

        // Starts the chain of account info, then country list; the phone field and spinner stay
        // empty until both succeed.
        getAccountInfo();

        return rootView;
    }

    /**
     * Reads the password and SMS code fields at click time. The confirmation field is only
     * compared in check() and is not sent.
     */
    private ResetPasswordBO createResetPswBO() {
        ResetPasswordBO resetPasswordBO = new ResetPasswordBO();
        EditText editTextPassword = (EditText) rootView.findViewById(R.id.editTextPassword);
        resetPasswordBO.setPassword(editTextPassword.getText().toString());
        EditText editTextSmsCode = (EditText) rootView.findViewById(R.id.editTextSmsCode);
        resetPasswordBO.setCode(editTextSmsCode.getText().toString());
        return resetPasswordBO;
    }

    /**
     * Fetches the account with the stored token. On success it shows the mobile number, keeps the
     * country code and only then requests the country list, so setSmsCountryData can already see
     * the code when it picks the preselection.
     */
    public void getAccountInfo() {
        AppInfo appInfo = AppInfo.getInstance();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<CommonModel<AcountInfoObject>> call = retrofit.create(DBService.class).getAccountInfo(appInfo.getTokenString());
        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<AcountInfoObject>>() {
            @Override
            public void onResponse(Call<CommonModel<AcountInfoObject>> call, Response<CommonModel<AcountInfoObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When the error check fails, the method stops without touching the view, leaving
                // the phone field and spinner empty.
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }
                // A status of 1 marks success in every response this fragment handles; any other
                // value shows the server's message.
                if (response.body().getData().getStatus() == 1) {
                    AcountInfoObject acountInfoObject = response.body().getData().getResultData().getData();
                    TextView editTextPhone = (TextView) rootView.findViewById(R.id.editTextPhone);
                    editTextPhone.setText(acountInfoObject.getMobile());
                    country_code = acountInfoObject.getCountry_code();
                    getSmsCountryList();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<AcountInfoObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // A transport failure has no body, so a fixed message is shown instead of the
                // server's.
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
            }
        });

    }

    /**
     * Loads the list of SMS country codes without a token. It is called only after the account
     * info has set country_code.
     */
    public void getSmsCountryList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<CommonModelArray<SmsCountryCode>> call = retrofit.create(DBService.class).getSmsCountryList();
        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModelArray<SmsCountryCode>>() {
            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode>> call, Response<CommonModelArray<SmsCountryCode>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }
                Context contenx = getContext();
                if (response.body().getData().getStatus() == 1) {
                    List<SmsCountryCode> smsCountryCodes = response.body().getData().getResultData().getData();
                    setSmsCountryData(smsCountryCodes);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, contenx);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<SmsCountryCode>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
            }
        });
    }

    /**
     * Stores the list and fills the spinner with labels made of the local name, a space, a plus
     * sign and the code; for example, an entry named X with code 86 becomes "X +86".
     */
    public void setSmsCountryData(List<SmsCountryCode> smsCountryCodes) {
        smsCountryList = smsCountryCodes;
        List<String> items = new ArrayList<String>();
        // Stays 0 when no entry matches the account's code, so the first country is preselected.
        // If several entries match, the last one wins because the loop keeps overwriting the
        // index.
        int currentIndex = 0;
        for (int i = 0; i < smsCountryCodes.size(); i++) {
            String item = smsCountryCodes.get(i).getName_local() + " +" + smsCountryCodes.get(i).getCountry_code();
            items.add(item);
            if (country_code == smsCountryCodes.get(i).getCountry_code()) {
                currentIndex = i;
            }
        }

        spinnerView.setItems(items);
        // Selecting must come after setItems because the index refers to the new item list.
        spinnerView.selectItemByIndex(currentIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks, which would otherwise write to the text view of a
        // destroyed layout. Nulling the field lets a later view start fresh.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
    }

    /**
     * Validates in this order: SMS code, password, password format, confirmation, then equality.
     * It shows a tip and returns false at the first failure, so only one message appears per tap.
     */
    private boolean check() {
        EditText smsCodeEditText = (EditText) rootView.findViewById(R.id.editTextSmsCode);
        String patternStr = smsCodeEditText.getText().toString();
        if (patternStr == null || patternStr.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_smscode),
                    rootView, getContext());
            return false;
        }

        EditText passwdEditText = (EditText) rootView.findViewById(R.id.editTextPassword);
        patternStr = passwdEditText.getText().toString();
        if (patternStr == null || patternStr.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password),
                    rootView, getContext());
            return false;
        }

        // The password is accepted if it fits any of these character combinations
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{6,20}$";
        // The first pattern accepts 6 to 20 letters and digits with at least one of each, because
        // the lookaheads reject all-digit and all-letter strings. For example, "abc123" matches
        // and "123456" does not.
        boolean isMatch = Pattern.matches(regex, patternStr);
        if (!isMatch) {
            // The second pattern accepts digits mixed with non-word characters only, e.g.
            // "12#$56". \W excludes letters, digits and underscore, so an underscore fails every
            // pattern here.
            regex = "^(?![0-9]+$)(?![\\W]+$)[\\W0-9]{6,20}$";
            isMatch = Pattern.matches(regex, patternStr);
        }
        if (!isMatch) {
            // The third pattern accepts letters mixed with non-word characters, e.g. "abc#$%".
            regex = "^(?![\\W]+$)(?![a-zA-Z]+$)[A-Za-z\\W]{6,20}$";
            isMatch = Pattern.matches(regex, patternStr);
        }
        if (!isMatch) {
            // The last pattern allows all three classes together, e.g. "abc!12", which the earlier
            // patterns reject because each limits the string to two classes. It still refuses any
            // single-class string, and the length is 6 to 20 in every pattern.
            regex = "^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)[A-Za-z0-9\\W]{6,20}$";
            isMatch = Pattern.matches(regex, patternStr);
        }
        if (!isMatch) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password_formate),
                    rootView, getContext());
            return false;
        }

        EditText passwdConfirmEditText = (EditText) rootView.findViewById(R.id.editTextPassword1);
        String confirmStr = passwdConfirmEditText.getText().toString();
        if (confirmStr == null || confirmStr.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password_confirm),
                    rootView, getContext());
            return false;
        }

        // The comparison uses the password text already read for the format check, so both fields
        // must match exactly, including case.
        if (!patternStr.equals(confirmStr)) {
            UIUtil.emptyFailTip(getResources().getString(R.string.password_not_same),
                    rootView, getContext());
            return false;
        }
        return true;
    }

    /**
     * Requests a new image captcha. With flush false the result opens a dialog for the first time;
     * with flush true it refreshes the image inside the open dialog. Every outcome is passed to
     * setCaptchaStatus with this flag.
     */
    public void getCaptcha(boolean flush) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<CommonModel<CaptchaObject>> call = retrofit.create(DBService.class).captcha();
        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    // Failures report status false, which makes setCaptchaStatus do nothing, so no
                    // dialog opens and an open one keeps its old image.
                    setCaptchaStatus(false, "", "", flush);
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    CaptchaObject captchaObject = response.body().getData().getResultData().getData();
                    setCaptchaStatus(true, captchaObject.getKey(), captchaObject.getImg(), flush);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, getContext());
                    setCaptchaStatus(false, "", "", flush);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
                setCaptchaStatus(false, "", "", flush);
            }

        });
    }

    /**
     * Handles a captcha result in three cases. A first fetch reuses a showing dialog or builds a
     * new one. A refresh updates the open dialog. A failure, or a refresh after the dialog is
     * gone, does nothing.
     */
    public void setCaptchaStatus(boolean status, String key, String img, boolean flush) {
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + status);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + img);

        if (status && !flush) {
            // A dialog that is still showing only gets the new key and image, so repeated taps on
            // the text don't stack dialogs.
            if (customizeDialogBuild != null && customizeDialog.isShowing()) {
                VerificationCodeBo.setCaptchaKey(key);
                // The image string carries a prefix before a comma. The segment after the first
                // comma is Base64-decoded into bitmap bytes; a string with no comma makes the
                // index out of range.
                final String imgstr = img.split(",")[1];
                byte[] decodedString = Base64.decode(imgstr, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageCaptcha.setImageBitmap(decodedByte);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();
                // The key is stored before the dialog is built, so confirm sends the key that
                // belongs to the image shown.
                VerificationCodeBo.setCaptchaKey(key);
                // A new builder and dialog are created each time, replacing the ones the dismiss
                // listener already cleared.
                customizeDialogBuild = new AlertDialog.Builder(getActivity());
                customizeDialog = customizeDialogBuild.create();
                final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_capthca, null);
                customizeDialog.setTitle("图片验证码");
                customizeDialog.setView(dialogView);

                Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel closes the dialog without sending a request, so the next tap on
                        // the countdown text starts over with a new captcha.
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });

                Button btnConfirm = (Button) dialogView.findViewById(R.id.btnConfirm);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editTextCaptcha = (EditText) dialogView.findViewById(R.id.editTextCaptcha);
                        String pattern = editTextCaptcha.getText().toString();
                        // An empty captcha keeps the dialog open and shows a tip instead of
                        // sending.
                        if (pattern == null || pattern.length() == 0) {
                            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                            return;
                        } else {
                            // The captcha value joins the key already in the shared body, and the
                            // SMS request goes out before the dialog is dismissed.
                            VerificationCodeBo.setCaptchaValue(pattern);
                            sendVerificationCodeForAccount(VerificationCodeBo);
                            customizeDialog.dismiss();
                            customizeDialogBuild = null;
                            customizeDialog = null;
                            imageCaptcha = null;
                        }
                    }
                });

                // Any dismissal, including a back press or a tap outside, clears the three dialog
                // fields, so setCaptchaStatus sees no dialog the next time.
                customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Log.e(TAG, "-----customizeDialog-----  关闭 2？");
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });

                imageCaptcha = (ImageView) dialogView.findViewById(R.id.imageCaptcha);
                final String imgstr = img.split(",")[1];
                byte[] decodedString = Base64.decode(imgstr, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageCaptcha.setImageBitmap(decodedByte);
                // Tapping the image fetches a replacement with flush true, which updates this
                // dialog instead of opening another.
                imageCaptcha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCaptcha(true);
                    }
                });

                customizeDialog.show();
            }
        } else if (status && flush && customizeDialog != null) {
            // Refresh case: re-shows the dialog, then swaps in the new key and image so confirm
            // sends the key that matches the picture.
            customizeDialog.show();
            VerificationCodeBo.setCaptchaKey(key);
            final String imgstr = img.split(",")[1];
            byte[] decodedString = Base64.decode(imgstr, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageCaptcha.setImageBitmap(decodedByte);
        }
    }

    /**
     * Serializes the body with Gson and posts it as JSON with the token from AppInfo. The outcome
     * goes to setSmsCodeStatus, and only a status of 1 counts as sent.
     */
    public void sendVerificationCodeForAccount(GetVerificationCodeBO getVerificationCodeBO) {
        AppInfo appInfo = AppInfo.getInstance();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Gson gson = new Gson();
        String data = gson.toJson(getVerificationCodeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Call<CommonModel<EmptyObject>> call = retrofit.create(DBService.class).sendVerificationCodeForAccount(appInfo.getTokenString(), body);
        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    setSmsCodeStatus(false);
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    setSmsCodeStatus(true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, getContext());
                    setSmsCodeStatus(false);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    /**
     * Only a success does anything: it shows a toast, then restarts the countdown at 60000 ms,
     * ticking every 1000 ms. A failure leaves the text clickable so the user can retry.
     */
    public void setSmsCodeStatus(boolean status) {
        if (status) {
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();
            // cancel() does not call onFinish(), so calling it here restores the text and click
            // state at once. The new timer then disables the text again on its first tick.
            if (codeTimeCount != null) {
                codeTimeCount.cancel();
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }

            codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            codeTimeCount.start();
        }
    }

    /**
     * Sends the new password and SMS code as JSON. The authorization value is built from
     * AppInfo.TOKEN_TYPE, a space and AppInfo.ACCESS_TOKEN rather than getTokenString(). On status
     * 1 it shows the server message and schedules the return to the previous screen.
     */
    public void resetPasswordWithToken(ResetPasswordBO resetPasswordBO) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Gson gson = new Gson();
        String data = gson.toJson(resetPasswordBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Call<CommonModel<EmptyObject>> call = retrofit.create(DBService.class).resetPasswordWithToken(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 2, 2000L, rootView, getContext());
                    startMainActivity();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
            }
        });
    }

    /**
     * Goes back one screen after 2100 ms, slightly longer than the 2000 ms success message, so the
     * message can finish first.
     */
    private void startMainActivity() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, in which case there is no
                // activity to go back from.
                if (getActivity() == null) {
                    return;
                }
                getActivity().onBackPressed();
            }
        };
        handler.postDelayed(runnable, 2100L);
    }

    /**
     * Countdown that locks the send text while running and shows the remaining seconds.
     * onDestroyView cancels it, so it never outlives the fragment's view.
     */
    private class SMSCodeTimeCount extends CountDownTimer {

        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);
            // Whole seconds are truncated by integer division: with 59500 ms left, the label ends
            // in "(59s)".
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Re-enables the text and restores its original label, both when the timer expires and
            // when setSmsCodeStatus calls this method directly.
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }

}
