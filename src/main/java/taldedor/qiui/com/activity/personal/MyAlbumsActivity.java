/*
 * Shows the user's photo groups page by page through AlbumPhotoViewModel. loadPhotos asks for
 * pages of 20 at pageNum, and onPhotosLoaded appends each result to photoList, which the adapter
 * shares. Clicking a photo whose status is "1" opens a bottom menu to preview or delete it. A
 * delete goes to the view model, and its LiveData replies lead to reloadPhotos, which starts again
 * from page 1. The observers and the adapter must exist before the first request, which fixes the
 * order of calls in onCreate.
 */
package taldedor.qiui.com.activity.personal;

import app.util.DialogUtil;
import adapter.AlbumAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivityMyAlbumsBinding;
import app.shop.AlbumPhotoViewModel;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyAlbumsActivity extends ToyActivityBase {

    /**
     * The page to request; refresh and reload reset it to 1, and load-more adds 1. onPhotosLoaded
     * uses it to choose between a full refresh and a range insert.
     */
    public int pageNum = 1;

    /**
     * Final and shared with the adapter, so it is cleared and filled in place, never replaced.
     */
    public final List<QueryUserPhotoDetailsModel.DataBean.ListBean> photoList = new ArrayList<>();
    public AlbumAdapter adapter;

    public ActivityMyAlbumsBinding binding;
    public LinearLayout emptyView;
    public AlbumPhotoViewModel viewModel;
    public Dialog loadingDialog;

    public final List<String> selectedPaths = new ArrayList<>();

    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_albums);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(AlbumPhotoViewModel.class);

        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        setupViews();
        // Runs after setupViews because the listeners it sets are attached to the adapter that
        // setupViews creates.
        init();
        observeViewModel();
        reloadPhotos();
    }

    public void setupViews(){
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                selectedPaths.clear();

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        loadingDialog = DialogUtil.createLoadingDialog(this);
        emptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new AlbumAdapter(this, photoList ,prefs,"");
        binding.recyclerView.setAdapter(adapter);
    }

    public void observeViewModel(){
        viewModel.getPhotoLiveData().observe(this, photoModel -> onPhotosLoaded(photoModel));
        // Both of these LiveData lead to the same steps, an auth check and then a reload from page
        // 1.
        viewModel.getCurrencyLiveData().observe(this, currencyModel -> onDeleteSuccess(currencyModel));
        viewModel.getDeleteLiveData().observe(this, currencyModel -> onDeleteFailure(currencyModel));
    }

    public void init(){
        adapter.setPhotoClickListener((view, photo, groupPos, photoPos) -> onPhotoClick(view, photo, groupPos, photoPos));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * The rows are cleared and the adapter is notified before the request, so old rows are not
     * shown while page 1 loads.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        photoList.clear();
        adapter.notifyDataSetChanged();
        loadPhotos("1");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadPhotos("1");
    }

    private void onPhotosLoaded(QueryUserPhotoDetailsModel photoModel) {
        if (handleAuthFailure(photoModel.getState())) return;
        if (photoModel.getData()==null){
            return;
        }

        // The empty view needs a null or empty list and no pages.
        if ((photoModel.getData().getList() == null || photoModel.getData().getList().isEmpty()) && photoModel.getData().getPages()  <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // For example, with 20 rows held and a page of 20 arriving, previousSize is 20, giving
            // notifyItemRangeInserted(20, 20).
            int previousSize = photoList.size();
            if (photoModel.getData().getList() != null) {
                photoList.addAll(photoModel.getData().getList());
            }

            // For page 1 the list was cleared before the request, so the whole adapter is
            // refreshed.
            if (pageNum == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(previousSize, photoList.size() - previousSize);
            }
        }

        // Load-more stays enabled only while the server reports a next page; this also runs when
        // the empty view is shown.
        binding.refreshLayout.setEnableLoadMore(photoModel.getData().isHasNextPage());;
    }

    private void onDeleteSuccess(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        reloadPhotos();
    }

    private void onDeleteFailure(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        reloadPhotos();
    }

    private void onPhotoClick(View view, QueryUserPhotoDetailsModel.DataBean.ListBean photo, int groupPos, int photoPos) {
        // The status is read through photoList at groupPos and photoPos; a null status or any
        // value other than "1" shows a toast instead of the menu.
        if (photoList.get(groupPos).getPhotoImagesUrl().get(photoPos).getStatus() != null &&
                photoList.get(groupPos).getPhotoImagesUrl().get(photoPos).getStatus().equals("1")) {
            showPhotoMenu(photo, groupPos, photoPos);
        } else {
            ToastUtil.showToastCenter(getString(R.string.shop71));
        }
    }

    public void showPhotoMenu(QueryUserPhotoDetailsModel.DataBean.ListBean photo, int groupPos,int photoPos){
        View view = View.inflate(this, R.layout.punished_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.tv_punished1).setOnClickListener(v -> openImagePreview(photo,photoPos,dialog,v));
        view.findViewById(R.id.tv_punished2).setOnClickListener(v -> onDeleteClicked(groupPos,photoPos,dialog,v));
        view.findViewById(R.id.tv_comment_cancel).setOnClickListener(v -> dismissDialog(dialog,v));

        // Places the menu dialog at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        showDialogIfNeeded(dialog, 0);
    }

    private void openImagePreview(QueryUserPhotoDetailsModel.DataBean.ListBean photo,int photoPos,AlertDialog dialog,View v){
        Intent intent = new Intent(this, ImageActivity.class);
        // Each image of the group goes in as path0, path1 and so on, prefixed with the image host.
        // A group of 3 gives path0 to path2, size 3, and the clicked index as a string.
        for (int i=0;i<photo.getPhotoImagesUrl().size();i++){
            intent.putExtra("path"+i, prefs.getHttpImage()+photo.getPhotoImagesUrl().get(i).getPhotoImgUrl());
        }
        intent.putExtra("position",String.valueOf(photoPos));
        intent.putExtra("size",photo.getPhotoImagesUrl().size());
        startActivity(intent);
        dialog.dismiss();
    }

    private void onDeleteClicked(int groupPos,int photoPos,AlertDialog dialog,View v){
        deletePhoto(groupPos,photoPos);
        dialog.dismiss();
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public void deletePhoto(int groupPos, int photoPos) {
        // The photo's uid is appended to the delete URL; the outcome arrives through the LiveData
        // observed above.
        viewModel.deletePhoto(this,prefs.getHttpUrl() + "/feign/userPhoto/deleteUserPhoto/" + photoList.get(groupPos).getPhotoImagesUrl().get(photoPos).getUid());
    }

    public void reloadPhotos() {
        pageNum = 1;
        photoList.clear();
        adapter.notifyDataSetChanged();
        // The first load and reloads pass "0", while refresh and load-more pass "1".
        loadPhotos("0");
    }

    public void loadPhotos(String loadType){
        Map<String, String> params = new HashMap<>();
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize","20");

        // A new loading dialog is created for each request and passed to the view model together
        // with the refresh layout.
        viewModel.requestPhotoDetail(this,prefs.getHttpUrl() + "/feign/userPhoto/queryUserPhotoDetails",params,DialogUtil.createLoadingDialog(this),binding.refreshLayout,loadType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 0 with RESULT_OK shows the loading dialog.
        if (resultCode == RESULT_OK && (requestCode == 0)) {
            loadingDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);

    }

}
