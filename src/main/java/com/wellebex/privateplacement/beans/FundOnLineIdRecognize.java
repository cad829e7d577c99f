/*
 * Models a reply holding an int status code, a message and a result, where the result is a type
 * string plus a list of key/value string pairs. Gson fills the private fields directly, so the
 * setters only matter to code that builds or edits one by hand.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundOnLineIdRecognize {
    /**
     * Being an int, code reads as 0 when the key is absent, the same as a sent 0; message and
     * result read as null instead.
     */
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String type;
        /**
         * Null when the key is absent, so check it before looping over the entries.
         */
        private List<ItemListBean> item_list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }


        /**
         * One entry of item_list; key and value both stay strings, so any number inside has to be
         * parsed by the caller.
         */
        public static class ItemListBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
