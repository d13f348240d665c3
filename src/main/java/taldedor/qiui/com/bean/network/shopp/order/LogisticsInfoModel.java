/*
 * Models a nested, mutable tree of Serializable value holders. An outer object holds an int code,
 * a String message and one data node. That node leads to a list of accepted entries, and each
 * entry's track-info node branches into event, status, shipping, time, misc and provider
 * sub-objects. No member performs logic: every getter returns exactly the reference or primitive
 * last stored by its setter, so values go in through setters and come out through chained getters
 * such as getData().getAccepted().get(i).getTrack_info().getTracking().getProviders(). Nothing is
 * static or shared, and a value must be set before it is read, since unset objects read back as
 * null and unset ints as 0.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the graph. Neither this class nor any nested class declares serialVersionUID, so
 * the JVM derives one from each class's members. Adding, removing or retyping a field therefore
 * changes it, and bytes written with the earlier shape fail to deserialize with
 * InvalidClassException.
 */
public class LogisticsInfoModel implements Serializable {

    /**
     * Plain int with no range check. An instance whose code was never set reports 0, which callers
     * cannot tell apart from a stored 0.
     */
    private int code;
    private String message;
    /**
     * Null until assigned. Every chained read starting at getData() has to guard this step and
     * each later one, or a NullPointerException surfaces in the caller rather than here.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer LogisticsInfoModel and has the implicit
     * public no-arg constructor that reflective creators need. The same holds for every class
     * nested below it.
     */
    public static class DataBean implements Serializable{

        private String trackMark;
        /**
         * The getter hands out this exact list reference and the setter stores the caller's list
         * without copying, so changes made through either side show up in the bean. For Java
         * serialization to succeed, the list implementation and every element must be serializable
         * too.
         */
        private List<AcceptedBean> accepted;

        public String getTrackMark() {
            return trackMark;
        }

        public List<AcceptedBean> getAccepted() {
            return accepted;
        }

        public void setTrackMark(String trackMark) {
            this.trackMark = trackMark;
        }

        public void setAccepted(List<AcceptedBean> accepted) {
            this.accepted = accepted;
        }

        /**
         * One entry of the accepted list. Its scalar fields and its track_info subtree describe
         * that entry alone, and entries hold no references to one another.
         */
        public static class AcceptedBean implements Serializable{

            /**
             * carrier and the other int fields default to 0 when unset, and nothing here validates
             * or maps their values.
             */
            private int carrier;
            private String number;
            /**
             * param_type and data_origin are stored exactly as given, and the class attaches no
             * meaning to any particular value.
             */
            private int param_type;
            private int data_origin;
            /**
             * Root of the per-entry subtree. While it is null, none of the nested detail is
             * reachable for this entry.
             */
            private TrackInfoBean track_info;

            public int getCarrier() {
                return carrier;
            }

            public String getNumber() {
                return number;
            }

            public int getParam_type() {
                return param_type;
            }

            public int getData_origin() {
                return data_origin;
            }

            public TrackInfoBean getTrack_info() {
                return track_info;
            }

