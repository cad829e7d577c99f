/*
 * Holds one order's state code, zip password, order number, video list, risk disclosure, contract
 * and supplement list, and passes them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor share one field order, with the two lists flattened as typed lists
 * and the risk and contract as nested Parcelables. getSignedList reads the static
 * Base.userOrderStatus rather than this object's state, so that value must be set before the call.
 * It picks the documents matching that status whose file state is 2 and converts each to a
 * ResultInfo.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitator.signstandardsdk.Base;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Parcelable {

    /**
     * A primitive int, so an unset state is 0, and writeInt/readInt carry it without any null
     * marker.
     */
    private int state;

    private String zipFilePassword;

    private String orderNo;

    private List<Video> videoUrlList;
    private RiskReveal risk;
    private Contract contract;
    private List<Supplement> supplements;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getZipFilePassword() {
        return zipFilePassword;
    }

    public void setZipFilePassword(String zipFilePassword) {
        this.zipFilePassword = zipFilePassword;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Video> getVideoUrlList() {
        return videoUrlList;
    }

    public void setVideoUrlList(List<Video> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    public RiskReveal getRisk() {
        return risk;
    }

    public void setRisk(RiskReveal risk) {
        this.risk = risk;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public List<Supplement> getSupplements() {
        return supplements;
    }

    public void setSupplements(List<Supplement> supplements) {
        this.supplements = supplements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.zipFilePassword);
        dest.writeString(this.orderNo);
        // writeTypedList writes a count, then each Video without its class name, so the reader
        // must use Video.CREATOR; a null list is written as -1 and reads back as null.
        dest.writeTypedList(this.videoUrlList);
        dest.writeParcelable(this.risk, flags);
        dest.writeParcelable(this.contract, flags);
        dest.writeTypedList(this.supplements);
    }

    public OrderInfo() {
    }

    /**
     * Reads fields in write order: state, the two strings, videos, risk, contract, supplements.
     */
    protected OrderInfo(Parcel in) {
        this.state = in.readInt();
        this.zipFilePassword = in.readString();
        this.orderNo = in.readString();
        this.videoUrlList = in.createTypedArrayList(Video.CREATOR);
        this.risk = in.readParcelable(RiskReveal.class.getClassLoader());
        this.contract = in.readParcelable(Contract.class.getClassLoader());
        this.supplements = in.createTypedArrayList(Supplement.CREATOR);
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };


    // Collects the signed documents (file state 2) for the current order status
    public static List<ResultInfo> getSignedList(OrderInfo mInfo) {
        // mInfo must not be null for the four handled statuses, because each branch calls its
        // getters directly.
        List<ResultInfo> banList = new ArrayList<>();
        // Chooses documents by the static status, not by mInfo.getState(); any status other than
        // 10003, 10024, 10022 or 11001 matches no case and returns an empty list, never null.
        switch (Base.userOrderStatus) {
            case 10003:
                if (mInfo.getContract() != null && mInfo.getContract().getFileState() == 2) {
                    // strJsonToBan builds the ResultInfo from the material text, then url and
                    // version are overwritten from the contract itself, so those two values always
                    // come from the file and not from the parsed text.
                    ResultInfo resultInfo = ResultInfo.strJsonToBan(mInfo.getContract().getMaterialValue());
                    resultInfo.setUrl(mInfo.getContract().getFileUrl());
                    resultInfo.setVersion(mInfo.getContract().getVersion());
                    banList.add(resultInfo);
                }
                break;

            // 10024 and 10022 run identical risk branches; editing one without the other makes the
            // two statuses behave differently.
            case 10024:
                if (mInfo.getRisk() != null && mInfo.getRisk().getFileState() == 2) {
                    ResultInfo resultInfo = ResultInfo.strJsonToBan(mInfo.getRisk().getMaterialValue());
                    resultInfo.setUrl(mInfo.getRisk().getFileUrl());
                    resultInfo.setVersion(mInfo.getRisk().getVersion());
                    banList.add(resultInfo);
                }
                break;

            case 10022:
                if (mInfo.getRisk() != null && mInfo.getRisk().getFileState() == 2) {
                    ResultInfo resultInfo = ResultInfo.strJsonToBan(mInfo.getRisk().getMaterialValue());
                    resultInfo.setUrl(mInfo.getRisk().getFileUrl());
                    resultInfo.setVersion(mInfo.getRisk().getVersion());
                    banList.add(resultInfo);
                }
                break;

            case 11001:
                // A null or empty supplement list adds nothing, leaving the result empty.
                if (mInfo.getSupplements() != null && mInfo.getSupplements().size() > 0) {
                    for (int i = 0; i < mInfo.getSupplements().size(); i++) {
                        // Each supplement is tested on its own; for example three supplements with
                        // file states 2, 1, 2 give two ResultInfo entries, the first and third, in
                        // list order.
                        if (mInfo.getSupplements().get(i).getFileState() == 2) {
                            ResultInfo resultInfo = ResultInfo.strJsonToBan(mInfo.getSupplements().get(i).getMaterialValue());
                            resultInfo.setUrl(mInfo.getSupplements().get(i).getFileUrl());
                            resultInfo.setVersion(mInfo.getSupplements().get(i).getVersion());
                            banList.add(resultInfo);
                        }
                    }
                }
                break;
        }
        return banList;
    }
}
