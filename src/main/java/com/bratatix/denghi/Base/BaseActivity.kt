/*
 * Supplies shared behaviour for the activities that extend it. onCreate fetches the shared Room
 * database into db and builds a spinner dialog, which showProgress and dismissProgress then show
 * and hide. showAlbum asks for storage read permission and, once it is granted, opens the image
 * picker with request code PICK_FROM_ALBUM. The subclass's onActivityResult then receives the
 * chosen Uri and can pass it to copyAlbumImage to get a cache-file URI string. db and
 * mProgressDialog are lateinit, so subclasses must call super.onCreate before they use them or the
 * progress methods.
 */
package com.bratatix.denghi.Base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.LoadingDialog

import java.io.File

open class BaseActivity : AppCompatActivity() {

    /* Context & Value */
    protected val TAG = this.javaClass.simpleName
    /**
     * Set in onCreate from the process-wide singleton, so every subclass shares one database
     * instance.
     */
    lateinit var db : DengHiRoomDatabase

    /* View */
    lateinit var mProgressDialog : Dialog
    private val mLoadingDialog = LoadingDialog()

    companion object {
        const val EXTRA_ACTIVITY_INFO = "EXTRA_ACTIVITY_INFO"
        // Request code that onActivityResult receives for the picker started in showAlbum.
        const val PICK_FROM_ALBUM = 0
    }

    /**
     * @Class : BaseActivity
     * @comment
     *
     * 이미지를 가져올때의 권한을 체크한다.
     *
     */
    fun showAlbum(denyTextId : Int) {

        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {

                    // ACTION_PICK으로 앨범에서 이미지를 선택한다.
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    intent.type = "vnd.android.cursor.dir/image"
                    startActivityForResult(intent, PICK_FROM_ALBUM)

                }
                // Denial starts nothing here; the user only gets the message given by denyTextId.
                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                }

            })
            .setDeniedMessage(denyTextId)
            .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .check()
    }

    /**
     * @Class : BaseActivity
     * @comment
     *
     * 앨범에서 선택한 이미지를 캐시 디렉토리에 복사하고 복사한 파일의 URI를 돌려준다.
     *
     */
    fun copyAlbumImage(uri: Uri): String {
        // The millisecond timestamp gives each copy a new name, for example
        // image_1700000000000.jpg.
        val file = File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
        // Throws NullPointerException if the resolver cannot open the Uri; use closes both streams
        // even when copying fails.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        // Returns a file-scheme URI string pointing into the app cache, not the original content
        // Uri.
        return Uri.fromFile(file).toString()
    }

    /**
     * @Class : BaseActivity
     * @comment
     *
     * ProgressDialog를 초기화한다.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DengHiRoomDatabase.getAppDatabase(this)

        // A ProgressBar sized to wrap its content is the dialog's only content, styled by
        // LoadingDialog.
        mProgressDialog = Dialog(this, R.style.LoadingDialog)
        mProgressDialog.addContentView(ProgressBar(this), LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * @Class : BaseActivity
     * @comment
     *
     * 프로그래스 바를 출력한다.
     *
     */
    fun showProgress() {
        // The isShowing check keeps repeated calls from showing the dialog again; calling this
        // before onCreate throws because the field is still unset.
        if (!mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    /**
     * @Class : BaseActivity
     * @comment
     *
     * 프로그래스 바를 숨긴다.
     *
     */
    fun dismissProgress(){
        if(mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

}