            public void setCarrier(int carrier) {
                this.carrier = carrier;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setParam_type(int param_type) {
                this.param_type = param_type;
            }

            public void setData_origin(int data_origin) {
                this.data_origin = data_origin;
            }

            public void setTrack_info(TrackInfoBean track_info) {
                this.track_info = track_info;
            }

            /**
             * Groups seven independent branches, each set and read on its own, so any subset may
             * be null while the rest are filled.
             */
            public static class TrackInfoBean implements Serializable{

                private LatestEventBean latest_event;
                private LatestStatusBean latest_status;
                private ShippingInfoBean shipping_info;
                private TimeMetricsBean time_metrics;
                private MiscInfoBean misc_info;
                private TrackingBean tracking;
                /**
                 * Typed as List<Object>, so elements carry no compile-time type and callers must
                 * check instanceof before casting. Serializing the bean throws
                 * NotSerializableException if any element is not Serializable.
                 */
                private List<Object> milestone;

                public LatestEventBean getLatest_event() {
                    return latest_event;
                }

                public LatestStatusBean getLatest_status() {
                    return latest_status;
                }

                public ShippingInfoBean getShipping_info() {
                    return shipping_info;
                }

                public TimeMetricsBean getTime_metrics() {
                    return time_metrics;
                }

                public MiscInfoBean getMisc_info() {
                    return misc_info;
                }

                public TrackingBean getTracking() {
                    return tracking;
                }

                public List<Object> getMilestone() {
                    return milestone;
                }

                public void setLatest_event(LatestEventBean latest_event) {
                    this.latest_event = latest_event;
                }

                public void setLatest_status(LatestStatusBean latest_status) {
                    this.latest_status = latest_status;
                }

                public void setShipping_info(ShippingInfoBean shipping_info) {
                    this.shipping_info = shipping_info;
                }

                public void setTime_metrics(TimeMetricsBean time_metrics) {
                    this.time_metrics = time_metrics;
                }

                public void setMisc_info(MiscInfoBean misc_info) {
                    this.misc_info = misc_info;
                }

                public void setTracking(TrackingBean tracking) {
                    this.tracking = tracking;
                }

                public void setMilestone(List<Object> milestone) {
                    this.milestone = milestone;
                }

                /**
                 * Uses its own AddressBean type rather than the AddressBeanX inside EventsBean.
                 * Instances of one therefore cannot be assigned where the other is expected, even
                 * though both hold only coordinates.
                 */
                public static class LatestEventBean implements Serializable{

                    private AddressBean address;
                    /**
                     * time_iso and time_utc are raw Strings with no parsing or validation, so
                     * their format is whatever was assigned. Ordering or comparing events requires
                     * the caller to parse them first.
                     */
                    private String time_iso;
                    private String description;
                    private String time_utc;

                    public AddressBean getAddress() {
                        return address;
                    }

                    public String getTime_iso() {
                        return time_iso;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getTime_utc() {
                        return time_utc;
                    }

                    public void setAddress(AddressBean address) {
                        this.address = address;
                    }

                    public void setTime_iso(String time_iso) {
                        this.time_iso = time_iso;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setTime_utc(String time_utc) {
                        this.time_utc = time_utc;
                    }

                    public static class AddressBean implements Serializable{

                        private CoordinatesBeanXX coordinates;

                        public CoordinatesBeanXX getCoordinates() {
                            return coordinates;
                        }

                        public void setCoordinates(CoordinatesBeanXX coordinates) {
                            this.coordinates = coordinates;
                        }

                        /**
                         * Declares no fields, so an instance carries no data and serializes as an
                         * empty object. It is a separate type from CoordinatesBean,
                         * CoordinatesBeanX and CoordinatesBeanXXX, which share the same empty
                         * shape but cannot be used in each other's place.
                         */
                        public static class CoordinatesBeanXX implements Serializable{
                        }
                    }
                }

                /**
                 * Both fields are free-form Strings with no enumeration constraining them, so
                 * comparisons must use equals and tolerate null.
                 */
                public static class LatestStatusBean implements Serializable{

                    private String sub_status;
                    private String status;

                    public String getSub_status() {
                        return sub_status;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setSub_status(String sub_status) {
                        this.sub_status = sub_status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }

                /**
                 * Recipient and shipper addresses use separate classes with identical members,
                 * each with its own empty coordinates type. Code that handles both must treat them
                 * as unrelated types or copy fields across by hand.
                 */
                public static class ShippingInfoBean implements Serializable{

                    private RecipientAddressBean recipient_address;
                    private ShipperAddressBean shipper_address;

                    public RecipientAddressBean getRecipient_address() {
                        return recipient_address;
                    }

                    public ShipperAddressBean getShipper_address() {
                        return shipper_address;
                    }

                    public void setRecipient_address(RecipientAddressBean recipient_address) {
                        this.recipient_address = recipient_address;
                    }

                    public void setShipper_address(ShipperAddressBean shipper_address) {
                        this.shipper_address = shipper_address;
                    }

                    /**
                     * country is a plain String here and in ShipperAddressBean, stored without
                     * normalization or case folding.
                     */
                    public static class RecipientAddressBean implements Serializable{

                        private CoordinatesBeanX coordinates;
                        private String country;

                        public CoordinatesBeanX getCoordinates() {
                            return coordinates;
                        }

                        public String getCountry() {
                            return country;
                        }

                        public void setCoordinates(CoordinatesBeanX coordinates) {
                            this.coordinates = coordinates;
                        }

                        public void setCountry(String country) {
                            this.country = country;
                        }

                        /**
                         * Empty like the other coordinate types, so on an instance only whether it
                         * is null can be observed.
                         */
                        public static class CoordinatesBeanX implements Serializable{
                        }
                    }

                    public static class ShipperAddressBean implements Serializable{

                        private CoordinatesBean coordinates;
                        private String country;

                        public CoordinatesBean getCoordinates() {
                            return coordinates;
                        }

                        public String getCountry() {
                            return country;
                        }

                        public void setCoordinates(CoordinatesBean coordinates) {
                            this.coordinates = coordinates;
                        }

                        public void setCountry(String country) {
                            this.country = country;
                        }

                        /**
                         * Another empty holder. setCoordinates can store it, but it exposes
                         * nothing to read back.
                         */
                        public static class CoordinatesBean implements Serializable{
                        }
                    }
                }

                /**
                 * Four int day counters and an estimated-date node. The counters are independent
                 * fields, so no relation between them is enforced, and each unset counter reads as
                 * 0.
                 */
                public static class TimeMetricsBean implements Serializable{

                    private int days_after_order;
                    private int days_of_transit_done;
                    private int days_of_transit;
                    private int days_after_last_update;
                    private EstimatedDeliveryDateBean estimated_delivery_date;

                    public int getDays_after_order() {
                        return days_after_order;
                    }

                    public int getDays_of_transit_done() {
                        return days_of_transit_done;
                    }

                    public int getDays_of_transit() {
                        return days_of_transit;
                    }

                    public int getDays_after_last_update() {
                        return days_after_last_update;
                    }

                    public EstimatedDeliveryDateBean getEstimated_delivery_date() {
                        return estimated_delivery_date;
                    }

                    public void setDays_after_order(int days_after_order) {
                        this.days_after_order = days_after_order;
                    }

                    public void setDays_of_transit_done(int days_of_transit_done) {
                        this.days_of_transit_done = days_of_transit_done;
                    }

                    public void setDays_of_transit(int days_of_transit) {
                        this.days_of_transit = days_of_transit;
                    }

                    public void setDays_after_last_update(int days_after_last_update) {
                        this.days_after_last_update = days_after_last_update;
                    }

                    public void setEstimated_delivery_date(EstimatedDeliveryDateBean estimated_delivery_date) {
                        this.estimated_delivery_date = estimated_delivery_date;
                    }

                    /**
                     * Empty, so no estimated date value is stored on this object; only whether the
                     * node is null can be checked.
                     */
                    public static class EstimatedDeliveryDateBean implements Serializable{
                    }
                }

                /**
                 * risk_factor is a bare int with no bounds, and 0 means either unset or a stored
                 * 0.
                 */
                public static class MiscInfoBean implements Serializable{

                    private int risk_factor;

                    public int getRisk_factor() {
                        return risk_factor;
                    }

                    public void setRisk_factor(int risk_factor) {
                        this.risk_factor = risk_factor;
                    }
                }

                public static class TrackingBean implements Serializable{

                    /**
                     * Set independently of providers, and nothing here recomputes it when the list
                     * changes. The two stay matched only if whoever fills the bean keeps them so,
                     * and the same applies to events_hash and events below.
                     */
                    private int providers_hash;
                    /**
                     * Same reference semantics as accepted: no copy on set or get, and null until
                     * assigned.
                     */
                    private List<ProvidersBean> providers;

                    public int getProviders_hash() {
                        return providers_hash;
                    }

                    public List<ProvidersBean> getProviders() {
                        return providers;
                    }

                    public void setProviders_hash(int providers_hash) {
                        this.providers_hash = providers_hash;
                    }

                    public void setProviders(List<ProvidersBean> providers) {
                        this.providers = providers;
                    }

                    /**
                     * One provider's block, holding the provider identity, the last sync time and
                     * status as raw Strings, and that provider's own event list.
                     */
                    public static class ProvidersBean implements Serializable{

                        private ProviderBean provider;
                        private String latest_sync_time;
                        private String latest_sync_status;
                        /**
                         * events_hash and the events list are written by separate setters, so
                         * updating one leaves the other as it was.
                         */
                        private int events_hash;
                        private List<EventsBean> events;

                        public ProviderBean getProvider() {
                            return provider;
                        }

                        public String getLatest_sync_time() {
                            return latest_sync_time;
                        }

                        public String getLatest_sync_status() {
                            return latest_sync_status;
                        }

                        public int getEvents_hash() {
                            return events_hash;
                        }

                        public List<EventsBean> getEvents() {
                            return events;
                        }

                        public void setProvider(ProviderBean provider) {
                            this.provider = provider;
                        }

                        public void setLatest_sync_time(String latest_sync_time) {
                            this.latest_sync_time = latest_sync_time;
                        }

                        public void setLatest_sync_status(String latest_sync_status) {
                            this.latest_sync_status = latest_sync_status;
                        }

                        public void setEvents_hash(int events_hash) {
                            this.events_hash = events_hash;
                        }

                        public void setEvents(List<EventsBean> events) {
                            this.events = events;
                        }

                        /**
                         * Plain identity record for a provider. Every String member may be null,
                         * and key defaults to 0.
                         */
                        public static class ProviderBean implements Serializable{

                            private String alias;
                            private String country;
                            private String homepage;
                            private String tel;
                            private String name;
                            /**
                             * No uniqueness is enforced on key. Two ProviderBean instances with
                             * the same key remain distinct objects, because equals and hashCode
                             * are inherited from Object and compare identity, as they do for every
                             * bean in this tree.
                             */
                            private int key;

                            public String getAlias() {
                                return alias;
                            }

                            public String getCountry() {
                                return country;
                            }

                            public String getHomepage() {
                                return homepage;
                            }

                            public String getTel() {
                                return tel;
                            }

                            public String getName() {
                                return name;
                            }

                            public int getKey() {
                                return key;
                            }

                            public void setAlias(String alias) {
                                this.alias = alias;
                            }

                            public void setCountry(String country) {
                                this.country = country;
                            }

                            public void setHomepage(String homepage) {
                                this.homepage = homepage;
                            }

                            public void setTel(String tel) {
                                this.tel = tel;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setKey(int key) {
                                this.key = key;
                            }
                        }

                        /**
                         * One event in a provider's list. The list keeps whatever order the setter
                         * received, since nothing here sorts by time.
                         */
                        public static class EventsBean implements Serializable{

                            private String time_iso;
                            private String time_utc;
                            private String location;
                            /**
                             * Uses AddressBeanX, not the AddressBean of the latest event. Moving
                             * an address between an event and the latest event therefore means
                             * building new objects rather than assigning the reference.
                             */
                            private AddressBeanX address;
                            private String description;
                            /**
                             * stage is a free-form String, stored as given and null when unset.
                             */
                            private String stage;

                            public String getTime_iso() {
                                return time_iso;
                            }

                            public String getTime_utc() {
                                return time_utc;
                            }

                            public String getLocation() {
                                return location;
                            }

                            public AddressBeanX getAddress() {
                                return address;
                            }

                            public String getDescription() {
                                return description;
                            }

                            public String getStage() {
                                return stage;
                            }

                            public void setTime_iso(String time_iso) {
                                this.time_iso = time_iso;
                            }

                            public void setTime_utc(String time_utc) {
                                this.time_utc = time_utc;
                            }

                            public void setLocation(String location) {
                                this.location = location;
                            }

                            public void setAddress(AddressBeanX address) {
                                this.address = address;
                            }

                            public void setDescription(String description) {
                                this.description = description;
                            }

                            public void setStage(String stage) {
                                this.stage = stage;
                            }

                            public static class AddressBeanX implements Serializable{

                                private CoordinatesBeanXXX coordinates;

                                public CoordinatesBeanXXX getCoordinates() {
                                    return coordinates;
                                }

                                public void setCoordinates(CoordinatesBeanXXX coordinates) {
                                    this.coordinates = coordinates;
                                }

                                /**
                                 * Deepest level of the tree. Like its three sibling coordinate
                                 * types it declares no fields, so a non-null instance holds
                                 * nothing beyond its own existence.
                                 */
                                public static class CoordinatesBeanXXX implements Serializable{
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
