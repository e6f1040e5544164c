/*
 * Describes a range of documents of one type, from a first to a last head, along with an ERP
 * document type string. It implements Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must write and read the four fields in the same order:
 * ERP type string, type int, first head, last head.
 */
package si.GARLENO.Domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentRange implements Parcelable {

    public String get_ERPDocType()
    {
        return _ERPDocType;
    }

    public void set_ERPDocType(final String _ERPDocType)
    {
        this._ERPDocType = _ERPDocType;
    }

    private String _ERPDocType;

    public int get_docType()
    {
        return _docType;
    }

    public void set_docType(final int _docType)
    {
        this._docType = _docType;
    }

    private int _docType;

    public String get_firstDocHead()
    {
        return _firstDocHead;
    }

    public void set_firstDocHead(final String _firstDocHead)
    {
        this._firstDocHead = _firstDocHead;
    }

    private String _firstDocHead;
    private String _lastDocHead;

    public String get_lastDocHead()
    {
        return _lastDocHead;
    }

    public void set_lastDocHead(final String _lastDocHead)
    {
        this._lastDocHead = _lastDocHead;
    }

    /**
     * The Android framework calls this to rebuild instances. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DocumentRange> CREATOR = new Parcelable.Creator<DocumentRange>() {
        @Override
        public DocumentRange createFromParcel(Parcel in) {
            return new DocumentRange(in);
        }

        @Override
        public DocumentRange[] newArray(int size) {
            return new DocumentRange[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // This order must match the reads in DocumentRange(Parcel). Both head fields are strings,
        // so swapping them on one side would silently swap their values on the other.
        dest.writeString(_ERPDocType);
        dest.writeInt(_docType);
        dest.writeString(_firstDocHead);
        dest.writeString(_lastDocHead);
    }

    /**
     * Used by code that builds a range through the setters; the Parcel constructor serves
     * unparceling only.
     */
    public DocumentRange()
    { }

    protected DocumentRange(Parcel in) {
        _ERPDocType = in.readString();
        _docType = in.readInt();
        _firstDocHead = in.readString();
        _lastDocHead = in.readString();
    }

}
