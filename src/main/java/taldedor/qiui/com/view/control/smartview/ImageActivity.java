/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, and saves
 * the visible image to the device. onCreate collects the non-empty path extras into imagePaths,
 * builds one ImageFragment per path for the ViewPager, and keeps currentPosition in step with the
 * selected page. Tapping the second icon checks storage permission. downloadImage then fetches the
 * URL at currentPosition as a bitmap and, through PermissionUtils, writes it as a PNG under the
 * public DCIM folder. Any exception during setup is logged and closes the screen.
 */
package taldedor.qiui.com.view.control.smartview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import app.binding.ActivityImageBinding;

import com.zhy.http.okhttp.callback.BitmapCallback;

import taldedor.qiui.com.R;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.gift.ImageFragment;

import com.zhy.http.okhttp.OkHttpUtils;

import app.pager.FragmentListPagerAdapter;

import permission.PermissionUtils;

import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ImageActivity extends ToyActivityBase {

    public final String tag = "ImageActivity ";

    /**
     * Index-aligned with imagePaths; both lists are filled once in onCreate and not changed
     * afterwards.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> imagePaths = new ArrayList<>();

    /**
     * Zero-based index of the page on screen; downloadImage and the save log read it to pick the
     * URL.
     */
    public int currentPosition;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            ActivityImageBinding bind = (ActivityImageBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_image);
            bind.setLifecycleOwner(this);
            StatusBarHelper.create(this).apply();
            Intent intent = getIntent();
            // Number of "path" extras to probe, path0 up to path(size-1); without the extra, nine
            // are tried.
            int pathCount = intent.getIntExtra("size", 9);
            // "position" arrives as a string; a missing or non-numeric value throws, and the catch
            // below closes the screen. It indexes the extras, so the start page counts only the
            // images kept before it.
            int requestedPosition = Integer.parseInt(intent.getStringExtra("position"));
            int startPage = 0;
            for(int i=0; i<pathCount; i++){
                String curPath = intent.getStringExtra("path"+i);
                // Null or empty extras are dropped, so the pager holds only real paths.
                if(curPath != null && curPath.length() > 0) {
                    imagePaths.add(curPath);
                    if(i < requestedPosition) startPage++;
                }
            }
            // Keeps the start page inside the list, with 0 when it is empty. Example: path0="a",
            // path1 empty, path2="c", position "2" keeps a and c and counts only a, so the page is
            // 1; with position "5" the count of 2 is clamped to 1.
            startPage = Math.min(startPage, Math.max(0, imagePaths.size()-1));
            for(int j=0; j<imagePaths.size(); j++){
                ImageFragment imageFragment = new ImageFragment(imagePaths.get(j));
                fragments.add(imageFragment);
            }

            FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            bind.viewPager.setAdapter(adapter);
            bind.viewPager.setCurrentItem(startPage);
            currentPosition = startPage;
            // Keeps every page's fragment alive instead of recreating neighbours as the user
            // swipes.
            bind.viewPager.setOffscreenPageLimit(imagePaths.size());
            // The counter is one-based: page index 0 shows as 1 of N.
            bind.firstText.setText(String.valueOf(startPage+1));
            bind.secondText.setText(String.valueOf(fragments.size()));

            bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Stored so that a later download targets the page on screen.
                    currentPosition = position;
                    bind.firstText.setText(String.valueOf(currentPosition+1));
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            bind.firstIcon.setOnClickListener((view)->closeActivity(view));
            bind.secondIcon.setOnClickListener((view)->requestStoragePermission(view));

        } catch (Exception e){
            LogUtil.logError(tag+"页面报错："+e);
            finish();
        }
    }

    /**
     * 权限申请
     */
    public static final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1) { // 刚刚发起申请存储权限的意图
            // The download starts without reading grantResults; its save step goes through
            // PermissionUtils again.
            downloadImage();
        }
    }
    private void closeActivity(View v){
        finish();
    }

    private void requestStoragePermission(View v){
        // Only the write permission is checked. When it is missing, read and write are both
        // requested with code 1, and the download resumes in onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        } else {
            downloadImage();
        }
    }

    public void downloadImage(){
        // Fetches the URL of the page shown at tap time; the bitmap arrives asynchronously in
        // onResponse, or the failure in onError.
        OkHttpUtils.get().url(imagePaths.get(currentPosition)).build().execute(new BitmapCallback() {
            @Override
            public void onResponse(Bitmap bitmap, int id) {
                try {
                    PermissionUtils permissionUtils = new PermissionUtils();
                    // The callback's path argument is ignored; saveBitmap picks its own file name.
                    permissionUtils.setValueCallback((path)-> saveBitmap(bitmap, path));
                    // Without permission, a dialog is shown first and the request is made only
                    // after it is dismissed; otherwise the request is made at once. In both cases
                    // the value callback performs the save.
                    if (!PermissionUtils.hasPermissions(ImageActivity.this, 3)) {
                        permissionUtils.showPermissionDialog(ImageActivity.this, getString(R.string.request_storage_permission));
                        permissionUtils.setDismissCallback(()->requestPermissionAgain(permissionUtils));
                    } else {
                        permissionUtils.requestPermissions(ImageActivity.this, 3);
                    }
                } catch (Exception e){
                    LogUtil.logError("权限获取:"+e);
                }

            }

            private void saveBitmap(Bitmap bitmap, String path){

                try {
                    // Named by the current time in milliseconds, so saving the same image twice
                    // creates separate files.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".PNG");
                    // try-with-resources closes the stream before the media scan is announced; PNG
                    // is lossless, so the quality of 100 has no effect.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    }

                    // 通知媒体库扫描新保存的图片，使其显示在相册中
                    ImageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                    // currentPosition is read again here, so if the user swiped during the
                    // download, the logged URL can differ from the saved image.
                    LogUtil.logError(tag+"储存地址："+file.getPath()+"  图片下载成功："+imagePaths.get(currentPosition));

                    ToastUtil.showToastCenter(getString(R.string.download_success));
                } catch (Exception e){
                    // Write failures are only logged; no toast is shown.
                    LogUtil.logError("第一层权限获取:"+e);
                }
            }

            private void requestPermissionAgain(PermissionUtils permissionUtils){
                permissionUtils.requestPermissions(ImageActivity.this, 3);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Download errors are only logged; the user sees no message.
                LogUtil.logError(tag+"图片下载失败"+e.getMessage());
            }
        });
    }
}
