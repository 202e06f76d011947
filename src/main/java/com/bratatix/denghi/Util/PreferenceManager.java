package com.bratatix.denghi.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * @Class : PreferenceManager
 * @comment
 *
 * SharedPreferences에 앱 설정값을 저장하고 가져온다.
 *
 */
public class PreferenceManager {

    /* Context & Value */
    private static final String PREFERENCE_NAME = "denghi_preference";

    public static final String KEY_SELECTED_PUPPY_ID = "KEY_SELECTED_PUPPY_ID";
    public static final String KEY_SCREEN_PASSWORD = "KEY_SCREEN_PASSWORD";
    public static final String KEY_PLAY_STORE_APP_VERSION = "KEY_PLAY_STORE_APP_VERSION";
    public static final String KEY_RESTORE_DOWNLOAD_DATA = "KEY_RESTORE_DOWNLOAD_DATA";

    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
        return instance;
    }

    /**
     * @Class : PreferenceManager
     * @comment
     *
     * 문자열 값을 가져온다. 저장된 값이 없으면 ""
     *
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    private void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @Class : PreferenceManager
     * @comment
     *
     * 선택된 강아지 id (문자열로 저장, 없으면 -1)
     *
     */
    public int getSelectedPuppyId() {
        String puppyId = getString(KEY_SELECTED_PUPPY_ID);
        if (TextUtils.isEmpty(puppyId)) {
            return -1;
        }
        return Integer.parseInt(puppyId);
    }

    public void setSelectedPuppyId(int puppyId) {
        setString(KEY_SELECTED_PUPPY_ID, String.valueOf(puppyId));
    }

    /**
     * @Class : PreferenceManager
     * @comment
     *
     * 화면 잠금 비밀번호
     *
     */
    public String getScreenPassword() {
        return getString(KEY_SCREEN_PASSWORD);
    }

    public void setScreenPassword(String screenPassword) {
        setString(KEY_SCREEN_PASSWORD, screenPassword);
    }

    /**
     * @Class : PreferenceManager
     * @comment
     *
     * 플레이스토어에 올라간 앱 버전 (Remote Config)
     *
     */
    public String getPlayStoreAppVersion() {
        return getString(KEY_PLAY_STORE_APP_VERSION);
    }

    public void setPlayStoreAppVersion(String playStoreAppVersion) {
        setString(KEY_PLAY_STORE_APP_VERSION, playStoreAppVersion);
    }

    /**
     * @Class : PreferenceManager
     * @comment
     *
     * 구글 드라이브에서 내려받은 데이터를 복원해야 하는지 여부
     *
     */
    public boolean getRestoreDownloadData() {
        return preferences.getBoolean(KEY_RESTORE_DOWNLOAD_DATA, false);
    }

    public void setRestoreDownloadData(boolean restoreDownloadData) {
        preferences.edit().putBoolean(KEY_RESTORE_DOWNLOAD_DATA, restoreDownloadData).apply();
    }
}
