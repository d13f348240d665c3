/*
 * Stores a result whose DataBean carries a client secret together with amount, currency, status
 * and payment method fields, wrapped by a String state, a message and a long timeStamp. Values are
 * stored and returned unchanged, with no checks, and several nested classes declare no fields at
 * all.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class StripeClientSecretModel implements Serializable {

    private DataBean data;
    private String message;
    /**
     * A String here, not an int code as in the other shop models, so any check on it compares
     * text; nothing here interprets it.
     */
    private String state;
    /**
     * A long, while DataBean.created is an int; both are stored as given with no unit conversion.
     */
    private long timeStamp;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean implements Serializable {

        /**
         * amount, amountCapturable and amountReceived are ints stored as given; nothing here
         * combines them with currency or converts units.
         */
        private int amount;
        private int amountCapturable;
        private AmountDetailsBean amountDetails;
        private int amountReceived;
        private String captureMethod;
        /**
         * A plain String field that is not transient, so it is written out with the rest of the
         * bean by Java serialization like any other field.
         */
        private String clientSecret;
        private String confirmationMethod;
        private int created;
        private String currency;
        private String id;
        private LastResponseBean lastResponse;
        /**
         * Defaults to false, so an unset value reads the same as false.
         */
        private boolean livemode;
        private MetadataBean metadata;
        /**
         * A String field named object; getObject returns that String and has nothing to do with
         * java.lang.Object.
         */
        private String object;
        private PaymentMethodOptionsBean paymentMethodOptions;
        /**
         * A List of plain Strings that may be null; nothing here gives it an empty default.
         */
        private List<String> paymentMethodTypes;
        private RawJsonObjectBean rawJsonObject;
        private String status;

        public int getAmount() {
            return amount;
        }

        public int getAmountCapturable() {
            return amountCapturable;
        }

        public AmountDetailsBean getAmountDetails() {
            return amountDetails;
        }

        public int getAmountReceived() {
            return amountReceived;
        }

        public String getCaptureMethod() {
            return captureMethod;
        }

        /**
         * Returns the stored secret unchanged; no masking or copying happens.
         */
        public String getClientSecret() {
            return clientSecret;
        }

        public String getConfirmationMethod() {
            return confirmationMethod;
        }

        public int getCreated() {
            return created;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public LastResponseBean getLastResponse() {
            return lastResponse;
        }

        public MetadataBean getMetadata() {
            return metadata;
        }

        public String getObject() {
            return object;
        }

        public PaymentMethodOptionsBean getPaymentMethodOptions() {
            return paymentMethodOptions;
        }

        public List<String> getPaymentMethodTypes() {
            return paymentMethodTypes;
        }

        public RawJsonObjectBean getRawJsonObject() {
            return rawJsonObject;
        }

        public String getStatus() {
            return status;
        }

        public boolean isLivemode() {
            return livemode;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmountCapturable(int amountCapturable) {
            this.amountCapturable = amountCapturable;
        }

        public void setAmountDetails(AmountDetailsBean amountDetails) {
            this.amountDetails = amountDetails;
        }

        public void setAmountReceived(int amountReceived) {
            this.amountReceived = amountReceived;
        }

        public void setCaptureMethod(String captureMethod) {
            this.captureMethod = captureMethod;
        }

        public void setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
        }

        public void setConfirmationMethod(String confirmationMethod) {
            this.confirmationMethod = confirmationMethod;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastResponse(LastResponseBean lastResponse) {
            this.lastResponse = lastResponse;
        }

        public void setLivemode(boolean livemode) {
            this.livemode = livemode;
        }

        public void setMetadata(MetadataBean metadata) {
            this.metadata = metadata;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public void setPaymentMethodOptions(PaymentMethodOptionsBean paymentMethodOptions) {
            this.paymentMethodOptions = paymentMethodOptions;
        }

        public void setPaymentMethodTypes(List<String> paymentMethodTypes) {
            this.paymentMethodTypes = paymentMethodTypes;
        }

        public void setRawJsonObject(RawJsonObjectBean rawJsonObject) {
            this.rawJsonObject = rawJsonObject;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Holds only a tip reference; TipBean declares no fields, so an instance tells only
         * whether tip was non-null.
         */
        public static class AmountDetailsBean implements Serializable {

            private TipBean tip;

            public TipBean getTip() {
                return tip;
            }

            public void setTip(TipBean tip) {
                this.tip = tip;
            }

            public static class TipBean implements Serializable {
            }
        }

        /**
         * LastResponseBean, MetadataBean, PaymentMethodOptionsBean and RawJsonObjectBean declare
         * no fields, so no content is kept in them; a caller can only tell null from non-null.
         */
        public static class LastResponseBean implements Serializable {
        }

        public static class MetadataBean implements Serializable {
        }

        public static class PaymentMethodOptionsBean implements Serializable {
        }

        public static class RawJsonObjectBean implements Serializable {
        }
    }
}
