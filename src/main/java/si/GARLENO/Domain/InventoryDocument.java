/*
 * Serializable container that groups the lists one inventory exchange carries. These are stock
 * records, bar codes, inventory objects, object photos, signatures, links between signatures and
 * stock, signature parameters and wrong-location RFID reads. The setters store the caller's list
 * reference, so later changes to that list show through the getter. Every list is null until set,
 * so readers must check for null before iterating.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.List;

public class InventoryDocument implements Serializable {
	/**
	 * Java serialization writes these lists together with their elements, so each element class
	 * must also be Serializable, or writing the document fails.
	 */
	private List<InvStock> _invStock;
	private List<InvBarCode> _invBarCode;
	private List<InvInventory> _invInventory;
	private List<ObjectPhoto> _invObjectPhoto;
	private List<InventorySignature> _invInventorySignature;
	private List<SignatureStockLink> _invSignatureStockLink;
	private List<SignatureParameters> _invSignatureParameters;
	private List<InvWrongLocationRfid> _invWrongLocationRfid;
	
	public List<InvStock> get_invStock() {
		return _invStock;
	}
	public void set_invStock(List<InvStock> _stock) {
		this._invStock = _stock;
	}
	public List<InvBarCode> get_invBarCode() {
		return _invBarCode;
	}
	public void set_invBarCode(List<InvBarCode> _barCode) {
		this._invBarCode = _barCode;
	}
	public List<InvInventory> get_invInventory() {
		return _invInventory;
	}
	public void set_invInventory(List<InvInventory> _inventory) {
		this._invInventory = _inventory;
	}
	public List<ObjectPhoto> get_invObjectPhoto() {
		return _invObjectPhoto;
	}
	public void set_invObjectPhoto(List<ObjectPhoto> _objectPhoto) {
		this._invObjectPhoto = _objectPhoto;
	}
	public List<InventorySignature> get_invInventorySignature() {
		return _invInventorySignature;
	}
	public void set_invInventorySignature(List<InventorySignature> _inventorySignature) {
		this._invInventorySignature = _inventorySignature;
	}
	public List<SignatureStockLink> get_invSignatureStockLink() {
		return _invSignatureStockLink;
	}
	public void set_invSignatureStockLink(List<SignatureStockLink> _signatureStockLink) {
		this._invSignatureStockLink = _signatureStockLink;
	}
	public List<SignatureParameters> get_invSignatureParameters() {
		return _invSignatureParameters;
	}
	public void set_invSignatureParameters(List<SignatureParameters> _signatureParameters) {
		this._invSignatureParameters = _signatureParameters;
	}
	public List<InvWrongLocationRfid> get_invWrongLocationRfid() {
		return _invWrongLocationRfid;
	}
	public void set_invWrongLocationRfid(List<InvWrongLocationRfid> _wrongLocationRfid) {
		this._invWrongLocationRfid = _wrongLocationRfid;
	}
}
