/*
 * Runs the search entry screen: it shows saved search history as clickable chips, a two-column
 * grid of hot keywords fetched from the server, and a keyword field whose hint is the default
 * keyword passed in as the "content" extra. Every search path (typing and pressing search, tapping
 * a chip or a hot keyword) ends in startSearch, which saves the keyword to history when it is new
 * and opens SearchResultActivity with it. History lives in historyManager and is mirrored in
 * historyRecords and the flow layout. onCreate must build the binding and run init before
 * observing keywords, because showKeywords relies on the adapter init creates.
 */
package taldedor.qiui.com.activity.shopping.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivitySearchRecordsBinding;
import app.shop.ShopViewModel;
import app.shop.adapter.KeywordAdapter;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.database.shopping.HistoryRecordBean;

import java.util.ArrayList;
import java.util.List;

import history.HistoryRecordManager;

public class SearchRecordsActivity extends ToyActivityBase {
    public final String logPrefix = "SearchRecordsActivity ";
    public ActivitySearchRecordsBinding binding;
    public ShopViewModel viewModel;
    public HistoryRecordManager historyManager;
    public List<HistoryRecordBean> historyRecords;
    public Animation slideInAnimation;
    public KeywordAdapter keywordAdapter;
    /**
     * Backing list shared with keywordAdapter; showKeywords refills it in place so the adapter
     * keeps the same reference.
     */
    public final List<SearchKeywordModel.DataBean> hotKeywords = new ArrayList<>();

    public String defaultKeyword = "";
    /**
     * Set on the first edit of the field; lets performSearch tell an untouched empty field, which
     * uses the default keyword, from one the user cleared.
     */
    public Boolean hasTextChanged = false;


    public class SearchRecordsClickHandler {

        public void onBackClick() {
            finish();
        }

        public void onSearchClick() {
            performSearch();
        }

        public void onRefreshClick() {
            // Plays the slide animation on deleteImage as feedback, then re-requests hot keywords;
            // the result arrives through the observer set up in observeKeywords.
            binding.deleteImage.startAnimation(slideInAnimation);
            requestKeywords();
        }

        public void onClearHistoryClick() {
            // Clears stored history, then resets the in-memory list and the chips so all three
            // stay in step, and hides the history section.
            if (historyManager != null) {
                historyManager.clear();
            }
            historyRecords = new ArrayList<>();
            binding.historyFlowLayout.removeAllViews();
            setRecordVisibility(1);
        }
    }

