/*
 * Holds one order header's fields and implements Android's Parcelable, writing them to a Parcel
 * and rebuilding an instance from one. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, and that order is the whole format: a field added to one must be added at the
 * same position in the other. Nullable values get explicit handling, with boxed Integers going
 * through writeValue and the date using a -1 marker.
 */
package si.GARLENO.Domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PickingOrder implements Parcelable {
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Integer getFirm() {
        return firm;
    }

    public void setFirm(Integer firm) {
        this.firm = firm;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public Date getDtAdd1() {
        return dtAdd1;
    }

    public void setDtAdd1(Date dtAdd1) {
        this.dtAdd1 = dtAdd1;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName_full() {
        return name_full;
    }

    public void setName_full(String name_full) {
        this.name_full = name_full;
    }

    public String getPartC() {
        return partC;
    }

    public void setPartC(String partC) {
        this.partC = partC;
    }

    public String getPartB() {
        return partB;
    }

    public void setPartB(String partB) {
        this.partB = partB;
    }

    public String getPartA() {
        return partA;
    }

    public void setPartA(String partA) {
        this.partA = partA;
    }

    private String head;
    /**
     * firm and type are boxed, so they travel through writeValue and readValue, which can carry
     * null. docType is a primitive sent with writeInt.
     */
    private Integer firm;
    private int docType;
    private Date dtAdd1;
    private String deliveryName;
    private String code;
    private Integer type;
    private String name_full;
    private String partC;
    private String partB;
    private String partA;


    public PickingOrder() {
    }

    /**
     * Reads in exactly writeToParcel's order. Any difference in order shifts every later field and
     * gives wrong values.
     */
    protected PickingOrder(Parcel in) {
        head = in.readString();
        firm = (Integer) in.readValue(Integer.class.getClassLoader());
        docType = in.readInt();
        // -1 is the marker writeToParcel uses for a null date, so it decodes back to null. Any
        // other value becomes a Date with that many epoch milliseconds.
        long tmpDtAdd1 = in.readLong();
        dtAdd1 = tmpDtAdd1 == -1 ? null : new Date(tmpDtAdd1);
        deliveryName = in.readString();
        code = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        name_full = in.readString();
        partC = in.readString();
        partB = in.readString();
        partA = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head);
        dest.writeValue(firm);
        dest.writeInt(docType);
        dest.writeLong(this.dtAdd1 != null ? this.dtAdd1.getTime() : -1L);
        dest.writeString(deliveryName);
        dest.writeString(code);
        dest.writeValue(type);
        dest.writeString(name_full);
        dest.writeString(partC);
        dest.writeString(partB);
        dest.writeString(partA);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of nulls
     * for the platform to fill.
     */
    public static final Parcelable.Creator<PickingOrder> CREATOR = new Parcelable.Creator<PickingOrder>() {
        @Override
        public PickingOrder createFromParcel(Parcel in) {
            return new PickingOrder(in);
        }

        @Override
        public PickingOrder[] newArray(int size) {
            return new PickingOrder[size];
        }
    };
}
