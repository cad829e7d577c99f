/*
 * Mirrors the JSON shape of the popup reply. The field names must stay equal to the JSON keys,
 * because Gson binds private fields by name and no naming annotation is present. The reply holds
 * groups (ActivityBean), each with a list of entries. Each entry carries its display window as
 * integer dates and times, its text or picture, an optional content body and a jump target.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.data;

import java.util.List;

/**
 * The operation centre's popup reply (JSON, read with Gson): a success flag, a timestamp and the
 * activities to show, each with its display window, frequency, picture or content and jump target.
 */
public class CenterControlPopupAboutModel {

    /**
     * Reads as false when the key is missing.
     */
    private boolean flag;
    private String ts;
    /**
     * Null when the reply lacks the key.
     */
    private List<ActivityBean> activity;

    public boolean isFlag() {
        return flag;
    }

    public String getTs() {
        return ts;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class ActivityBean {

        /**
         * Nested one level: each element of activity holds its own activity_list.
         */
        private List<ActivityListBean> activity_list;

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public static class ActivityListBean {
            private String serial_no;
            private String title;
            private String activity_name;
            private String image_path;
            /**
             * The flags and the frequency are kept as strings, exactly as sent.
             */
            private String forced_flag;
            private String delivery_frequency;
            /**
             * Dates and times are plain ints, and a key missing from the JSON leaves 0.
             */
            private int start_date;
            private int end_date;
            private int start_time;
            private int end_time;
            private String last_show_date;
            private ContentFormBean content_form;
            private JumpAddressBean jump_address_android;

            public String getSerial_no() {
                return serial_no;
            }

            public String getTitle() {
                return title;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getForced_flag() {
                return forced_flag;
            }

            public String getDelivery_frequency() {
                return delivery_frequency;
            }

            public int getStart_date() {
                return start_date;
            }

            public int getEnd_date() {
                return end_date;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getLast_show_date() {
                return last_show_date;
            }

            /**
             * The only setter, so last_show_date is the one value that can change on a parsed
             * entry.
             */
            public void setLast_show_date(String last_show_date) {
                this.last_show_date = last_show_date;
            }

            public ContentFormBean getContent_form() {
                return content_form;
            }

            public JumpAddressBean getJump_address_android() {
                return jump_address_android;
            }

            /** A notice's body: its type ("1" text, "2" html, "3" url) and content. */
            public static class ContentFormBean {
                private String content_type;
                private String content;

                public String getContent_type() {
                    return content_type;
                }

                public String getContent() {
                    return content;
                }
            }

            /**
             * Wraps the link in an object to match the nesting of jump_address_android in the
             * JSON.
             */
            public static class JumpAddressBean {
                private String client_jump_url;

                public String getClient_jump_url() {
                    return client_jump_url;
                }
            }
        }
    }
}
