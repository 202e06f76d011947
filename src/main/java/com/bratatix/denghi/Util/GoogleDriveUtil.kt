/*
 * Backs up and restores this app's data through Google Drive after a Google sign-in that is also
 * passed on to Firebase Auth. Sign-in runs from requestSignIn through the activity result into
 * handleSignInResult. That step builds the Drive service helper, which every later upload,
 * download and withdrawal step goes through. An upload deletes any existing backup folder, creates
 * a new one, and starts the Room, preference and image uploads side by side; success flags then
 * decide when to report uploadSuccess. A download works the same way with three flags, then writes
 * the database file and the preferences. All state lives in a single shared instance, whose
 * activity is replaced on each getInstance call.
 */
package com.bratatix.denghi.Util

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnFailureListener
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratatix.denghi.Activity.DriveServiceHelper
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Base.BaseToast
import com.bratatix.denghi.Model.DiaryInfoObject
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.R
import ir.androidexception.roomdatabasebackupandrestore.Backup
import ir.androidexception.roomdatabasebackupandrestore.Restore

/**
 * The activity supplies the context for sign-in, the Room database, preferences and toasts.
 */
class GoogleDriveUtil(activity : BaseActivity) {

    private val TAG = "GoogleDriveUtil"

    interface GoogleLoginStateInterface{
        fun loginSuccess()
        fun loginFailure(e : Exception?)
    }
    interface GoogleUploadStateInterface{
        fun uploadSuccess()
        fun uploadFailure(e : Exception?)
    }
    interface GoogleDownloadStateInterface{
        fun downloadSuccess()
        fun downloadFailure(e : Exception?)
    }
    interface GoogleWithdrawalStateInterface{
        fun result(isSuccess : Boolean, e : Exception?)
    }

    /**
     * Mutable because getInstance swaps in the caller's activity each time it hands out the shared
     * instance.
     */
    var activity : BaseActivity = activity
    /**
     * Stays null until initDriveData runs; signOut and revokeAccess return early while it is null.
     */
    var client : GoogleSignInClient? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * Set only when handleSignInResult succeeds. Until then every Drive chain below is skipped
     * through the safe calls, and no listener is called at all.
     */
    var mDriveServiceHelper: DriveServiceHelper? = null

    var googleLoginStateInterface : GoogleLoginStateInterface? = null
    var googleUploadStateInterface : GoogleUploadStateInterface? = null
    var googleDownloadStateInterface : GoogleDownloadStateInterface? = null
    /**
     * Has no setter method, unlike the other three listeners, so callers assign it directly.
     */
    var googleWithdrawalStateInterface : GoogleWithdrawalStateInterface? = null

    companion object {
        const val REQUEST_CODE_SIGN_IN = 4
        const val REQUEST_AUTHORIZATION = 5
        const val DB_TEXT_FILE_NAME = "denghi.txt"

        private var instance: GoogleDriveUtil? = null

        /**
         * The first call creates the instance under a lock, and later calls reuse it. Every call,
         * including reuses, replaces activity so that later callbacks and startActivityForResult
         * use the caller's activity.
         */
        fun getInstance(activity: BaseActivity): GoogleDriveUtil {
            val _instance = instance ?: synchronized(this) {
                instance ?: GoogleDriveUtil(activity).also {
                    instance = it
                }
            }
            _instance.activity = activity
            return _instance
        }
    }

    fun setOnGoogleLoginStateListener(listener : GoogleLoginStateInterface?){
        googleLoginStateInterface = listener
    }
    fun setOnGoogleUploadStateListener(listener : GoogleUploadStateInterface?){
        googleUploadStateInterface = listener
    }
    fun setOnGoogleDownloadStateListener(listener : GoogleDownloadStateInterface?){
        googleDownloadStateInterface = listener
    }

