package taldedor.qiui.com.bean.network.device;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the fence queries: the saved location-unlock fences of a toy, one page of them.
 * Gson fills it from the decrypted reply.
 */
public class GetNowFencesModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private int pages;
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        /**
         * One fence: its centre as text coordinates, its radius in metres and the place name.
         */
        public static class ListBean implements Serializable {

            private String lat;
            private String lon;
            private int distance;
            private String placeName;
            private String uid;

            public String getUid() {
                return uid;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public int getDistance() {
                return distance;
            }

            public String getPlaceName() {
                return placeName;
            }
        }
    }
}
