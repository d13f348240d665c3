/*
 * Shows a user's photo album as a paged list, lets the owner pick images and upload them to object
 * storage, and offers a menu to view or delete a photo that has passed review. fetchData, the base
 * class hook overridden at the end, builds the list and loading dialog, wires load-more,
 * subscribes to three view-model streams and requests page 1. Each album response is appended to
 * photoList, and the delete and save responses both call reloadPhotos, which starts again from
 * page 1. Picked images upload in parallel: each success adds its storage key to uploadedUrls, and
 * the success that brings the count to uploadTotal dismisses the dialog and posts the whole batch
 * to the save endpoint.
 */
package app.profile;

import adapter.AlbumAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.SaveUserPhotoBean;
import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.binding.FgPersonal02Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;

import app.model.Payload;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import permission.PermissionUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.community.PersonalAlbumViewModel;

import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;

public class PhotoAlbumFragment extends LazyFragment {

    /**
     * Owner of the album. It is compared with the logged-in id to decide whether the add button
     * appears, and it is saved in onSaveInstanceState and restored in onCreateView when the
     * fragment is recreated.
     */
    public String userId;
    public PersonalAlbumViewModel viewModel;
    public AlbumAdapter photoAdapter;
    /**
     * Refresh layout passed to the view model with every page request; it stays null until the
     * first load-more, so the first request passes null.
     */
    public RefreshLayout loaderCallback;
    public FgPersonal02Binding binding;
    /**
     * 1-based page to request; onLoadMore increments it before requesting, reloadPhotos resets it,
     * and handlePhotoPage treats 1 as a full refresh.
     */
    public int pageNum = 1;

    /**
     * Backing list handed to the adapter; it is final and only appended to or cleared, each change
     * followed by a notify call on the adapter.
     */
    public final List<QueryUserPhotoDetailsModel.DataBean.ListBean> photoList = new ArrayList<>();
    /**
     * Storage keys of the current upload batch. It is cleared when a new pick starts and written
     * under its own lock from the upload callbacks.
     */
    public final List<String> uploadedUrls = new ArrayList<>();
    /**
     * Created in initRecyclerView; shown when the picker returns and dismissed on the last
     * success, on any failure, or at once when no usable path was picked.
     */
    public Dialog uploadDialog;
    /**
     * Set to the number of picked items with a usable path, so for 3 such items the save runs on
     * the third success.
     */
    public int uploadTotal = 0;

    /**
     * The no-argument form passes an empty id; when the system recreates the fragment with it,
     * onCreateView restores the real id from the saved state.
     */
    public PhotoAlbumFragment(String userId) {
        this.userId = userId;
    }

