/*
 * Backs up and restores the app's Room database file, a user-info text blob and image files in the
 * Drive app-data space through a Drive client. Each Task method queues its Drive calls on one
 * single-thread executor, so work runs off the caller's thread, one task at a time, in the order
 * it was submitted. When Drive reports a user-recoverable auth error, most methods launch the
 * consent screen from the stored activity with GoogleDriveUtil.REQUEST_AUTHORIZATION, and its
 * result returns to that activity's onActivityResult. Uploads take a parent folder id from the
 * caller, while lookups and downloads find files by the fixed names declared here.
 */
package com.bratatix.denghi.Activity;

import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.bratatix.denghi.R;
import com.bratatix.denghi.Util.GoogleDriveUtil;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHelper {
    /**
     * One shared worker thread: tasks submitted back to back, such as removeAllFile followed by an
     * upload, run strictly in that order, and a slow Drive call delays every later task.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    private final Drive mDriveService;
    /**
     * Used both for string resources and for starting the auth consent screen, so it is held for
     * as long as the helper lives.
     */
    private AppCompatActivity mActivity;

    /**
     * uploadTextFile, uploadPreferenceData and downloadPreferenceData write and find the two
     * backup files by these names, and downloadImage skips any file carrying either one.
     */
    public static final String FILE_NAME_DATABASE       = "denghi-db";
    public static final String FILE_NAME_PREFERENCE_USER_INFO      = "userInfo";

    private String TAG = "DriveServiceHelper";
    public DriveServiceHelper(Drive driveService, AppCompatActivity activity) {
        mDriveService = driveService;
        mActivity     = activity;
    }

    /**
     * フォルダを作成する.
     *
     */
    public Task<String> createFolder() {

        // Creates a folder named by the drive_name string inside appDataFolder and resolves with
        // its id; setFields("id") limits the response to that field. On a recoverable auth error
        // the consent screen is started and the task still completes, with the unset id of the
        // empty File from the next statement instead of failing.
        return Tasks.call(mExecutor, () -> {

            File metadata = new File()
                    .setName(mActivity.getString(R.string.drive_name))
                    .setMimeType("application/vnd.google-apps.folder")
                    .setParents(Collections.singletonList("appDataFolder"));

            File googleFile = new File();
            try {
                googleFile = mDriveService.files().create(metadata).setFields("id").execute();
            } catch (UserRecoverableAuthIOException e) {
                mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            return googleFile.getId();
        });
    }

    /**
     * ファイルIDを取得する.
     *
     */
    public Task<String> getFileId(String fileName) {
        return Tasks.call(mExecutor, () -> {
            // Escape backslashes and single quotes for the Drive query string
            String escapedName = fileName == null ? null
                    : fileName.replace("\\", "\\\\").replace("'", "\\'");
            // Drive list results are paged, so the loop follows nextPageToken until it is null,
            // returning the id of the first file whose name matches exactly, or null when no page
            // has one.
            String pageToken = null;
            do {
                try {
                    FileList result = mDriveService.files().list()
                            .setQ("name = '" + escapedName + "'")
                            .setSpaces("appDataFolder")
                            .setPageToken(pageToken)
                            .execute();
                    // A null or empty file list on one page is only logged; paging still continues
                    // from that page's token.
                    if (result.getFiles()!=null && result.getFiles().size()>=1){
                        Log.d(TAG, fileName + "  is Not Null");
                        for (File file : result.getFiles()) {
                            if (file.getName().equals(fileName)){
                                Log.d(TAG, "  file.getId()" + file.getId());
                                return file.getId();
                            }
                        }
                    } else {
                        Log.d(TAG, fileName + " is Null");
                    }
                    pageToken = result.getNextPageToken();
                } catch (UserRecoverableAuthIOException e) {
                    mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            } while (pageToken != null);
            return null;
        });
    }

    /**
     * Db file 更新
     *
     */
    public Task<String> uploadTextFile(String path,String folderId) {
        // Uploads the local file at path as a new Drive file always named FILE_NAME_DATABASE under
        // folderId. Each call creates another file rather than overwriting, so several files with
        // that name can coexist, and getFileId returns whichever one Drive lists first. A
        // recoverable auth error resolves with an unset id, as in createFolder.
        return Tasks.call(mExecutor, () -> {

            File metadata = new File()
                    .setParents(Collections.singletonList(folderId))
                    .setName(FILE_NAME_DATABASE)
                    .setMimeType("text/plain");

            java.io.File filePath = new java.io.File(path);
            FileContent mediaContent = new FileContent("", filePath);

            File googleFile = new File();
            try {
                googleFile = mDriveService.files().create(metadata, mediaContent).execute();
                Log.d(TAG,"uploadRoomDB() -> Filename: " + googleFile.getName() + "File ID: " + googleFile.getId());
            } catch (UserRecoverableAuthIOException e) {
                mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
            }catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            return googleFile.getId();
        });
    }

    /**
    * ファイル削除
    *
    */
    public Task<String> removeFile(String folderId) {
        // Permanently deletes the Drive item with the given id, since files().delete skips the
        // trash. The value the task resolves with comes from the empty local File, so it carries
        // no id. Auth errors are rethrown and fail the task.
        return Tasks.call(mExecutor, () -> {
            File googleFile = new File();
            try {
                Log.d(TAG,"removeFile() -> Filename: " + googleFile.getName() + "File ID: " + googleFile.getId());
                mDriveService.files().delete(folderId).execute();
            } catch (UserRecoverableAuthIOException e) {
                mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
                throw e;
            }catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            return googleFile.getId();
        });
    }

    /**
     * Replaces the local copy: deleteFile first removes any existing DB_TEXT_FILE_NAME inside the
     * directory path, then the Drive content is streamed into path + DB_TEXT_FILE_NAME. Because
     * the name is appended with no separator, the two steps refer to the same file only when path
     * ends with one. Try-with-resources closes the stream even when the download throws. The task
     * always resolves with null, and a recoverable auth error ends quietly once the consent screen
     * is started.
     */
    public Task<File> downloadRoomFile(String fileId, String path) {
        return Tasks.call(mExecutor, () -> {
            try{
                deleteFile(path,GoogleDriveUtil.DB_TEXT_FILE_NAME);
                try (OutputStream outputStream = new FileOutputStream(path + GoogleDriveUtil.DB_TEXT_FILE_NAME)) {
                    mDriveService.files().get(fileId).executeMediaAndDownloadTo(outputStream);
                }
            } catch (UserRecoverableAuthIOException e) {
                mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            return null;
        });
    }

    /**
     * ユーザー情報 ファイル作成
     *
     */
    public Task<String> uploadPreferenceData(String userInfo, String folderId) {
        // Creates a new text file named FILE_NAME_PREFERENCE_USER_INFO under folderId whose body
        // is the userInfo string, and resolves with its id.
        return Tasks.call(mExecutor, () -> {

            File metadata = new File()
                    .setParents(Collections.singletonList(folderId))
                    .setMimeType("text/plain")
                    .setName(FILE_NAME_PREFERENCE_USER_INFO);

            ByteArrayContent mediaContent = ByteArrayContent.fromString("text/plain",userInfo);

            File googleFile = new File();
            try {
                googleFile = mDriveService.files().create(metadata, mediaContent).execute();
                Log.d(TAG,"uploadPreferenceData() -> Filename: " + googleFile.getName() + "File ID: " + googleFile.getId());
            } catch (UserRecoverableAuthIOException e) {
                mActivity.startActivityForResult(e.getIntent(), GoogleDriveUtil.REQUEST_AUTHORIZATION);
            }catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            return googleFile.getId();
        });
    }

    /**
     * Deletes each entry directly inside the directory path whose name equals selectFile exactly,
     * and does nothing when path is not a directory. It runs on the caller's thread, not the
     * executor, and the result of delete() is ignored.
     */
    public void deleteFile(String path,String selectFile){
        java.io.File file = new java.io.File(path);
        String[] myFiles;
        if (file.isDirectory()) {
            myFiles = file.list();
            for (int i = 0; i < myFiles.length; i++) {
                if (myFiles[i].equals(selectFile)) {
                    Log.d(TAG,"delete db");
                    new java.io.File(file, myFiles[i]).delete();
                }
            }
        }
    }

    /**
     * Reads only the first page, at most 10 files, matching FILE_NAME_PREFERENCE_USER_INFO in
     * appDataFolder, and returns the first exact match as a (name, content) pair, or null when
     * there is none. Auth errors are not caught here, so they fail the task.
     */
    public Task<Pair<String, String>> downloadPreferenceData() {
        return Tasks.call(mExecutor, () -> {
            InputStream is;
            FileList files = mDriveService.files().list()
                    .setQ("name = '" + FILE_NAME_PREFERENCE_USER_INFO + "'")
                    .setSpaces("appDataFolder")
                    .setPageSize(10)
                    .execute();
            if (files.getFiles()!=null && files.getFiles().size()>=1) {
                Log.d(TAG,"file is Not Null");
                for (File file: files.getFiles()) {
                    if (file.getName().equals(FILE_NAME_PREFERENCE_USER_INFO)){
                        // A separate metadata request supplies the name returned as the pair's
                        // first element.
                        File fileMetadata = mDriveService.files().get(file.getId()).execute();
                        String fileName = fileMetadata.getName();
                        is = mDriveService.files().get(file.getId()).executeMediaAsInputStream();
                        try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                            StringBuilder jsonString = new StringBuilder();
                            String line;
                            // readLine strips line terminators, so line breaks are lost: a body
                            // with the two lines a and b comes back as ab.
                            while ((line = br.readLine()) != null) {
                                jsonString.append(line);
                            }

                            String fileContent = jsonString.toString();
                            Log.d(TAG,"downloadPreferenceData() -> Filename: " + file.getName() + "File ID: " + file.getId());
                            return Pair.create(fileName, fileContent);
                        }
                    }
                }
            } else {
                Log.d(TAG,"file is Null");
            }
            return null;
        });
    }

    //사진 업로드
    public Task<String> uploadImage(String folderId, String imagePath, String imageName) {
        // Uploads the image at imagePath as a JPEG named imageName under folderId and resolves
        // with the new id. Any failure, including an auth error, propagates and fails the task.
        return Tasks.call(mExecutor, () -> {

            File metadata = new File()
                    .setParents(Collections.singletonList(folderId))
                    .setName(imageName);

            java.io.File filePath = new java.io.File(imagePath);
            FileContent mediaContent = new FileContent("image/jpeg", filePath);
            File myFile = mDriveService.files().create(metadata, mediaContent)
                    .setFields("id")
                    .execute();
            System.out.println("File ID: " + myFile.getId());
            return myFile.getId();
        });
    }

    //사진 다운로드
    public Task<String> downloadImage(String localImagePath) {
        // Walks every page of appDataFolder, 10 files at a time. Each file whose name is not the
        // database, user-info or folder name is downloaded to localImagePath/name, overwriting a
        // local file of that name. The task resolves with null.
        return Tasks.call(mExecutor, () -> {
            try {
                String pageToken = null;
                do {
                    FileList result = mDriveService.files().list()
                            .setSpaces("appDataFolder")
                            .setFields("nextPageToken, files(id, name, createdTime)")
                            .setPageSize(10)
                            .setPageToken(pageToken)
                            .execute();
                    if (result.getFiles().size() == 0) {
                        Log.e(TAG, "No DB file exists in Drive");
                    }
                    for (File file : result.getFiles()) {
                        System.out.printf("Found file: %s (%s) %s\n", file.getName(), file.getId(), file.getCreatedTime());
                        if (!file.getName().equals(FILE_NAME_DATABASE) && !file.getName().equals(FILE_NAME_PREFERENCE_USER_INFO) && !file.getName().equals(mActivity.getString(R.string.drive_name))) {
                            Log.d(TAG, "imageFile " + file.getName());
                            try (OutputStream outputStream = new FileOutputStream(localImagePath + "/" + file.getName())) {
                                mDriveService.files().get(file.getId()).executeMediaAndDownloadTo(outputStream);
                            }
                        }
                    }
                    pageToken = result.getNextPageToken();
                } while (pageToken != null);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            return null;
        });
    }

    public Task<String> removeAllFile() {
        // Deletes every non-trashed direct child of appDataFolder, page by page. A failing delete
        // stops the loop and fails the task, and files not yet reached stay in place.
        return Tasks.call(mExecutor, () -> {
            String pageToken = null;
            do {
                FileList result = mDriveService.files().list()
                        .setQ("'appDataFolder' in parents and trashed = false")
                        .setSpaces("appDataFolder")
                        .setPageToken(pageToken)
                        .execute();
                for (File file : result.getFiles()) {
                    mDriveService.files().delete(file.getId()).execute();
                }
                pageToken = result.getNextPageToken();
            } while (pageToken != null);

            return null;
        });
    }
}
