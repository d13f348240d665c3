package indexing;

import java.io.Serializable;

/**
 * Base of the list entries that the index bar (taldedor.qiui.com.view.chat.IndexBarView) groups
 * by letter. getTarget gives the text the entry is indexed by; the index bar works out the
 * sort key and the letter tag from it unless isNeedToPinyin is false, in which case a tag set
 * with setBaseIndexTag is kept.
 */
public abstract class QrCodeUtils implements Serializable {

    private String baseIndexTag;
    private String baseIndexPinyin;

    public QrCodeUtils() {
    }

    /**
     * The text this entry is indexed by, e.g. a nickname.
     */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public QrCodeUtils setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public QrCodeUtils setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
