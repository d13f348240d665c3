/*
 * Binds a list of shipment tracking events to rows, one event per row, showing a stage label and
 * icon, a converted timestamp, a description, a rating bar and a tap target for calling the
 * courier. onBindViewHolder resets the row with hideAllIcons and works out how far the row sits
 * from the nearest staged event above it through stageDistance. It then fills each part in its own
 * try block, so one failing field is logged and the rest still bind. Rating changes go out on the
 * default EventBus through submitRating, and phone taps go to the PhoneCallListener given to
 * setPhoneCallListener.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.view.draw.RatingBar;

import taldedor.qiui.com.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.Payload;
import app.util.CommonUtils;
import app.util.LogUtil;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

public class LogisticsTrackAdapter extends RecyclerView.Adapter<LogisticsTrackAdapter.TrackEventViewHolder> {

    public final LayoutInflater inflater;
    /**
     * The caller's list is kept as given and read by position on every bind, and its size is the
     * item count.
     */
    public final List<LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> events;
    public final Context context;
    /**
     * This is -1 when no staged event is at or before the bound row, else the number of rows
     * between the bound row and the nearest staged row at or above it in list order.
     */
    public int currentStageIndex = -1;
    public boolean deliveringShown = false;
    /**
     * Despite its name, this is parsed as a number on every bind to drive the rating bar: a
     * positive value locks the bar at that many stars, zero or less opens it for input.
     */
    public final String phoneNumber;
    /**
     * Keeps the last number pulled from a description across taps, so a tapped row whose text has
     * no match passes on the previous row's number, or an empty string if none was found yet.
     */
    public String lastPhone = "";
    public PhoneCallListener phoneCallListener = null;

    public LogisticsTrackAdapter(Context context, List<LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> eventDetailsList, String phoneNumber) {
        this.inflater = LayoutInflater.from(context);
        this.events = eventDetailsList;
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public TrackEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = inflater.inflate(2131558868, parent, false);

        return new TrackEventViewHolder(itemView);
    }

    /**
     * Holders are recycled, so the row is first reset and only the branches that apply to this
     * event turn views back on. currentStageIndex is recomputed per bind: with stages only on rows
     * 0 and 3, row 2 gets 2 and row 4 gets 1.
     */
    @Override
    public void onBindViewHolder(TrackEventViewHolder holder, int position) {

        //初始化状态
        hideAllIcons(holder);

        //当前事件阶段编号
        currentStageIndex = stageDistance(position);

        //获取事件
        final LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean eventDetails = events.get(position);


        try {
            //显示当前事件阶段
            if (eventDetails.getStage() != null && eventDetails.getStage().length()>0) {

                //当前事件阶段编号
                currentStageIndex = 0;

                final String targetStage = eventDetails.getStage();

                // A non-empty stage picks its label, and any stage string not listed falls to the
                // default label. Only OutForDelivery and Delivered show an icon, and only
                // Delivered also reveals the event layout.
                switch (targetStage) {
                    case "InfoReceived":
                        holder.stageText.setText(context.getString(2131953140));
                        break;
                    case "PickedUp":
                        holder.stageText.setText(context.getString(2131953141));
                        break;
                    case "Departure":
                        holder.stageText.setText(context.getString(2131953142));
                        break;
                    case "Arrival":
                        holder.stageText.setText(context.getString(2131953143));
                        break;
                    case "AvailableForPickup":
                        holder.stageText.setText(context.getString(2131953144));
                        break;
                    case "OutForDelivery":
                        holder.stageText.setText(context.getString(2131953145));
                        holder.stageIcon.setVisibility(View.VISIBLE);
                        holder.stageIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755762));
                        break;
                    case "Delivered":
                        holder.stageText.setText(context.getString(2131953060));
                        holder.eventLayout.setVisibility(View.VISIBLE);
                        holder.stageIcon.setVisibility(View.VISIBLE);
                        holder.stageIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755719));
                        break;
                    case "Returned":
                        holder.stageText.setText(context.getString(2131953147));
                        break;
                    case "Returning":
                        holder.stageText.setText(context.getString(2131953148));
                        break;
                    default:
                        holder.stageText.setText(context.getString(2131953139));
                        break;
                }

                holder.stageText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("物流信息 显示状态 错误：" + e);
        }

        try {
            //时间显示
            String eventTime1 = eventDetails.getTime_iso();
            // The pattern has no zone field and parse(String) stops where the pattern ends, so the
            // trailing offset text is ignored here and the wall-clock part is read in the device's
            // default zone.
            DateFormat utcFactory = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date1 = utcFactory.parse(eventTime1);//这里的date时间为服务器上事件数据字段
            //取末尾的时区偏移
            String timeZone = eventTime1.substring(eventTime1.length() - 6);
            int getHour = Integer.parseInt(timeZone.substring(1, 3));
            int getMinutes = Integer.parseInt(timeZone.substring(4, 6));

            //小时和分钟转为毫秒
            int andriodTime = (getHour * 60) + getMinutes;
            // For +08:00, 8 hours and 0 minutes give 480 minutes, which is 28,800,000 ms.
            andriodTime = andriodTime * 60 * 1000;

            //判断时区编号
            String zoneJudge = timeZone.substring(0, 1);
            Date finalDate;

            // A positive offset is subtracted and a negative one added, so the printed time is the
            // wall-clock time minus the offset: 10:00 at +08:00 prints as 02:00, and 10:00 at
            // -05:30 prints as 15:30.
            if (zoneJudge.equals("-")) {
                finalDate = new Date(date1.getTime() - -andriodTime);
            } else {
                finalDate = new Date(date1.getTime() - andriodTime);
            }

            utcFactory.setTimeZone(TimeZone.getTimeZone("UTC"));
            // This format uses the same default zone as the parse, so the printed text differs
            // from the input only by the shift above.
            DateFormat outputFactory = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String eventTimeString = outputFactory.format(finalDate);//这里date为转换后时间，eventTimeString为字符串

            holder.timeText.setText(eventTimeString);

        } catch (Exception e) {
            LogUtil.logError("物流信息 时间显示 错误：" + e);
        }

        try {
            String eventDescription = eventDetails.getDescription();
            CommonUtils.colorizeDigits(holder.descriptionText, eventDescription,context.getResources().getColor(2131099825));

        } catch (Exception e) {
            LogUtil.logError("物流信息 事件显示 错误：" + e);
        }

        try {

            // The in-transit marker goes on the first row in list order that follows a staged row
            // without a stage of its own, and only on that row.
            if (currentStageIndex == 1 && position == firstInTransitPosition()) {

                deliveringShown = true;

                //显示阶段图标
                holder.stageIcon.setVisibility(View.VISIBLE);
                // Reuses the icon drawable of the OutForDelivery case, paired with its own label.
                holder.stageIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755762));
                holder.stageText.setVisibility(View.VISIBLE);
                holder.stageText.setText(context.getString(2131953156));
            }

        } catch (Exception e) {
            LogUtil.logError("物流信息 事件(运输中)显示 错误：" + e);
        }

        try {
            // A non-numeric value throws, is logged, and leaves the star listener unset for this
            // bind. A positive value such as "3.7" shows 3 stars, because the cast to int
            // truncates.
            double rating = Double.parseDouble(phoneNumber);
            if(rating>0){

                holder.ratingLayout.setVisibility(View.GONE);

                holder.ratingBar.setSelectable(false);//取消可选择功能

                //设置星级数
                holder.ratingBar.setSelectedNumber((int) rating);

            }else{

                holder.ratingLayout.setVisibility(View.VISIBLE);//显示评分

                holder.ratingBar.setSelectable(true);//开启可选择功能
            }

            //星级改变监听
            holder.ratingBar.setOnStarChangeListener(LogisticsTrackAdapter::submitRating);
        }catch (Exception e){
            LogUtil.logError("物流信息 物流评分 错误：" + e);
        }

        //联系快递员的点击
        holder.phoneText.setOnClickListener(v -> dispatchPhoneCall(eventDetails,holder,position,v));
    }

    /**
     * Posts a Payload holding one map entry whose value is the float as text, so 4.0f becomes
     * "4.0", and only the first argument is sent. Being static, it works as a method reference for
     * the star listener.
     */
    public static void submitRating(float rating, int stars){

        final Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("SubmitLogisticsServiceRating", String.valueOf(rating));

        EventBus.getDefault().post(new Payload(objectMap));
    }

    private void dispatchPhoneCall(LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean eventDetails,TrackEventViewHolder holder, int position, View v) {

        try {

            final String description = eventDetails.getDescription();

            // Matches an optional plus with one to three digits, then groups of digits with
            // optional brackets, spaces, dots or dashes. Any run of three or more digits also
            // matches. "+1 (555) 123-4567" is stripped below to "+15551234567".
            Pattern pattern = Pattern.compile("(\\+\\d{1,3})?\\s?\\(?\\d{1,4}\\)?[\\s.-]?\\d{1,4}[\\s.-]?\\d{1,9}");

            Matcher matcher = pattern.matcher(description);

            if (matcher.find()) {

                // Only the first match in the description is used.
                lastPhone = matcher.group();

                //只保留数字和加号
                lastPhone = lastPhone.replaceAll("[^0-9+]", "");

            }

            // A null description or a null listener throws, and the catch logs it, so no call is
            // made.
            phoneCallListener.onPhoneCall(holder.phoneText, position, lastPhone);

        } catch (Exception e) {
            LogUtil.logError("联系快递员 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * A null stage and an empty stage both count as no stage.
     */
    private boolean hasStage(int index) {
        final String stage = events.get(index).getStage();
        return stage != null && stage.length() > 0;
    }

    /**
     * Walks upward from position. It returns 0 when the row itself is staged and -1 when no row at
     * or above it is.
     */
    private int stageDistance(int position) {
        for (int i = position; i >= 0; i--) {
            if (hasStage(i)) return position - i;
        }
        return -1;
    }

    /**
     * Returns the first index whose previous row is staged and which has no stage itself: stages
     * on rows 0 and 1 but not on 2 give 2. Fewer than two rows, or no such pair, give -1.
     */
    private int firstInTransitPosition() {
        for (int i = 1; i < events.size(); i++) {
            if (hasStage(i - 1) && !hasStage(i)) return i;
        }
        return -1;
    }

    public void hideAllIcons(TrackEventViewHolder holder) {

        holder.eventLayout.setVisibility(View.GONE);
        holder.stageIcon.setVisibility(View.GONE);
        holder.stageText.setVisibility(View.GONE);
    }

    public void setPhoneCallListener(PhoneCallListener phoneCallListener) {
        this.phoneCallListener = phoneCallListener;
    }

    /**
     * Looks up each child view once when the row view is created, so binding only sets values.
     */
    public static class TrackEventViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout eventLayout,ratingLayout;
        public ImageView stageIcon;
        public TextView stageText, descriptionText, timeText,phoneText;
        public RatingBar ratingBar;

        public TrackEventViewHolder(View view) {
            super(view);

            ratingLayout = view.findViewById(2131362748);
            eventLayout = view.findViewById(R.id.linear);
            stageIcon = view.findViewById(2131364559);
            stageText = view.findViewById(2131364560);
            phoneText = view.findViewById(2131362387);

            ratingBar = view.findViewById(2131363770);
            descriptionText = view.findViewById(2131362571);
            timeText = view.findViewById(R.id.time);
        }
    }

    /**
     * Receives the row's phone text view, the position captured when the row was bound, and the
     * extracted digits, which may be empty.
     */
    public interface PhoneCallListener {
        void onPhoneCall(View view, int pos, String phoneNo);
    }
}