    private void onKeywordItemClick(View itemView, int position) {
        try {
            // The position indexes hotKeywords; any failure is logged and the click is ignored.
            SearchKeywordModel.DataBean item = hotKeywords.get(position);
            String title = item.getTitle();
            startSearch(title);
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "点击适配器文本报错：" + e);
        }
    }
    private void onRecordClick(TextView view, View v) {
        String keyword = view.getText().toString();
        startSearch(keyword);
    }
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }
    private void showKeywords(SearchKeywordModel model) {
        hotKeywords.clear();
        hotKeywords.addAll(model.getData());
        keywordAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the keyword only when no stored record has exactly the same text, so repeat searches
     * don't create duplicate chips. The flag is set when a match is found; for example, with
     * stored "a" and "b", saving "b" sets it and nothing is added, while saving "c" adds a record.
     */
    public void saveHistory(String history) {
        try {
            if (historyRecords == null || historyRecords.size() <= 0) {
                addRecord(history);
            } else {
                Boolean add = false;
                for (int i = 0; i < historyRecords.size(); i++) {
                    HistoryRecordBean bean = historyRecords.get(i);
                    if (bean.getHistoryRecord().equals(history)) {
                        add = true;
                    }
                }

                if (!add) {
                    addRecord(history);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "添加历史记录数据错误：" + e);
        }
    }
    /**
     * Persists the record, reloads historyRecords from the manager so the cached list matches
     * storage, appends a chip at the end of the flow layout and empties the input field.
     */
    public void addRecord(String text) {
        historyManager.add(new HistoryRecordBean(text));
        historyRecords = historyManager.getAll();
        addRecordView(text);
        binding.keywordEdit.setText("");
    }
    public void addRecordView(String text) {
        try {
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_record, binding.historyFlowLayout, false);
            view.setText(text);
            // Each chip searches for its own displayed text when clicked.
            view.setOnClickListener(v -> {  onRecordClick(view,v);  });
            binding.historyFlowLayout.addView(view);
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "布局添加失败：" + e);
        }
    }
    public void bindSearchInput() {
        binding.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                hasTextChanged = true;
            }
        });
        // Only the keyboard's search action is handled here; returning false for other actions
        // leaves them to the default handling.
        binding.keywordEdit.setOnEditorActionListener((v, actionId, event) -> {   return onEditorAction(v,actionId,event);  });
    }

    /**
     * Zero shows the hint, history title, image and chip layout; any other value hides all four
     * with GONE.
     */
    public void setRecordVisibility(int visibility) {
        binding.hintText.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        binding.historyTitleText.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        binding.backImage.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        binding.historyFlowLayout.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
    }

    private void showKeyboard(InputMethodManager imm) {
        imm.showSoftInput(binding.keywordEdit,0);
    }

    public void openSoftKeyboard() {
        try {
            requestInputFocus();
            final InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard request runs on the edit field's queue after 200 ms instead of right
            // after requestFocus.
            binding.keywordEdit.postDelayed(() -> {  showKeyboard(imm);  }, 200);
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "openSoftKeyboard 错误：" + e);
        }
    }

    public void performSearch() {
        String text = binding.keywordEdit.getText().toString().trim();
        // An empty field the user never edited falls back to defaultKeyword: it is written into
        // the field and searched, so with default "toys" and no typing the search is for "toys".
        // An empty field after editing shows a toast instead; any other text is searched trimmed.
        if (text.length() <= 0 && hasTextChanged == false) {
            binding.keywordEdit.setText(defaultKeyword);
            text = binding.keywordEdit.getText().toString().trim();
            startSearch(text);
        } else {
            if (text.length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.please_input_search_keywords));
            } else {
                startSearch(text);
            }
        }
    }

    public void requestInputFocus() {
        binding.keywordEdit.setFocusable(true);
        binding.keywordEdit.setFocusableInTouchMode(true);
        binding.keywordEdit.requestFocus();
    }

    /**
     * Builds history chips from storage, reads the default keyword, and sets up the hot keyword
     * grid; failures while loading history are logged so the rest of setup still runs.
     */
    public void init() {

        try {
            if (historyManager == null) {
                historyManager = new HistoryRecordManager(this);
            }

            historyRecords = historyManager.getAll(); //HistoryRecordBean

            if (historyRecords.size() > 0) {
                // Walks the stored list from last to first, so the last record returned by getAll
                // becomes the first chip.
                for (int i = historyRecords.size() - 1; i >= 0; i--) {
                    HistoryRecordBean bean = historyRecords.get(i);
                    addRecordView(bean.getHistoryRecord());
                }
            }

        } catch (Exception e) {
            LogUtil.logError(logPrefix + "显示数据库中的数据 错误：" + e);
        }

        defaultKeyword = getIntent().getStringExtra("content");
        binding.keywordEdit.setHint(defaultKeyword);
        slideInAnimation = AnimationUtils.loadAnimation(SearchRecordsActivity.this, R.anim.slide_in_anim);

        binding.hotRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.hotRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        keywordAdapter = new KeywordAdapter(SearchRecordsActivity.this,hotKeywords);
        binding.hotRecyclerView.setAdapter(keywordAdapter);
        // Item clicks are routed through onKeywordItemClick, which searches for the clicked
        // keyword's title.
        keywordAdapter.setOnItemClickListener((itemView,position) -> {   onKeywordItemClick(itemView,position);   });

    }

    public void startSearch(String keyword) {
        // History is saved before the results screen opens, so the new chip is already there when
        // the user returns.
        saveHistory(keyword);
        Intent intent = new Intent(SearchRecordsActivity.this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_search_records);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setRecords(new SearchRecordsClickHandler());

        hideSystemUi(0);
        // Order matters: init creates keywordAdapter and historyManager before the observer and
        // the first keyword request can use them.
        init();
        bindSearchInput();
        observeKeywords();
        requestKeywords();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreates the manager if needed, then shows the history section only when storage holds
        // at least one record; the keyboard is opened on every resume.
        if (historyManager == null) {
            historyManager = new HistoryRecordManager(this);
        }

        try {
            int size = historyManager.getAll().size();
            setRecordVisibility(size > 0 ? 0 : 1);
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "判断是否要显示历史记录 错误：" + e);
        }
        openSoftKeyboard();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeKeywords() {
        // Each emitted model replaces the hot keyword list.
        viewModel.getSearchKeywordLiveData().observe(this, model -> {  showKeywords(model);  });
    }

    public void requestKeywords() {
        // The request URL is the stored base URL plus the hot keyword path; results come back
        // through the LiveData observed above, not as a return value.
        String url = prefs.getBaseUrl() + "/api/front/index/search/keyword";
        viewModel.loadHotSearch(this, url);
    }

}
