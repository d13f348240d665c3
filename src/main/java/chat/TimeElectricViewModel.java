/*
 * Drives a chat input bar built by with(activity), any bind calls, then build(). build() wires
 * listeners only on views bound by then and sets the starting state: text mode, panel closed, then
 * at most one of photo page, voice page or keyboard by the state flags. Afterwards the edit text,
 * the first, second and third images and text changes all route through a few shared steps:
 * showPage and togglePage for the panel pages, setRecordMode for swapping the edit text with the
 * record button, and updateSendButton for choosing between the send button and the first image.
 * recordMode and the container's visibility are the shared state these steps read.
 */
package chat;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import app.util.DialogHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.StateButton;

/**
 * Input bar helper of a chat screen. It switches between the soft keyboard, the bottom panel
 * (photo or voice page) and the hold-to-talk button, and shows the send button only while the
 * edit text holds text. Built with with(activity), the bind calls, then build().
 *
 * The "0"/"1" flags of the bind calls give the starting state: "1" shows that part at once.
 */
public class TimeElectricViewModel {
    /**
     * The activity used for the input method service, the permission request, toasts and the focus
     * fallback in hideSoftInput.
     */
    public final Activity activity;
    public final InputMethodManager inputManager;
    public LinearLayout contentLayout;
    public StateButton sendButton;
    public EditText editText;
    public RelativeLayout containerLayout;
    public LinearLayout photoLayout;
    public LinearLayout voiceLayout;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public RecordButton recordButton;
    public String[] audioPermissions;
    public DialogHelper dialogHelper;
    /**
     * Start-up flags read once by build(): "1" shows that part, anything else leaves it closed.
     */
    public String editState = "0";
    public String firstState = "0";
    public String thirdState = "0";
    /**
     * True while the record button replaces the edit text.
     */
    public boolean recordMode = false;

    public TimeElectricViewModel(Activity activity) {
        this.activity = activity;
        // Looked up once; showSoftInput and hideSoftInput skip their work when this is null.
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static TimeElectricViewModel with(Activity activity) {
        return new TimeElectricViewModel(activity);
    }

    public TimeElectricViewModel bindContentLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
        return this;
    }