    public PhotoAlbumFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "userId" must match the one read back in onCreateView.
        outState.putString("userId", userId);
    }

    /**
     * 相册数据请求
     */
    public void requestPhotoPage() {
        // Page size is fixed at 20; the result is not returned but arrives on the album LiveData
        // and is handled in handlePhotoPage.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        viewModel.fetchUserAlbum(getActivity(), prefs.getBaseUrl() + "/feign/userPhoto/queryUserPhotoDetails", params, loaderCallback);
    }

    /**
     * 重新加载相册数据
     */
    public void reloadPhotos() {
        // Clearing and notifying before the request keeps old rows off screen, and pageNum 1 makes
        // handlePhotoPage refresh the whole list.
        pageNum = 1;
        photoList.clear();
        photoAdapter.notifyDataSetChanged();
        requestPhotoPage();
    }

    /**
     * 选择照片并上传
     * @param photo   单个图片数据
     * @param pos     图片数据 外部下标
     * @param picPos  图片集合 内部下标
     */
    private void onPhotoLongClick(View v, QueryUserPhotoDetailsModel.DataBean.ListBean photo, int pos, int picPos) {
        // Ignores all its arguments and starts the same pick-and-upload flow as the add button.
        pickAndUploadPhotos();
    }

    /**
     * 添加按钮点击
     */
    private void onAddButtonClick(View v) {
        pickAndUploadPhotos();
    }

    /**
     * 查看照片
     * @param photo   单个图片数据
     * @param pos     图片数据 外部下标
     * @param picPos  图片集合 内部下标
     */
    private void onPhotoItemClick(View view, QueryUserPhotoDetailsModel.DataBean.ListBean photo, int pos, int picPos) {

        // 判断照片的审核状态
        if (photoList.get(pos).getPhotoImagesUrl().get(picPos).getStatus() != null &&
                photoList.get(pos).getPhotoImagesUrl().get(picPos).getStatus().equals("1")) {
            // Only status "1" opens the menu; a null or any other status shows the review toast.
            // The status is read through pos and picPos in photoList, while photo is only passed
            // on.
            showPhotoMenu(photo, pos, picPos);
        } else {
            ToastUtil.showToastCenter(getString(R.string.photo_verification));
        }
    }

    /**
     * 弹出照片菜单
     */
    public void showPhotoMenu(QueryUserPhotoDetailsModel.DataBean.ListBean photo, int pos, int picPos) {
        // Inflating the menu and building the dialog need the activity, so a detached fragment
        // returns without showing anything.
        if(getActivity() == null)return;

        View userInfoPopup = View.inflate(getActivity(), R.layout.pop_choose_photo, null);
        // The three listeners capture this dialog, and each action dismisses it itself.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(userInfoPopup)
                .create();
        userInfoPopup.findViewById(R.id.tv_lookup_photo).setOnClickListener( v ->
                openImageViewer(photo, picPos, dialog, v)
        );
        userInfoPopup.findViewById(R.id.tv_delete_photo).setOnClickListener( v ->
                deletePhotoAndDismiss(pos, picPos, dialog, v)
        );
        userInfoPopup.findViewById(R.id.tv_cancel).setOnClickListener( v ->
                        dismissDialog(dialog, v)
        );

        // 弹窗在底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * 上传照片
     * @param imgUrl 本地图片地址
     */
    public void uploadPhoto(String imgUrl) {
        // A new client is built per image, with a credential provider that asks the backend
        // signing endpoint for access, so several calls can upload at once.
        if(getActivity() == null)return;
        // 1. 获取多媒体sign
        OssStsProvider provider = new OssStsProvider(prefs.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        OSS oss = new OSSClient(getActivity(), "https://oss-cn-shenzhen.aliyuncs.com", provider);

        // The key is "image/", a token built from the logged-in user's id, and ".png", whatever
        // the picked file's format; this relative key, not a full URL, is what savePhotoList
        // sends.
        final String uniqueId = CommonUtils.generateToken(prefs.getUserId());
        final String uploadFilePath = "image/" + uniqueId + ".png";
        LogUtil.logError("路径：" + uploadFilePath);

        // 2. 执行上传
        PutObjectRequest put = new PutObjectRequest("qiui-cn", uploadFilePath, imgUrl);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.logError("上传成功");
                // 添加上传完成的图片地址
                boolean allDone;
                // Add and size check share one lock so that, among parallel successes, only the
                // one that completes the batch sees the count equal uploadTotal.
                synchronized (uploadedUrls) {
                    uploadedUrls.add(uploadFilePath);
                    // 判断是否图片全部上传完成
                    allDone = uploadedUrls.size() == uploadTotal;
                }
                // With uploadTotal 3, the first two successes only add their keys and the third
                // dismisses the dialog and saves all three.
                if (allDone) {
                    // 关闭对话框
                    if (uploadDialog != null) {
                        uploadDialog.dismiss();
                    }
                    // 保存照片列表
                    savePhotoList();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 关闭对话框
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                if (clientException != null) {
                    LogUtil.logError("上传异常-->" + clientException);
                }
            }
        });
    }

    /**
     * 初始化ViewModel
     */
    public void observeViewModel() {
        // The fragment itself, not its view, owns these observers. A delete result and a save
        // result both end in a reload from page 1.
        viewModel.getPhotoDetailsData().observe(this, this::handlePhotoPage);
        viewModel.getDeleteAlbumLiveData().observe(this, this::onPhotoDeleted);
        viewModel.getUploadLiveData().observe(this, this::onPhotoSaved);
    }

    /**
     * 初始化相册视图
     */
    public void initRecyclerView() {
        // 更新中对话框
        uploadDialog = app.util.DialogUtil.createLoadingDialog(getContext());

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter receives the same photoList instance that handlePhotoPage and reloadPhotos
        // later change in place.
        photoAdapter = new AlbumAdapter(getActivity(), photoList, prefs, userId);
        binding.recyclerView.setAdapter(photoAdapter);

        // 点击事件
        photoAdapter.setPhotoClickListener(this::onPhotoItemClick);
        // The adapter's add listener goes to onPhotoLongClick, which opens the picker.
        photoAdapter.setAddClickListener(this::onPhotoLongClick);
        // 添加按钮，仅自己的相册显示
        try{
            // Only when the logged-in id equals userId does the add button appear and get its
            // listener; an exception here is logged and leaves the button as the layout set it.
            if (prefs.getUserId().equals(userId)) {
                binding.addButton.setVisibility(View.VISIBLE);
                binding.addButton.setOnClickListener(this::onAddButtonClick);
            } else {
                binding.addButton.setVisibility(View.GONE);
            }
        } catch (Exception e){
            LogUtil.logError("没有数据的时候 判断是否为自己的相册 错误：" + e);
        }

        // Scroll events larger than 50 in one callback post hide or show events over the event
        // bus; at the top, offset 0, show is posted regardless of dy. For dy 60 at offset 0, hide
        // is posted and then show.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // dy>50 向下滑/上拉，隐藏按钮
                if (dy > 50) {
                    EventBus.getDefault().post(new Payload("PersonalCenterHideButton"));
                }
                // dy<-50 向上滑/下拉，显示按钮
                if (dy < -50 || verticalOffset == 0) {
                    EventBus.getDefault().post(new Payload("PersonalCenterShowButton"));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 查看大图
     */
    private void openImageViewer(QueryUserPhotoDetailsModel.DataBean.ListBean photo, int pos, AlertDialog dialog, View v) {
        // 跳转至图片预览
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        // The viewer gets one extra per image, path0 up to path(n-1), each prefixed with the image
        // host; here pos is the picPos passed from showPhotoMenu.
        for (int i = 0; i < photo.getPhotoImagesUrl().size(); i++) {
            intent.putExtra("path" + i, prefs.getImageHost() + photo.getPhotoImagesUrl().get(i).getPhotoImgUrl());
        }
        // The position goes as a string while size goes as an int.
        intent.putExtra("position", String.valueOf(pos));
        intent.putExtra("size", photo.getPhotoImagesUrl().size());
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * 删除照片并关闭菜单
     */
    private void deletePhotoAndDismiss(int pos, int picPos, AlertDialog dialog, View v) {
        // 删除图片操作
        deletePhoto(pos, picPos);
        // The deletion result comes later on the delete LiveData; the menu closes right away.
        dialog.dismiss();
    }

    /**
     * 关闭菜单
     * @param dialog 弹窗
     * @param v 相关view
     */
    public static void dismissDialog(AlertDialog dialog,  View v) {
        // The view argument is unused; it exists so the method fits the click-listener shape.
        dialog.dismiss();
    }

    /**
     * 删除照片
     */
    public void deletePhoto(int pos, int picPos) {
        // 删除图片操作
        viewModel.deleteAlbum(getContext(), prefs.getBaseUrl() + "/feign/userPhoto/deleteUserPhoto/" +
                photoList.get(pos).getPhotoImagesUrl().get(picPos).getUid());
    }

    /**
     * 显示相册
     */
    private void handlePhotoPage(QueryUserPhotoDetailsModel response) {
        // An auth failure or missing data returns after hiding the loading view, leaving the list
        // and footer untouched.
        try {
            // 隐藏加载中视图
            binding.loadingView.setVisibility(View.GONE);
            if(handleAuthFailure(response.getState()))return;
            if(response.getData() == null)return;
            List<QueryUserPhotoDetailsModel.DataBean.ListBean> photoData = response.getData().getList();
            // The empty view is shown only when there is no list or an empty list, and no pages. A
            // null list with pages above 0 reaches addAll, and the catch logs the exception that
            // follows.
            if ((photoData == null || photoData.isEmpty()) && response.getData().getPages() <= 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                // Example: 20 rows on screen and a second page of 20 gives
                // notifyItemRangeInserted(20, 20); on page 1 the list was cleared, so a full
                // notify is used.
                int offset = photoList.size();
                photoList.addAll(response.getData().getList());
                if (pageNum == 1)
                    photoAdapter.notifyDataSetChanged();
                else
                    photoAdapter.notifyItemRangeInserted(offset, photoList.size() - offset);
            }
            // Footer state 0 while more pages exist and 1 on the last page, where load-more is
            // also turned off.
            photoAdapter.setFooterState(response.getData().isHasNextPage() ? 0 : 1);
            binding.refreshLayout.setEnableLoadMore(response.getData().isHasNextPage());
        } catch (Exception e) {
            LogUtil.logError("处理用户相册数据 错误：" + e);
        }
    }

    /**
     * 删除照片完成
     */
    private void onPhotoDeleted(CurrencyModel data) {
        // Any successful delete reloads from page 1, so rows beyond the first page are dropped
        // until loaded again.
        if(handleAuthFailure(data.getState()))return;
        reloadPhotos();
    }

    /**
     * 上传照片完成
     */
    private void onPhotoSaved(CurrencyModel data) {
        // The save result also reloads from page 1 so the new photos appear from the server's
        // list.
        if(handleAuthFailure(data.getState()))return;
        reloadPhotos();
    }

    /**
     * 更新照片列表
     */
    public void savePhotoList() {
        // Sends every key collected in this batch; it runs only from the success that completes
        // the batch, so the list is full at this point.
        SaveUserPhotoBean photoBean = new SaveUserPhotoBean();
        photoBean.setPhotoImagesUrl(uploadedUrls);
        String params = new Gson().toJson(photoBean);

        // 上传图片信息到服务器
        viewModel.uploadAlbumPhoto(getContext(), prefs.getBaseUrl() + "/feign/userPhoto/saveUserPhoto", params);
    }

    /**
     * 选择图片并上传
     */
    public void pickAndUploadPhotos() {
        // Exceptions here, including a missing activity during the permission request, are logged
        // and nothing is picked.
        try {
            if(getActivity() == null)return;
            // 清除已上传列表
            uploadedUrls.clear();
            // 动态申请权限
            String cameraPermission = PermissionUtils.requestStoragePermission(getActivity(), dialogHelper);
            // Only the result "1" opens the gallery; any other result ends here without uploading.
            if (cameraPermission.equals("1")) {
                // 图片选择器
                PictureSelector.create(getContext())
                        // 指定媒体类型
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> selectData) {
                                try {
                                    // 显示对话框
                                    uploadDialog.show();
                                    // The total covers only the picked items whose path is not
                                    // empty, which are the ones uploaded below.
                                    List<String> paths = new ArrayList<>();
                                    // Items whose path is empty are dropped before counting and
                                    // are never uploaded.
                                    for (LocalMedia media : selectData) {
                                        String path = CommonUtils.getMediaPath(media);
                                        if (path.length()>0) {
                                            paths.add(path);
                                        }
                                    }
                                    // Example: three picks, one with an empty path, give
                                    // uploadTotal 2, so the second success saves.
                                    uploadTotal = paths.size();
                                    // With no usable path no upload callback would ever dismiss
                                    // the dialog, so it is dismissed here.
                                    if (uploadTotal == 0) {
                                        uploadDialog.dismiss();
                                    }
                                    for (String path : paths) {
                                        uploadPhoto(path);
                                    }
                                } catch (Exception e){
                                    LogUtil.logError("uploadNow 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } catch (Exception e){
            LogUtil.logError("点击相册的立即上传 错误：" + e);
        }
    }

    /**
     * 初始化列表
     */
    public void init() {
        // Pull-to-refresh is turned off; new data comes only through load-more or reloadPhotos.
        binding.emptyView.setEnabled(false);
        // 禁止下拉
        binding.refreshLayout.setEnableRefresh(false);
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 触发加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the layout that started load-more so requestPhotoPage passes it to the view model
        // with the next page.
        loaderCallback = refreshLayout;
        pageNum++;
        requestPhotoPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the owner id saved in onSaveInstanceState, keeping the constructor value when
        // the key is missing.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId", userId);
        }
        if(getActivity() != null){
            // 实例化绑定
            binding = (FgPersonal02Binding) DataBindingUtil.inflate(inflater, R.layout.fg_personal_02, container, false);
            // The view model is scoped to this fragment and built with the application factory,
            // which needs the activity.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(PersonalAlbumViewModel.class);
            // LifecycleOwner 以确保依赖于活的 LiveData 实例
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initRecyclerView creates the adapter and dialog that the later steps and the observed
     * handlers use, so it runs first and the request runs last.
     */
    @Override
    public void fetchData() {
        // 初始化RecyclerView
        initRecyclerView();
        init();
        // 执行事件处理
        observeViewModel();
        // 请求相册数据
        requestPhotoPage();
    }

    public void onNewIntent(Intent intent) {

    }
}
