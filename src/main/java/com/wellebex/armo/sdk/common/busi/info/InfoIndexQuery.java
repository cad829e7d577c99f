/*
 * Builds an information index query under function id 730011 and reads the matching index entries
 * back. Filters such as author, date range, client id, keyword, rating, service number, source,
 * stock code and title, plus the paging pair start and limit, are written by setters into one
 * dataset row that the first setter appends when the dataset is empty. Getters read single
 * columns, several of them the same names the setters wrote, and return an empty string when there
 * is no dataset. Nothing here checks that the begin date precedes the end date or that start and
 * limit are numeric; values go out exactly as given.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 资讯索引查询
 * 
 */
public class InfoIndexQuery extends InfoSubPacket {

    public static final int FUNCTION_ID = 730011;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoIndexQuery(byte[] bytes) {
        super(bytes);
        // Runs after super(bytes), so 730011 is the last function id applied.
        this.setFunctionId(FUNCTION_ID);

    }

    /**
     * 构造函数
     */
    public InfoIndexQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 作者
     * @param value 作者
     * 
     */
    public void setAuthor(String value) {
        // Without a dataset the author filter is discarded with no error.
        if (null != dataset) {
            this.dataset.addColumn("author");
            // Only the first setter on an empty dataset appends; e.g. setAuthor then setKeyword
            // leaves one row holding both columns.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("author", value);
        }
    }

    /**
     * 设置查询条件的开始时间
     * @param value 开始时间
     * 
     */
    public void setBeginDate(String value) {
        if (null != dataset) {
            // begin_date and end_date are independent; this class adds end_date only when
            // setEndDate is called, so a one-sided range is possible.
            this.dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("begin_date", value);
        }
    }

    /**
     * 客户唯一编号
     * @param value
     */
    public void setClientId(String value) {
        if (null != dataset) {
            this.dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_id", value);
        }
    }

    /**
     * 查询条件的结束时间
     * @param value 结束时间
     * 
     */
    public void setEndDate(String value) {
        if (null != dataset) {
            this.dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", value);
        }
    }

    /**
     * 索引号
     * @param value 索引号
     * 
     */
    public void setIndexNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("index_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("index_no", value);
        }
    }

    /**
     * 关键字
     * @param value
     */
    public void setKeyword(String value) {
        if (null != dataset) {
            this.dataset.addColumn("keyword");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("keyword", value);
        }
    }

    /**
     * 每页展示的条数
     * @param value  每页展示的条数
     */
    public void setLimit(String value) {
        if (null != dataset) {
            // Page size kept as text; together with setStart it sets the paging window, and no
            // check ties the two together or rejects zero.
            this.dataset.addColumn("limit");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("limit", value);
        }
    }

    /**
     * 评级
     * @param value  评级
     */
    public void setRating(String value) {
        if (null != dataset) {
            this.dataset.addColumn("rating");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("rating", value);
        }
    }

    /**
     * 服务序号
     * @param value  服务序号
     */
    public void setServiceNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("service_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("service_no", value);
        }
    }

    /**
     * 来源
     * @param value  来源
     */
    public void setSource(String value) {
        if (null != dataset) {
            this.dataset.addColumn("source");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("source", value);
        }
    }

    /**
     * 开始条数
     * @param value  开始条数
     */
    public void setStart(String value) {
        if (null != dataset) {
            // Start position kept as text in the start column; its counting base is not fixed by
            // this class.
            this.dataset.addColumn("start");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("start", value);
        }
    }

    /**
     * 股票代码
     * @param value  股票代码
     */
    public void setStockCode(String value) {
        if (null != dataset) {
            // The stock code filter uses the stock_code column, which getStockCode reads back.
            this.dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", value);
        }
    }

    /**
     * 标题
     * @param value 标题
     */
    public void setTitle(String value) {
        if (null != dataset) {
            this.dataset.addColumn("title");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("title", value);
        }
    }
    
    /**
     * @return 附件数
     */
    public String getAttachNum() {
        
        if (null != dataset) {
            // Reads atattch_num, the attachment count as text; no setter writes it in this class.
            return dataset.getString("atattch_num");
        }
        return "";
    }
    
    /**
     * @return the author
     */
    public String getAuthor() {

        if (null != dataset) {
            // Reads the same author column that setAuthor writes, so on a packet built from
            // setters it returns the filter value.
            return dataset.getString("author");
        }

        return "";
    }
    
    /**
     * @return the branchNosend
     */
    public String getBranchNoSend() {

        // branch_no_send has no setter here and is read only from data already in the dataset.
        if (null != dataset) {
            return dataset.getString("branch_no_send");
        }
        return "";
    }

    /**
     * @return the clientId
     */
    public String getClientId() {

        if (null != dataset) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * @return 生效起始时间
     */
    public String getEffectBeginTime() {
        
        if (null != dataset) {
            // The effect begin and end times are separate columns with no check that one precedes
            // the other.
            return dataset.getString("effect_begin_time");
        }
        return "";
    }
    
    /**
     * @return effectEndTime
     */
    public String getEffectEndTime() {

        if (null != dataset) {
            return dataset.getString("effect_end_time");
        }
        return "";
    }
    
    /**
     * @return filePath
     */
    public String getFilePath() {

        if (null != dataset) {
            // The file path is returned as stored; this class does not resolve or validate it.
            return dataset.getString("file_path");
        }
        return "";
    }
    
    /**
     * @return indexNo
     */
    public String getIndexNo() {

        if (null != dataset) {
            return dataset.getString("index_no");
        }
        return "";
    }

    /**
     * @return 信息分组
     */
    public String getInfoGroup() {

        if (null != dataset) {
            return dataset.getString("info_group");
        }
        return "";
    }

    /**
     * @return keyword
     */
    public String getKeyword() {

        if (null != dataset) {
            return dataset.getString("keyword");
        }
        return "";
    }
    
    /**
     * @return rating
     */
    public String getRating() {

        if (null != dataset) {
            return dataset.getString("rating");
        }
        return "";
    }
    
    /**
     * @return sendDate
     */
    public String getSendDate() {

        if (null != dataset) {
            return dataset.getString("send_date");
        }
        return "";
    }
    
    /**
     * @return sendTime
     */
    public String getSendTime() {

        if (null != dataset) {
            return dataset.getString("send_time");
        }
        return "";
    }
    /**
     * @return serviceNo
     */
    public String getServiceNo() {

        if (null != dataset) {
            return dataset.getString("service_no");
        }
        return "";
    }
    
    /**
     * @return source
     */
    public String getSource() {

        if (null != dataset) {
            return dataset.getString("source");
        }
        return "";
    }
    
    /**
     * @return stockCode
     */
    public String getStockCode() {

        if (null != dataset) {
            return dataset.getString("stock_code");
        }
        return "";
    }
    
    /**
     * @return summary
     */
    public String getSummary() {

        if (null != dataset) {
            // The summary has no setter and comes only from data already in the dataset.
            return dataset.getString("summary");
        }
        return "";
    }
    
    /**
     * @return title
     */
    public String getTitle() {

        if (null != dataset) {
            // Reads the same title column that setTitle writes.
            return dataset.getString("title");
        }
        return "";
    }
}