    /**
     * Runs initDriveData first so that client exists. The chosen account comes back to the
     * activity under REQUEST_CODE_SIGN_IN, and handleSignInResult expects that result intent.
     */
    fun requestSignIn(){
        Log.d(TAG, "requestSignIn() called.")
        initDriveData()
        // Start the sign-in activity.
        activity.startActivityForResult(client?.signInIntent, REQUEST_CODE_SIGN_IN)
    }
    // Handles the `Intent` resulting from the previous call to `requestSignIn`
    fun handleSignInResult(result: Intent?){
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch below
            // passes that exception to loginFailure.
            val googleAccount = GoogleSignIn.getSignedInAccountFromIntent(result).getResult(ApiException::class.java)
            // Use the authenticated account to sign in to the Drive service.
            val credential = GoogleAccountCredential.usingOAuth2(activity, setOf(DriveScopes.DRIVE_APPDATA))
            credential.selectedAccount = googleAccount.account

            val googleDriveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                .setApplicationName("Drive API Migration")
                .build()
            // The helper is created before Firebase sign-in, so it is already set even if the
            // Firebase step then fails.
            mDriveServiceHelper =  DriveServiceHelper(googleDriveService, activity)

            // The ID token is present only because initDriveData's options call requestIdToken.
            firebaseAuthWithGoogle(googleAccount.idToken)
        } catch (e: Exception) {
            googleLoginStateInterface?.loginFailure(e)
        }
    }
    private fun firebaseAuthWithGoogle(idToken : String?) {
        // Google Sign In was successful, authenticate with Firebase
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // mAuth is set by initDriveData. If it is still null, no login callback is ever made.
        mAuth?.signInWithCredential(credential)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "signInWithCredential:success")
                googleLoginStateInterface?.loginSuccess()
            } else {
                googleLoginStateInterface?.loginFailure(task.exception)
            }
        }
    }
    /**
     * Rebuilds the sign-in options and client each time it is called. The options ask for an ID
     * token, the email, and the Drive app-data scope.
     */
    private fun initDriveData(){
        // 구글 회원가입을 관리하기 위해 변수를 생성
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
            .build()
        // GoogleSignInAccount를 토대로 로그인을 시도할 수 있는 GoogleSignInClient 취득
        client = GoogleSignIn.getClient(activity, gso)

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
    }
    /**
     * Does nothing unless a client was already created on this instance. Otherwise it rebuilds the
     * client, signs out, and shows a toast for each outcome.
     */
    fun signOut(){
        if(client == null)
            return

        initDriveData()
        client?.signOut()?.addOnSuccessListener {
            BaseToast.show(activity,"성공!!!")
        }?.addOnFailureListener {
            BaseToast.show(activity,"t실패!!!")
        }
    }

    //계정 탈퇴
    fun accountWithdrawal(){
        // Looks up the backup folder by the drive_name string. An empty id goes straight to
        // revokeAccess; otherwise the folder is deleted first and access is revoked only after the
        // deletion succeeds. Any failure reports result(false, e).
        initDriveData()
        mDriveServiceHelper?.getFileId(activity.getString(R.string.drive_name))
            ?.addOnSuccessListener{ fileId ->
                if(TextUtils.isEmpty(fileId)){
                    revokeAccess()
                }else{
                    val task = mDriveServiceHelper?.removeFile(fileId)
                    task?.addOnSuccessListener {
                        revokeAccess()
                    }?.addOnFailureListener { e -> googleWithdrawalStateInterface?.result(false, e) }
                }
            }?.addOnFailureListener { e -> googleWithdrawalStateInterface?.result(false, e) }
    }

    //구글 연동 해제
    fun revokeAccess(){
        // Reports result(true, null) only when the revoke task succeeds. Inside accountWithdrawal
        // this check always passes, because initDriveData has just set client.
        if (client == null) {
            return
        }
        client?.revokeAccess()?.addOnSuccessListener {
            googleWithdrawalStateInterface?.result(true, null)
        }?.addOnFailureListener{ e ->
            googleWithdrawalStateInterface?.result(false, e)
        }
    }

    /**
     * The four upload flags are cleared at the start of upload, and each one is set by
     * uploadStateListener when its part finishes.
     */
    private var isDbUploadSuccess = false
    private var isPrefUploadSuccess = false
    private var isImageDiaryUploadSuccess = false
    private var isImagePuppyUploadSuccess = false

    private fun checkSuccessUpload(){
        // Called after every flag change, so whichever part finishes last triggers uploadSuccess.
        // If one part fails, its flag stays false and success is never reported for that run.
        if(isDbUploadSuccess && isPrefUploadSuccess && isImageDiaryUploadSuccess && isImagePuppyUploadSuccess){
            googleUploadStateInterface?.uploadSuccess()
        }
    }

    fun upload() {
        isDbUploadSuccess = false
        isPrefUploadSuccess = false
        isImageDiaryUploadSuccess = false
        isImagePuppyUploadSuccess = false

        // Any existing folder is removed before a new one is created, so each upload replaces the
        // previous backup. Each step's failure goes to uploadFailure, and because the parts run
        // independently, more than one failure can be reported per run.
        mDriveServiceHelper?.getFileId(activity.getString(R.string.drive_name))
            ?.addOnSuccessListener{ fileId ->
                if(TextUtils.isEmpty(fileId)){
                    mDriveServiceHelper?.createFolder()
                        ?.addOnSuccessListener { newFolderId ->
                            uploadAppData(newFolderId)
                        }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
                }else{
                    val task = mDriveServiceHelper?.removeFile(fileId)
                    task?.addOnSuccessListener {
                        mDriveServiceHelper?.createFolder()
                            ?.addOnSuccessListener { newFolderId ->
                                uploadAppData(newFolderId)
                            }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
                    }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
                }
            }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
    }

    private val uploadStateListener = object : UploadStateListener{
        override fun uploadState(state: UploadState?) {
            Log.d(TAG, "uploadState() state -> ${state?.name}")
            // Unknown or null states fall into the empty else branch and change nothing.
            when(state) {
                UploadState.SUCCESS_ROOM -> {
                    isDbUploadSuccess = true
                    checkSuccessUpload()
                }
                UploadState.SUCCESS_PREFERENCE -> {
                    isPrefUploadSuccess = true
                    checkSuccessUpload()
                }
                UploadState.SUCCESS_IMAGE_DIARY -> {
                    isImageDiaryUploadSuccess = true
                    checkSuccessUpload()
                }
                UploadState.SUCCESS_IMAGE_PUPPY -> {
                    isImagePuppyUploadSuccess = true
                    checkSuccessUpload()
                }
                else -> {}
            }
        }
    }
    private val onUploadFailureListener = OnFailureListener { e -> googleUploadStateInterface?.uploadFailure(e) }

    /**
     * The three parts start without waiting for one another and can finish in any order.
     * uploadImage counts as two parts: diary images and puppy image.
     */
    private fun uploadAppData(folderId : String){
        backupRoomToText(folderId)
        uploadPreference(folderId)
        uploadImage(folderId)
    }
    private fun backupRoomToText(folderId : String){
        var dbPath = activity.db.openHelper.writableDatabase.path
        // Strips the database file name to get its directory. For example,
        // ".../databases/denghi-db" becomes ".../databases/", so textFilePath is
        // ".../databases/denghi.txt".
        dbPath = dbPath!!.replace("denghi-db", "")
        val textFilePath : String = dbPath + DB_TEXT_FILE_NAME

        // Writes the Room database into DB_TEXT_FILE_NAME in that directory, then uploads that
        // file. If the backup itself fails, uploadFailure receives null because there is no
        // exception.
        Backup.Init()
            .database(activity.db)
            .path(dbPath)
            .fileName(DB_TEXT_FILE_NAME)
            .onWorkFinishListener { success: Boolean, _: String? ->
                if(success){
                    mDriveServiceHelper?.uploadTextFile(textFilePath, folderId)
                        ?.addOnSuccessListener {
                            uploadStateListener.uploadState(UploadState.SUCCESS_ROOM)
                        }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
                }else{
                    googleUploadStateInterface?.uploadFailure(null)
                }
            }
            .execute()
    }
    private fun uploadPreference(folderId : String){
        val preferenceMap = HashMap<String?, String?>()

        // The puppy id is turned into a string by concatenation, so both map values are strings.
        // savePreferenceData reads them back as strings.
        preferenceMap[PreferenceManager.KEY_SELECTED_PUPPY_ID] = "" + PreferenceManager.getInstance(activity).selectedPuppyId
        preferenceMap[PreferenceManager.KEY_SCREEN_PASSWORD] = PreferenceManager.getInstance(activity).screenPassword

        // The two preferences travel as one JSON object of string keys to string values.
        val preferenceDataString = Gson().toJson(preferenceMap)
        mDriveServiceHelper?.uploadPreferenceData(preferenceDataString, folderId)
            ?.addOnSuccessListener {
                uploadStateListener.uploadState(UploadState.SUCCESS_PREFERENCE)
            }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
    }

    /**
     * Holds the current position in the sequential diary-image upload. It is reset on each
     * uploadImage call.
     */
    var imageDiaryIndex = 0
    private fun uploadImage(folderId: String){
        imageDiaryIndex = 0
        val allDiaryList = activity.db.getDengHiInfoDao().getAllDiaryList()
        allDiaryList.observe(activity, object : Observer<List<DiaryInfoObject?>?>{
            override fun onChanged(diaryInfoList: List<DiaryInfoObject?>?) {
                // Removing the observer on the first emission makes this a one-time read, so later
                // database changes do not start another upload chain.
                allDiaryList.removeObserver(this)
                // A null or empty diary list counts as a finished diary-image part.
                if(diaryInfoList == null || diaryInfoList.isEmpty()){
                    uploadStateListener.uploadState(UploadState.SUCCESS_IMAGE_DIARY)
                }else{
                    uploadImageDiary(folderId, diaryInfoList)
                }
            }
        })

        val puppyId = PreferenceManager.getInstance(activity).selectedPuppyId
        val puppyInfoData = activity.db.getDengHiInfoDao().getPuppyInfo(puppyId)
        puppyInfoData.observe(activity, object : Observer<PuppyInfoObject?>{
            override fun onChanged(puppyInfo : PuppyInfoObject?) {
                puppyInfoData.removeObserver(this)
                // A missing puppy, or a puppy with an empty image path, still marks the
                // puppy-image part as done, so uploadSuccess is not blocked.
                if(puppyInfo == null){
                    uploadStateListener.uploadState(UploadState.SUCCESS_IMAGE_PUPPY)
                    return
                }

                val imagePath = puppyInfo.imagePath
                if(!TextUtils.isEmpty(imagePath)){
                    mDriveServiceHelper?.
                    uploadImage(folderId, Utility.getImagePath(activity, imagePath), Utility.getImageName(imagePath))
                        ?.addOnSuccessListener {
                            uploadStateListener.uploadState(UploadState.SUCCESS_IMAGE_PUPPY)
                        }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
                }else{
                    uploadStateListener.uploadState(UploadState.SUCCESS_IMAGE_PUPPY)
                }
            }
        })
    }
    // Uploads the diary images one after another, advancing imageDiaryIndex after each one.
    private fun uploadImageDiary(folderId: String, diaryInfoList : List<DiaryInfoObject?>){
        // Ends the chain once the index passes the last entry. For a list of 3 whose middle entry
        // has no image, the chain uploads index 0, skips index 1, uploads index 2, and then
        // reaches index 3. Because 3 <= 3, it reports SUCCESS_IMAGE_DIARY.
        if(diaryInfoList.size <= imageDiaryIndex){
            uploadStateListener.uploadState(UploadState.SUCCESS_IMAGE_DIARY)
        }else {
            // A null entry gives a null path and is skipped like an empty one.
            val image = diaryInfoList[imageDiaryIndex]?.imagePath
            if (!TextUtils.isEmpty(image)) {
                val imagePath = Utility.getImagePath(activity, image)
                val imageName = Utility.getImageName(image)

                // The next upload starts only after this one succeeds. A failure stops the chain,
                // so SUCCESS_IMAGE_DIARY is never sent.
                mDriveServiceHelper?.uploadImage(folderId, imagePath, imageName)?.addOnSuccessListener {
                    ++imageDiaryIndex
                    uploadImageDiary(folderId, diaryInfoList)
                }?.addOnFailureListener { e -> onUploadFailureListener.onFailure(e) }
            }else{
                ++imageDiaryIndex
                uploadImageDiary(folderId, diaryInfoList)
            }
        }
    }
    interface UploadStateListener{
        fun uploadState(state : UploadState?)
    }
    enum class UploadState{
        SUCCESS_PREFERENCE,
        SUCCESS_ROOM,
        SUCCESS_IMAGE_DIARY,
        SUCCESS_IMAGE_PUPPY
    }

    /**
     * There are three download flags, cleared by downloadAppData and set through
     * downloadStateListener.
     */
    private var isDbDownSucceed = false
    private var isPrefDownSucceed = false
    private var isImageDownSucceed = false

    private fun checkSuccessDownload(){
        // Saving starts only after the database id, the preference text and the images have all
        // arrived.
        if(isDbDownSucceed && isPrefDownSucceed && isImageDownSucceed){
            saveRoomData()
            savePreferenceData()
        }
    }
    /**
     * Both fields are filled by downloadAppData's callbacks and read later by saveRoomData and
     * savePreferenceData.
     */
    private var prefData : String? = ""
    private var downloadRoomFileId : String? = ""
    private val downloadStateListener = object : DownloadStateListener{
        override fun downloadState(state: DownloadState?) {
            Log.d(TAG, "downloadState() state -> ${state?.name}")
            when(state) {
                DownloadState.SUCCESS_ROOM -> {
                    isDbDownSucceed = true
                    checkSuccessDownload()
                }
                DownloadState.SUCCESS_PREFERENCE -> {
                    isPrefDownSucceed = true
                    checkSuccessDownload()
                }
                DownloadState.SUCCESS_IMAGE_ALL -> {
                    isImageDownSucceed = true
                    checkSuccessDownload()
                }
                else -> {}
            }
        }
    }
    /**
     * The three lookups run side by side. The Room step only records the file id; the file itself
     * is fetched later by saveRoomData.
     */
    fun downloadAppData(){
        isDbDownSucceed = false
        isPrefDownSucceed = false
        isImageDownSucceed = false

        //room
        mDriveServiceHelper?.getFileId(DriveServiceHelper.FILE_NAME_DATABASE)
            ?.addOnSuccessListener{ fileId ->
                downloadRoomFileId = fileId
                downloadStateListener.downloadState(DownloadState.SUCCESS_ROOM)
            }?.addOnFailureListener { e -> onDownloadFailureListener.onFailure(e) }

        //preference
        mDriveServiceHelper?.downloadPreferenceData()?.addOnSuccessListener { preferenceFile ->
            if (preferenceFile == null) {
                // A null preference result reports downloadFailure(null) and leaves
                // isPrefDownSucceed false, so nothing is saved.
                googleDownloadStateInterface?.downloadFailure(null)
                return@addOnSuccessListener
            }
            prefData = preferenceFile.second
            downloadStateListener.downloadState(DownloadState.SUCCESS_PREFERENCE)
        }?.addOnFailureListener { e -> onDownloadFailureListener.onFailure(e) }

        //image
        mDriveServiceHelper?.downloadImage(activity.cacheDir.path)?.addOnSuccessListener {
            downloadStateListener.downloadState(DownloadState.SUCCESS_IMAGE_ALL)
        }?.addOnFailureListener { e -> onDownloadFailureListener.onFailure(e) }
    }

    private fun saveRoomData(){
        // Uses the same directory derivation as backupRoomToText, and passes that directory to the
        // helper as the target.
        var dbPath = activity.db.openHelper.writableDatabase.path
        dbPath = dbPath!!.replace("denghi-db", "")

        mDriveServiceHelper?.downloadRoomFile(downloadRoomFileId, dbPath)?.addOnSuccessListener {
            // downloadSuccess is reported only here, after the database file download finishes.
            // savePreferenceData has already run by then, because it is called right after this
            // task is started.
            googleDownloadStateInterface?.downloadSuccess()
        }?.addOnFailureListener { e -> onDownloadFailureListener.onFailure(e) }
    }

    private fun savePreferenceData(){
        // prefData starts as an empty string and becomes null only if the downloaded pair's second
        // value is null.
        if (prefData == null) {
            Log.d(TAG, "savePreferenceData() called. preData == null")
            return
        }

        // Parses the JSON written by uploadPreference back into a string map.
        val prefMap : HashMap<String, String> = Gson().fromJson(prefData, object : TypeToken<HashMap<String, String?>>() {}.type)
        //puppy
        val puppyId = prefMap[PreferenceManager.KEY_SELECTED_PUPPY_ID]
        // Empty or missing values are skipped, so the existing preference stays unchanged. A
        // non-numeric puppy id would throw from toInt.
        if (!TextUtils.isEmpty(puppyId)) {
            PreferenceManager.getInstance(activity).selectedPuppyId = puppyId!!.toInt()
        }
        //screen password
        val screenPassword = prefMap[PreferenceManager.KEY_SCREEN_PASSWORD]
        if (!TextUtils.isEmpty(screenPassword)){
            PreferenceManager.getInstance(activity).screenPassword = screenPassword.toString()
        }
    }
    interface DownloadStateListener{
        fun downloadState(state : DownloadState?)
    }
    enum class DownloadState{
        SUCCESS_PREFERENCE,
        SUCCESS_ROOM,
        SUCCESS_IMAGE_ALL
    }
    private val onDownloadFailureListener = OnFailureListener { e -> googleDownloadStateInterface?.downloadFailure(e) }

    private fun removeAll(){
        // Only success is observed, and it is only logged; no listener is told.
        mDriveServiceHelper?.removeAllFile()?.addOnSuccessListener {
            Log.d(TAG, "success RemoveAll")
        }
    }

    private fun restoreTest(){
        // Reads back the text file at the path backupRoomToText writes to, and ignores the result.
        var dbPath = activity.db.openHelper.writableDatabase.path
        dbPath = dbPath!!.replace("denghi-db", "")
        Log.d(TAG, "dbPath : " + dbPath + DB_TEXT_FILE_NAME)
        Restore.Init()
            .database(activity.db)
            .backupFilePath(dbPath + DB_TEXT_FILE_NAME)
            .onWorkFinishListener { _: Boolean, _: String? -> }
            .execute()
    }
}
