/*
 * Wraps a list of DataBean tracking entries, each holding two time strings, a status and a context
 * text.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class QueeryLogist {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including status, so nothing is parsed or sorted here. The list
     * keeps whatever order it was set in, and it stays null if never set.
     */
    public static class DataBean {
        private String time;
        private String ftime;
        private String status;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