    public TimeElectricViewModel bindSendButton(StateButton sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    public TimeElectricViewModel bindEditText(EditText editText, String state) {
        this.editText = editText;
        this.editState = state;
        return this;
    }

    public TimeElectricViewModel bindContainerLayout(RelativeLayout containerLayout) {
        this.containerLayout = containerLayout;
        return this;
    }

    public TimeElectricViewModel bindPhotoLayout(LinearLayout photoLayout) {
        this.photoLayout = photoLayout;
        return this;
    }

    public TimeElectricViewModel bindVoiceLayout(LinearLayout voiceLayout) {
        this.voiceLayout = voiceLayout;
        return this;
    }

    public TimeElectricViewModel bindFirstImage(ImageView firstImage, String state) {
        this.firstImage = firstImage;
        this.firstState = state;
        return this;
    }

    public TimeElectricViewModel bindThirdImage(ImageView thirdImage, String state) {
        this.thirdImage = thirdImage;
        this.thirdState = state;
        return this;
    }

    public TimeElectricViewModel bindRecordButton(RecordButton recordButton) {
        this.recordButton = recordButton;
        return this;
    }

    /**
     * The second image switches to the hold-to-talk button, which needs the audio permissions.
     */
    public TimeElectricViewModel bindSecondImage(ImageView secondImage, Activity activity, String[] audioPermissions,
                                                 DialogHelper dialogHelper) {
        // The activity argument is not stored; the one passed to the constructor is used for the
        // permission request.
        this.secondImage = secondImage;
        this.audioPermissions = audioPermissions;
        this.dialogHelper = dialogHelper;
        return this;
    }

    /**
     * Must run after the bind calls, since only views bound at this point get listeners. Each call
     * adds another text watcher to the edit text.
     */
    public TimeElectricViewModel build() {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, so the send button appears as soon as non-blank text is
                    // typed and disappears when it is cleared.
                    updateSendButton();
                }
            });
            // Touching the edit text brings the keyboard back and closes the panel.
            editText.setOnTouchListener((v, event) -> {
                // Acts only on the finger lifting, once per tap.
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    setPanelVisible(false);
                    resetThirdImage();
                    editText.requestFocus();
                    showSoftInput();
                }
                // Returning false lets the edit text handle the touch itself, so cursor placement
                // and focus still work.
                return false;
            });
        }
        if (firstImage != null) {
            firstImage.setOnClickListener(v -> togglePage(photoLayout));
        }
        if (thirdImage != null) {
            thirdImage.setOnClickListener(v -> {
                togglePage(voiceLayout);
                // Chosen after the toggle: the keyboard icon while the voice page is open, the
                // play icon once it is closed or another page shows.
                thirdImage.setImageResource(isPanelVisible() && voiceLayout != null
                        && voiceLayout.getVisibility() == View.VISIBLE ? R.mipmap.ic_keyboard : R.mipmap.icon_play);
            });
        }
        if (secondImage != null) {
            secondImage.setOnClickListener(v -> onSecondImageClick());
        }
        // Start from text mode with the panel closed, so the flags below open at most one thing.
        setRecordMode(false);
        setPanelVisible(false);
        // The flags are checked in order: with firstState and thirdState both "1", only the photo
        // page opens; editState counts only when neither page opened.
        if ("1".equals(firstState)) {
            showPage(photoLayout);
        } else if ("1".equals(thirdState)) {
            showPage(voiceLayout);
        } else if ("1".equals(editState) && editText != null) {
            editText.requestFocus();
            showSoftInput();
        }
        updateSendButton();
        return this;
    }

    private void onSecondImageClick() {
        // A second tap in record mode returns to the edit text with the keyboard up.
        if (recordMode) {
            setRecordMode(false);
            if (editText != null) {
                editText.requestFocus();
            }
            showSoftInput();
            return;
        }
        // Without a permission list, record mode starts at once with no request.
        if (audioPermissions == null || audioPermissions.length == 0) {
            enterRecordMode();
            return;
        }
        XXPermissions.with(activity)
                .permission(audioPermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant does nothing: record mode starts only when every
                        // requested permission is granted.
                        if (allGranted) {
                            enterRecordMode();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Any denial shows a centred toast and leaves the input bar unchanged.
                        ToastUtil.showToastCenterWithContext(activity.getString(R.string.strPermissionRefused), activity);
                    }
                });
    }

    private void enterRecordMode() {
        // Keyboard and panel are closed and the third image reset before the swap, so only the
        // record button shows in the bar.
        hideSoftInput();
        setPanelVisible(false);
        resetThirdImage();
        setRecordMode(true);
    }

    /**
     * Swaps the record button and the edit text, switches the second image's icon, and refreshes
     * the send button, which stays hidden while recording.
     */
    public void setRecordMode(boolean record) {
        recordMode = record;
        if (recordButton != null) {
            recordButton.setVisibility(record ? View.VISIBLE : View.GONE);
        }
        if (editText != null) {
            editText.setVisibility(record ? View.GONE : View.VISIBLE);
        }
        if (secondImage != null) {
            secondImage.setImageResource(record ? R.mipmap.ic_keyboard : R.mipmap.voice_icon_right);
        }
        updateSendButton();
    }

    /**
     * Shows the page, or closes the panel when that page is already open.
     */
    private void togglePage(LinearLayout page) {
        // Closes only when both the panel and this page are showing; a null page always goes to
        // showPage.
        if (isPanelVisible() && page != null && page.getVisibility() == View.VISIBLE) {
            setPanelVisible(false);
            if (editText != null) {
                editText.requestFocus();
            }
            showSoftInput();
        } else {
            showPage(page);
        }
    }

    private void showPage(LinearLayout page) {
        // Leaves record mode first so the edit text is back when the panel opens.
        hideSoftInput();
        if (recordMode) {
            setRecordMode(false);
        }
        if (photoLayout != null) {
            // Exactly the requested page is shown and the other hidden; a null page hides both but
            // still opens the panel.
            photoLayout.setVisibility(page == photoLayout ? View.VISIBLE : View.GONE);
        }
        if (voiceLayout != null) {
            voiceLayout.setVisibility(page == voiceLayout ? View.VISIBLE : View.GONE);
        }
        // The voice page's click handler sets the third image's icon itself after this returns, so
        // only other pages reset it here.
        if (page != voiceLayout) {
            resetThirdImage();
        }
        setPanelVisible(true);
    }

    private void resetThirdImage() {
        if (thirdImage != null) {
            thirdImage.setImageResource(R.mipmap.icon_play);
        }
    }

    public boolean isPanelVisible() {
        // With no container bound this is always false, so togglePage always opens the page.
        return containerLayout != null && containerLayout.getVisibility() == View.VISIBLE;
    }

    public void setPanelVisible(boolean visible) {
        if (containerLayout != null) {
            containerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The send button replaces the first image while there is text to send.
     */
    private void updateSendButton() {
        // Whitespace-only text counts as empty: "  " keeps the send button hidden and the first
        // image shown.
        boolean hasText = !recordMode && editText != null && editText.getText().toString().trim().length() > 0;
        if (sendButton != null) {
            sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (firstImage != null) {
            firstImage.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    public void showSoftInput() {
        if (inputManager != null && editText != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput() {
        if (inputManager == null) {
            return;
        }
        // Without a bound edit text the activity's focused view supplies the window token; with
        // neither, nothing is hidden.
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
