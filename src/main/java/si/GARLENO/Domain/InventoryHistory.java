/*
 * Name and code pair exposed as public fields with no accessors.
 */
package si.GARLENO.Domain;

public class InventoryHistory {
	public String inventoryName;
	public String inventoryCode;
}
