/*
 * Shows one meme image, loaded from the static url, and lets the user save it to the gallery or
 * share it. When the static type is nonzero, it also fetches a horizontal strip of related images,
 * and tapping one replaces the main image. Save and share both render ivEmoji to a Bitmap at tap
 * time and then write that bitmap inside RxUtil's doBackground. Each reports its outcome in
 * accept. The results list is filled together with the adapter, so item positions index into it
 * directly.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.bean.MarketAdapter;
import flc.ast.databinding.ActivityEmojiDetailsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

public class EmojiDetailsActivity extends BaseAc<ActivityEmojiDetailsBinding> {
    /**
     * Read once in initView: 0 shows only the image, and any other value adds the fetched strip.
     * Callers set it before launching; being static, it keeps its value between launches.
     */
    public static int type;
    /**
     * Address that initView loads into ivEmoji with Glide; set by the caller before the activity
     * starts.
     */
    public static String url;

    /**
     * Created only when type is nonzero, and getEmojiDrawables needs it to exist before its
     * callback fires.
     */
    private MarketAdapter adapter;
    /**
     * Holds the last non-empty fetch result and is set in the same step as the adapter list, so a
     * tapped position maps to the same bean.
     */
    private List<StkResBean> results;

    /**
     * Writes a JPEG at quality 100 into a DCIM subfolder named after the package. Below Android 10
     * it writes the file directly and needs WRITE_EXTERNAL_STORAGE; from Android 10 on it inserts
     * a MediaStore row and streams into it. Every failure path leaves the emitted file null.
     */
    private void handleClickDownload() {
        showDialog(getString(R.string.saving));
        // The view is rendered before the background work starts, so the saved image is whatever
        // ivEmoji shows at the moment of the tap, including an image picked from the strip.
        final Bitmap source = ImageUtils.view2Bitmap(mDataBinding.ivEmoji);
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                File file = null;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The folder is named after the package.
                String dir = Utils.getApp().getPackageName();
                // JPEG gets the suffix "JPG", and any other format uses its enum name, so the name
                // looks like "<millis>_100.JPG".
                String suffix = Bitmap.CompressFormat.JPEG.equals(format)?"JPG":format.name();
                String displayName = System.currentTimeMillis() + "_100." + suffix;
                // VERSION_CODES.Q is API 29, the level where RELATIVE_PATH and IS_PENDING are
                // available.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    // Without the permission, nothing is written and null is emitted as the
                    // failure signal.
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.e("ImageUtils", "save to album need storage permission");
                        emitter.onNext(null);
                        return;
                    }
                    File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // Same DCIM/<package> location that the MediaStore branch sets through
                    // RELATIVE_PATH.
                    File destFile = new File(picDir, dir + "/" + displayName);
                    // Quality 100; the final false keeps the bitmap from being recycled.
                    if (ImageUtils.save(source, destFile, format, 100, false)) {
                        // Ask the media scanner to index the saved file.
                        if (destFile.exists()) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                            Utils.getApp().sendBroadcast(intent);
                        }
                        // Set only after a successful save, so a failed write leaves file null.
                        file = destFile;
                    }
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                    // Falls back to the internal content URI when external storage is not mounted.
                    Uri uri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dir);
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);
                    Uri imageUri = Utils.getApp().getContentResolver().insert(uri, values);
                    // If insert returns null, nothing is written and file stays null.
                    if (imageUri != null) {
                        OutputStream os = null;
                        try {
                            os = Utils.getApp().getContentResolver().openOutputStream(imageUri);
                            //noinspection DataFlowIssue
                            if (!source.compress(format, 100, os)) {
                                // Throwing sends control to the catch block, which removes the
                                // incomplete row.
                                throw new IOException("compress failed");
                            }
                            values.clear();
                            values.put(MediaStore.Images.Media.IS_PENDING, 0);
                            Utils.getApp().getContentResolver().update(imageUri, values, null, null);
                            file = UriUtils.uri2File(imageUri);
                        } catch (Exception e) {
                            // Deletes the inserted row so a failed write leaves no empty entry
                            // behind.
                            Utils.getApp().getContentResolver().delete(imageUri, null, null);
                            e.printStackTrace();
                        } finally {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                emitter.onNext(file);
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                // A null file shows the failure message; anything else shows the saved message.
                ToastUtils.showShort(file == null ? "保存失败" : "已保存");
            }
        });
    }

    /**
     * Ignores rapid repeat taps, saves a JPEG snapshot under an app path built from "avatar" and
     * the current time, and then opens the share flow for that path.
     */
    private void handleClickShare() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        showDialog(getString(R.string.handling));
        final Bitmap source = ImageUtils.view2Bitmap(mDataBinding.ivEmoji);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String path = FileUtil.generateFilePathByName("avatar", System.currentTimeMillis() + ".jpg");
                // The result of save is not checked; the path is emitted either way.
                ImageUtils.save(source, FileUtils.getFileByPath(path), Bitmap.CompressFormat.JPEG, 100, false);
                emitter.onNext(path);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                IntentUtil.shareImage(mContext, "", path);
            }
        });
    }

    /**
     * Requests the strip for a fixed tag endpoint with parameters built from 0 and 10. A failed or
     * empty response leaves results and the adapter unchanged.
     */
    public void getEmojiDrawables() {
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/lfo897wX4jI", StkResApi.createParamMap(0, 10), false, new ResultCallback() {


            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                // The cast happens before the success check, which is fine when obj is null; the
                // list is only used after success and a non-empty check.
                List<StkResBean> stkResBeans = (List<StkResBean>) obj;
                if (success) {
                    if (stkResBeans != null && stkResBeans.size() > 0) {
                        results = stkResBeans;
                        adapter.setList(stkResBeans);
                    }
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_emoji_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.container5);
        // Both branches load url the same way; type only decides whether the strip is built and
        // fetched.
        if (type == 0) {
            Glide.with(mContext).load(url).into(mDataBinding.ivEmoji);
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.textView.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(url).into(mDataBinding.ivEmoji);
            mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            adapter = new MarketAdapter();
            mDataBinding.rvList.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            // Called after the adapter exists, because the callback writes into it.
            getEmojiDrawables();
        }

        mDataBinding.ivFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both buttons are dispatched by view id in onClickCallback.
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Ids other than save and share fall through and do nothing.
        switch (view.getId()){
            case R.id.iv_save:
                handleClickDownload();
                break;
            case R.id.iv_share:
                handleClickShare();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the main image changes; a later save or share captures this new image because both
        // snapshot the view.
        Glide.with(mContext).load(results.get(position).getThumbUrl()).into(mDataBinding.ivEmoji);
    }

    /**
     * Whether the status bar text is drawn dark.
     *
     * @return Always true.
     */
    @Override
    public boolean isStatusBarTextDark() {
        return true;
    }
}
