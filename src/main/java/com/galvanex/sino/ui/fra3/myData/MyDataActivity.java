/*
 * Shows the signed-in user's profile, collects edits into a map of changed fields, and sends only
 * that map to the server on Save. fillUserInfo fills the views from UserSession. Later changes
 * come from the sex radio group, the avatar cropper in onActivityResult, three cascading address
 * wheel pickers, and rxManager events from the text-edit screen and the school selection; all
 * except the avatar record their change in params. A province must be chosen before cities load,
 * and a city before districts. On Save a changed avatar is uploaded first and its path added to
 * params, then updateUser is called; success replaces the session user and posts "my_data_update".
 */
package com.galvanex.sino.ui.fra3.myData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.AddressItem;
import com.galvanex.sino.entity.fra3.ContentBean;
import com.galvanex.sino.entity.fra3.SchoolItem;
import com.jzxiang.pickerview.d.c_2;
import com.jzxiang.pickerview.d.e_2;
import com.jzxiang.pickerview.wheel.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.imagePager.BigImagePagerActivity;
import com.ma32767.common.pictureSelector.PictureSelectorUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.UploadUtil;

import d.d.a.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDataActivity extends MyBaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.radioB_0)
    RadioButton radioB0;
    @BindView(R.id.radioB_1)
    RadioButton radioB1;
    @BindView(R.id.radioG)
    RadioGroup radioG;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rel_school)
    RelativeLayout relSchool;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rel_class)
    RelativeLayout relClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.iv_right_avatar)
    ImageView ivRightAvatar;
    @BindView(R.id.iv_right_nick)
    ImageView ivRightNick;
    @BindView(R.id.iv_right_class)
    ImageView ivRightClass;
    @BindView(R.id.iv_right_realname)
    ImageView ivRightRealname;
    @BindView(R.id.iv_right_school)
    ImageView ivRightSchool;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    /**
     * Each dialog is rebuilt every time its picker opens; the field lets that dialog's Cancel and
     * Sure listeners dismiss the instance just created.
     */
    private AlertDialog provinceDialog;
    private AlertDialog cityDialog;
    private AlertDialog districtDialog;
    /**
     * Filled by loadAddresses from the latest server list for that level; each picker indexes its
     * array with the wheel's current position.
     */
    private AddressItem[] provinces;
    private AddressItem[] cities;
    private AddressItem[] districts;
    /**
     * Path of the avatar now shown: the session avatar at first, the cropped local file after a
     * pick. It is uploaded on Save only when avatarChanged is set, and it is also what the big
     * image viewer opens.
     */
    private String avatarPath;
    /**
     * Created on the first upload only and released in onDestroy.
     */
    private UploadUtil avatarUploader;
    /**
     * Holds only fields the user changed, so an empty map with no new avatar means there is
     * nothing to save.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Ids of the current address choice, seeded from the session user; a value of 0 blocks loading
     * the next level in onViewClicked.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Set once a cropped image comes back; tells Save to upload before submitting.
     */
    private boolean avatarChanged;

    public static void start(Context context) {
        BaseActivity.startActivity2(context, MyDataActivity.class);
    }

    /**
     * The type in an "edit_content_update" bean is the type argument passed to
     * EditContentActivity.start in onViewClicked: 0 nickname, 1 real name, 2 class name. Any other
     * type is ignored.
     */
    private void initRxManager() {
        rxManager.on("edit_content_update", (ContentBean s) -> {
            switch (s.getType()) {
                case 0:
                    tvNick.setText(s.getContent());
                    ParamsUtils.put(params, "nickname", s.getContent());
                    break;
                case 1:
                    tvRealname.setText(s.getContent());
                    ParamsUtils.put(params, "realname", s.getContent());
                    break;
                case 2:
                    tvClass.setText(s.getContent());
                    ParamsUtils.put(params, "class_name", s.getContent());
                    break;
            }
        });

        // A school choice updates both the label and the "school_name" field to send.
        rxManager.on("on_school_select", (SchoolItem item) -> {
            tvSchool.setText(item.getName());
            ParamsUtils.put(params, "school_name", item.getName());
        });
    }

    /**
     * Copies the session user into the views without touching params, so initial values never
     * count as edits. Sex 1 checks the first button and 2 the second; any other value leaves both
     * unchecked.
     */
    private void fillUserInfo() {
        UserResult.UserData userData = UserSession.getUserData();
        showAvatar(userData.getAvatar());
        tvNick.setText(userData.getNickname());
        tvRealname.setText(userData.getRealname());
        switch (userData.getSex()) {
            case 1:
                radioB0.setChecked(true);
                break;
            case 2:
                radioB1.setChecked(true);
                break;
        }

        tvProvince.setText(userData.getProvince());
        tvCity.setText(userData.getCity());
        tvDistrict.setText(userData.getDiscounty());

        tvSchool.setText(userData.getSchool_name());
        tvClass.setText(userData.getClass_name());

        provinceId = userData.getProvince_id();
        cityId = userData.getCity_id();
        districtId = userData.getDiscounty_id();
    }

    /**
     * Maps the checked button back to the codes fillUserInfo reads: first button 1, second button
     * 2.
     */
    private void bindSexRadio() {
        radioG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioB_0:
                    ParamsUtils.put(params, "sex", 1);
                    break;
                case R.id.radioB_1:
                    ParamsUtils.put(params, "sex", 2);
                    break;
            }
        });
    }

    /**
     * Save exits without a request when nothing changed. Otherwise the address check must pass. A
     * changed avatar then goes through uploadAvatar, which calls submitUserData itself, so
     * submitUserData runs once on either path.
     */
    private void setupToolbar() {
        tvTitle.setText(R.string.edit_my_data);
        tBar.getMenu().add(R.string.save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    if (params.size() == 0 && !avatarChanged) {
                        ActivityUtil.finish(activity);
                        return false;
                    }
                    if (checkAddressSelected()) {
                        if (avatarChanged) {
                            uploadAvatar();
                        } else {
                            submitUserData();
                        }
                    }
                    return false;
                });
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    /**
     * Builds a full-width wheel dialog at the bottom of the screen over the cities loaded for the
     * current province. The district and province pickers repeat these steps; only the array,
     * title, dialog field and the keys touched on confirm differ.
     */
    private void showCityPicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);

        WheelView wheel = view.findViewById(R.id.wheel);
        e_2 wheelViewAdapter = new c_2<>(activity, cities);
        com.jzxiang.pickerview.e.b wheelViewStyle = new com.jzxiang.pickerview.e.b();
        wheelViewStyle.b = d_2.g().a().getColor(getString(R.string.skin_main_color));
        wheelViewStyle.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
        wheelViewAdapter.a(wheelViewStyle);
        wheel.setViewAdapter(wheelViewAdapter);

        // The value read from the skin above is reused as the toolbar background, so the header
        // matches the wheel styling.
        view.findViewById(R.id.toolbar).setBackgroundColor(wheelViewStyle.b);
        view.findViewById(R.id.tv_cancel).setOnClickListener((View v) -> cityDialog.dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.city);
        view.findViewById(R.id.tv_sure).setOnClickListener((View v) -> {
            cityDialog.dismiss();
            // The wheel position indexes straight into cities, so the adapter must have been built
            // from this same array.
            AddressItem item = cities[wheel.getCurrentItem()];
            // Only when ParamsUtils.isChange reports true for "city_id" are the label, cityId and
            // city name updated. A new city also drops any "discounty_id" in params and clears the
            // district label, so checkAddressSelected then asks for a district again.
            if (ParamsUtils.isChange(params, String.valueOf(item.getId()), "city_id")) {
                tvCity.setText(item.toString());
                tvDistrict.setText(null);//清除区/县
                cityId = item.getId();
                ParamsUtils.put(params, "city", item.toString());
                params.remove("discounty_id");
            }
        });

        cityDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle)
                .setView(view)
                .setCancelable(true)
                .create();
        cityDialog.setCanceledOnTouchOutside(true);
        cityDialog.show();

        Window window = cityDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Same flow as showCityPicker one level down, over the districts array; as the lowest level it
     * clears nothing on confirm.
     */
    private void showDistrictPicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);

        WheelView wheel = view.findViewById(R.id.wheel);
        e_2 wheelViewAdapter = new c_2<>(activity, districts);
        com.jzxiang.pickerview.e.b wheelViewStyle = new com.jzxiang.pickerview.e.b();
        wheelViewStyle.b = d_2.g().a().getColor(getString(R.string.skin_main_color));
        wheelViewStyle.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
        wheelViewAdapter.a(wheelViewStyle);
        wheel.setViewAdapter(wheelViewAdapter);

        view.findViewById(R.id.toolbar).setBackgroundColor(wheelViewStyle.b);
        view.findViewById(R.id.tv_cancel).setOnClickListener((View v) -> districtDialog.dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.district);
        view.findViewById(R.id.tv_sure).setOnClickListener((View v) -> {
            districtDialog.dismiss();
            AddressItem item = districts[wheel.getCurrentItem()];
            // A district id that isChange reports as new updates the label, districtId and the
            // "discounty" name.
            if (ParamsUtils.isChange(params, String.valueOf(item.getId()), "discounty_id")) {
                tvDistrict.setText(item.toString());
                districtId = item.getId();
                ParamsUtils.put(params, "discounty", item.toString());
            }
        });

        districtDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle)
                .setView(view)
                .setCancelable(true)
                .create();
        districtDialog.setCanceledOnTouchOutside(true);
        districtDialog.show();

        Window window = districtDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Same flow as showCityPicker, over the provinces array.
     */
    private void showProvincePicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);

        WheelView wheel = view.findViewById(R.id.wheel);
        e_2 wheelViewAdapter = new c_2<>(activity, provinces);
        com.jzxiang.pickerview.e.b wheelViewStyle = new com.jzxiang.pickerview.e.b();
        wheelViewStyle.b = d_2.g().a().getColor(getString(R.string.skin_main_color));
        wheelViewStyle.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
        wheelViewAdapter.a(wheelViewStyle);
        wheel.setViewAdapter(wheelViewAdapter);

        view.findViewById(R.id.toolbar).setBackgroundColor(wheelViewStyle.b);
        view.findViewById(R.id.tv_cancel).setOnClickListener((View v) -> provinceDialog.dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.province);
        view.findViewById(R.id.tv_sure).setOnClickListener((View v) -> {
            provinceDialog.dismiss();
            AddressItem item = provinces[wheel.getCurrentItem()];
            // A new province invalidates both lower levels: their labels are cleared and "city_id"
            // and "discounty_id" are removed from params. Save then fails checkAddressSelected
            // until a city and a district are picked again.
            if (ParamsUtils.isChange(params, String.valueOf(item.getId()), "province_id")) {
                tvProvince.setText(item.toString());
                tvCity.setText(null);//清除市
                tvDistrict.setText(null);//清除县/区
                provinceId = item.getId();
                ParamsUtils.put(params, "province", item.toString());
                params.remove("city_id");
                params.remove("discounty_id");
            }
        });

        provinceDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle)
                .setView(view)
                .setCancelable(true)
                .create();
        provinceDialog.setCanceledOnTouchOutside(true);
        provinceDialog.show();

        Window window = provinceDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Sends params for the session user id. On success the returned user data replaces the session
     * copy, "my_data_update" is posted, and this screen closes; only onSuccess is overridden here.
     */
    private void submitUserData() {
        rxManager.add(ApiFactory.createService()
                .updateUser(UserSession.getUserCache().getUserId(), params)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
            @Override
            protected void onSuccess(UserResult.UserData t) {
                UserSession.login(t);//重新写入
                rxManager.post("my_data_update", null);
                ActivityUtil.finish(activity);
            }
        }));
    }

    /**
     * Uploads the avatar file at avatarPath, then puts the returned path under "avatar" and
     * submits. The profile request therefore starts only from the upload callback.
     */
    private void uploadAvatar() {
        if (avatarUploader == null) {
            avatarUploader = UploadUtil.create(activity);
        }
        avatarUploader.upload(avatarPath, result -> {
            ParamsUtils.put(params, "avatar", result.getPath());
            submitUserData();
        }, false);
    }

    //true：通过
    private boolean checkAddressSelected() {
        // An empty province label means no address was set, which passes. Once a province is
        // shown, both city and district must be filled; for example, a province with an empty city
        // shows "please select" plus the city label and returns false.
        if (FormatUtil.stringIsEmpty(tvProvince.getText().toString())) {
            return true;
        } else {
            if (FormatUtil.stringIsEmpty(tvCity.getText().toString())) {
                ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.city));
                return false;
            }
            if (FormatUtil.stringIsEmpty(tvDistrict.getText().toString())) {
                ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.district));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result with request code 188. The first item's cropped path is
        // shown and flagged for upload on Save; an empty list changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list.size() > 0) {
                        showAvatar(list.get(0).getCutPath());
                        avatarChanged = true;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Released before the base teardown; it is still null if no upload was ever started.
        if (avatarUploader != null) {
            avatarUploader.release();
            avatarUploader = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rel_city, R.id.iv_avatar, R.id.rel_class, R.id.rel_district, R.id.rel_avatar, R.id.rel_nick
            , R.id.rel_province, R.id.rel_realname, R.id.rel_school})
    public void onViewClicked(View view) {
        // Edit rows open EditContentActivity with type codes 0, 1 and 2 and the current label
        // text, so that screen can refuse an unchanged value.
        switch (view.getId()) {
            case R.id.rel_avatar:
                PictureSelectorUtils.launchAvatarCrop(activity);
                break;
            case R.id.rel_nick:
                EditContentActivity.start(activity, 0, getString(R.string.update_nick), tvNick.getText().toString());
                break;
            case R.id.rel_realname:
                EditContentActivity.start(activity, 1, getString(R.string.update_realname), tvRealname.getText().toString());
                break;
            case R.id.rel_class:
                EditContentActivity.start(activity, 2, getString(R.string.update_class), tvClass.getText().toString());
                break;
            case R.id.rel_school:
                SelectSchoolActivity.start(activity);
                break;
            case R.id.iv_avatar:
                BigImagePagerActivity.launch(activity, avatarPath, true);
                break;
            // Address rows fetch their list first, and the picker opens from the load callback.
            // City and district need the parent id, and an id of 0 shows a prompt instead of
            // loading.
            case R.id.rel_province:
                loadAddresses("province", null);
                break;
            case R.id.rel_city:
                if (provinceId == 0) {
                    ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.province));
                    return;
                }
                loadAddresses("city", provinceId);
                break;
            case R.id.rel_district:
                if (cityId == 0) {
                    ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.city));
                    return;
                }
                loadAddresses("discounty", cityId);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_data;
    }

    /**
     * fillUserInfo runs before bindSexRadio, so checking the initial radio button does not record
     * "sex" in params.
     */
    @Override
    public void initView() {
        setupToolbar();
        fillUserInfo();
        bindSexRadio();
        initRxManager();
    }

    /**
     * Keeps the path with the displayed image so a later avatar tap opens the same file in the big
     * image viewer.
     */
    private void showAvatar(String path) {
        avatarPath = path;
        GlideImageLoader.loadAvatar(activity, ivAvatar, avatarPath);
    }

    /**
     * Fetches one address level: type names the level and code is the parent id, null for
     * provinces. The header argument is built from 60*60*24*7 = 604800 seconds, which is seven
     * days.
     */
    private void loadAddresses(final String type, Integer code) {
        rxManager.add(ApiFactory.createService()
                .getAddresses(type, code, 1000, RetrofitClient.buildMaxStaleHeader(60 * 60 * 24 * 7))
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<AddressItem>>(activity) {
            @Override
            protected void onSuccess(CommonListResult<AddressItem> t) {
                // The type string chosen in onViewClicked routes the list into an array sized to
                // it and opens the matching picker; an unknown type does nothing.
                switch (type) {
                    case "province":
                        provinces = new AddressItem[t.getList().size()];
                        t.getList().toArray(provinces);
                        showProvincePicker();
                        break;
                    case "city":
                        cities = new AddressItem[t.getList().size()];
                        t.getList().toArray(cities);
                        showCityPicker();
                        break;
                    case "discounty":
                        districts = new AddressItem[t.getList().size()];
                        t.getList().toArray(districts);
                        showDistrictPicker();
                        break;
                }

            }
        }));
    }
}
